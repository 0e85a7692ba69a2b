/*
 * Checks through PackageManager whether a package is installed, with shortcuts for two fixed
 * package names.
 */
package apputil;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Installed-app checks by package name.
 */
public final class PackageUtils {
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String WHATSAPP_BUSINESS_PACKAGE = "com.whatsapp.w4b";

    private PackageUtils() {
    }

    public static boolean isWhatsAppInstalled(PackageManager packageManager) {
        return isAppInstalled(WHATSAPP_PACKAGE, packageManager);
    }

    public static boolean isWhatsAppBusinessInstalled(PackageManager packageManager) {
        return isAppInstalled(WHATSAPP_BUSINESS_PACKAGE, packageManager);
    }

    /** True when the package is installed and enabled. */
    public static boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra data. A disabled app is still found but reports enabled as
            // false, so it counts as not installed.
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package surfaces as NameNotFoundException rather than a null result, and
            // is read as not installed.
            return false;
        }
    }
}
