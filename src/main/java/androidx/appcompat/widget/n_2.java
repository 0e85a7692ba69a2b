package androidx.appcompat.widget;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Static helpers R8 merged under this name (not an AppCompat class): a packed colour value and the
 * binding adapter that plays or resets a Lottie animation.
 */
public final class n_2 {
    private n_2() {
    }

    /**
     * Packs a 32-bit ARGB colour into the upper half of a long; the lower half (colour space id 0,
     * sRGB) stays 0.
     */
    public static long a(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    /**
     * true plays the animation; false or null stops it and shows the first frame.
     */
    public static void E(LottieAnimationView view, Boolean play) {
        if (Boolean.TRUE.equals(play)) {
            view.playAnimation();
        } else {
            view.cancelAnimation();
            view.setProgress(0f);
        }
    }
}
