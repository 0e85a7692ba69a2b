package image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import kotlin.jvm.functions.Function2;

/**
 * Image binding adapter of the layouts: loads a URL or local uri into an ImageView with Glide.
 */
public final class ImageBindings {
    /** Rewrites a URL for a requested size (the app sets the thumbor builder). */
    public static Function2<String, Integer, String> urlBuilder;

    /** Transformation applied to the editing-tool icons. */
    public static Transformation<Bitmap> iconTransformation = new FitCenter();

    private ImageBindings() {
    }

    /**
     * @param fit         TRUE shows the whole image (fit centre), otherwise it is cropped to the view
     * @param placeholder drawable shown while loading
     * @param circle      TRUE crops to a circle
     * @param size        requested edge in px; the URL is rewritten for it and the image sized to it
     * @param animated    TRUE keeps animated images (GIF / WebP) playing
     */
    @BindingAdapter(value = {"imageUrl", "fit", "placeholder", "circle", "size", "animated"}, requireAll = false)
    public static void loadImage(ImageView view, String url, Boolean fit, Integer placeholder, Boolean circle,
            Integer size, Boolean animated) {
        if (url == null || url.isEmpty()) {
            Glide.with(view).clear(view);
            if (placeholder != null) {
                view.setImageResource(placeholder);
            }
            return;
        }
        String source = url;
        if (size != null && urlBuilder != null) {
            source = urlBuilder.invoke(url, size);
        }
        RequestBuilder<?> request = Glide.with(view).load(source);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (Boolean.TRUE.equals(circle)) {
            request = request.circleCrop();
        } else if (Boolean.TRUE.equals(fit)) {
            request = request.fitCenter();
        } else if (Boolean.FALSE.equals(fit)) {
            request = request.centerCrop();
        }
        if (size != null) {
            request = request.override(size);
        }
        if (!Boolean.TRUE.equals(animated)) {
            request = request.dontAnimate();
        }
        request.into(view);
    }
}
