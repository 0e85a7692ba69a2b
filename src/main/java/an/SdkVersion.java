/*
 * Compares the running device's API level against the given level, inclusive.
 */
package an;

import android.os.Build;

public final class SdkVersion {
    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
