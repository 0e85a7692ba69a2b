package lottie;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie binding adapter of the layouts: plays an animation fetched from a URL.
 */
public final class LottieBindingAdapter {
    private LottieBindingAdapter() {
    }

    @BindingAdapter("animationUrl")
    public static void setAnimationUrl(LottieAnimationView view, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // A URL that holds no animation (a still sticker) leaves the view empty instead of throwing.
        view.setFailureListener(error -> {
        });
        view.setAnimationFromUrl(url);
        view.playAnimation();
    }
}
