package stickerpack;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.lorsavo.pictool.whatsapp.StickerContentProvider;

/**
 * Asks the package manager whether WhatsApp or WhatsApp Business is installed, and the installed
 * app whether it already holds a pack of this app.
 */
public final class WhatsAppChecks {
    public static final String WHATSAPP = "com.whatsapp";
    public static final String WHATSAPP_BUSINESS = "com.whatsapp.w4b";

    private WhatsAppChecks() {
    }

    public static boolean isWhatsAppInstalled(PackageManager packageManager) {
        return isAppInstalled(WHATSAPP, packageManager);
    }

    public static boolean isWhatsAppBusinessInstalled(PackageManager packageManager) {
        return isAppInstalled(WHATSAPP_BUSINESS, packageManager);
    }

    /**
     * An app that is not installed does not count against the pack, so this is true for it.
     */
    public static boolean isPackAdded(Context context, String identifier, String whatsappPackage) {
        if (!isAppInstalled(whatsappPackage, context.getPackageManager())) {
            return true;
        }
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(whatsappPackage + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
            }
        }
        return false;
    }

    private static boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
