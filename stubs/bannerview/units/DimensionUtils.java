package units;

import android.content.res.Resources;

/**
 * Stand-in for BannerViewPager's dimension helper: converts dp to pixels with the system density.
 */
public final class DimensionUtils {
    public static int toPixels(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
