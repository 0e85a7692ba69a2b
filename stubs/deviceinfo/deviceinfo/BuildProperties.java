// Stand-in for the device-info library's Device model (not served by the reached registries): the
// build and screen facts of this device, read from android.os.Build and the display metrics.
package deviceinfo;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class BuildProperties {
    public final String releaseBuildVersion;
    public final String manufacturer;
    public final String model;
    public final String product;
    public final String fingerprint;
    public final String hardware;
    public final String osVersion;
    public final String language;
    public final int sdkVersion;
    public final String screenDensity;
    public final int screenHeight;
    public final int screenWidth;

    public BuildProperties(Context context) {
        releaseBuildVersion = Build.VERSION.RELEASE;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        product = Build.PRODUCT;
        fingerprint = Build.FINGERPRINT;
        hardware = Build.HARDWARE;
        osVersion = System.getProperty("os.version", "");
        language = Locale.getDefault().getLanguage();
        sdkVersion = Build.VERSION.SDK_INT;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenDensity = density(metrics.densityDpi);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }

    private static String density(int dpi) {
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }
}
