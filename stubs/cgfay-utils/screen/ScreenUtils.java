/*
 * Replacement for DisplayUtils of CainCamera's utils module (com.cgfay.uitls, not published):
 * isFullScreen tells a tall "full screen" device (long side at least 1.97 times the short one).
 */
package screen;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static boolean isFullScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && longSide >= 1.97f * shortSide;
    }
}
