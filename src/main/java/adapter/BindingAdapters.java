package adapter;

import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.zhpan.bannerview.BannerViewPager;

import app.share.LinkInfo;
import appcontext.AppContextHolder;

/**
 * The project's binding adapters; an instance is also the link that "share this app" shares.
 */
public final class BindingAdapters implements LinkInfo {

    /**
     * Sizes the banner to a "width:height" ratio such as "16:9" or "H,4:1" of its laid-out width.
     */
    @BindingAdapter("aspectRatio")
    public static void setAspectRatio(BannerViewPager view, String ratio) {
        if (ratio == null || !ratio.contains(":")) {
            return;
        }
        String[] parts = ratio.substring(ratio.indexOf(',') + 1).split(":");
        float scale = Float.parseFloat(parts[1]) / Float.parseFloat(parts[0]);
        view.post(() -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = Math.round(view.getWidth() * scale);
            view.setLayoutParams(params);
        });
    }

    @Override
    public String getLink() {
        return "https://play.google.com/store/apps/details?id=" + AppContextHolder.context.getPackageName();
    }

    @Override
    public String getShareContent() {
        return "Get sticker packs for WhatsApp here: " + getLink();
    }

    @Override
    public String getShareImage() {
        return null;
    }
}
