/*
 * Checks that the banner row shows an image read from a local file path and passes a tapped banner
 * to its handler. The test writes a small red PNG to the cache and builds a Banner from JSON whose
 * imageUrl is that file. It then inflates the row through data binding, binds the banner and a
 * handler, and waits for the image before tapping it. The handler only records what it receives,
 * so the last assertion shows that the tap delivered the same Banner object.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.BannerHandler;
import app.viewmodel.StateLiveData;

import com.google.gson.Gson;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Banner;
import com.lorsavo.pictool.model.BannerList;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerItemBindingTest {

    @Test
    public void bannerRowShowsItsImageAndHandsItsBannerToTheHandler() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "banner.png");
        // An 8 by 4 bitmap keeps the file tiny; it only has to decode into a drawable.
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Gson fills the Banner by matching these JSON keys to the model's field names, so
        // imageUrl ends up pointing at the cache file.
        Banner banner = new Gson().fromJson("{\"imageUrl\":\"" + image.getAbsolutePath()
                + "\",\"jumpUrl\":\"https://example.org/pack\"}", Banner.class);
        Banner[] clicked = new Banner[1];
        // getBannerList returns null because only the click path is exercised here.
        BannerHandler handler = new BannerHandler() {
            @Override
            public StateLiveData<BannerList> getBannerList() {
                return null;
            }

            @Override
            public void handleBannerClick(Context c, Banner b) {
                clicked[0] = b;
            }
        };

        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_banner, null, false);
        BannerItemBinding binding = (BannerItemBinding) inflated;
        // getBinding on the root gives back the same object, which shows the binding is attached
        // to its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // A banner page fills its pager; lay the row out at a banner's size as the pager does.
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        binding.getRoot().layout(0, 0, 320, 80);
        // The banner and handler go in through the generic setVariable, and executePendingBindings
        // applies them now rather than on the next frame.
        binding.setVariable(6, banner);
        binding.setVariable(13, handler);
        binding.executePendingBindings();

        // The image may arrive later, so the loop idles the main looper and sleeps 50 ms up to 100
        // times, about five seconds, and stops as soon as a drawable is set.
        for (int i = 0; i < 100 && binding.bannerImage.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(binding.bannerImage.getDrawable());
        binding.bannerImage.performClick();
        // assertSame, not assertEquals, so the handler must get the exact Banner that was bound.
        assertSame(banner, clicked[0]);
    }
}
