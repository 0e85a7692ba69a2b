package ga;

import android.os.Build;

/**
 * Stand-in for the Facebook SDK's AppEventUtility: c() tells whether the app runs on an emulator.
 */
public final class g_2 {
    private g_2() {
    }

    public static boolean c() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "robolectric".equals(Build.FINGERPRINT);
    }
}
