/*
 * Share helper. d builds one ACTION_SEND intent carrying a LinkInfo's text and, when it resolves
 * to a usable URI, its image. It sends the intent straight to the package mapped from the share
 * type if that package is installed, and otherwise through the system chooser. The single instance
 * f holds no state.
 */
package com.facebook.appevents;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.share.LinkInfo;

import java.io.File;

/**
 * The app's share helper (R8 placed it in this package; it is not part of the Facebook SDK). It
 * sends a LinkInfo's text and image to the app picked by type.
 */
public final class t_2 {
    public static final t_2 f = new t_2();

    // Share types 7 to 12 of the share panel; 11 lets the user pick any app.
    private static final String[] PACKAGES = {
        "com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.facebook.orca", null,
        "org.telegram.messenger"
    };

    public final void d(Activity activity, LinkInfo linkInfo, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = linkInfo.getShareContent();
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        String image = linkInfo.getShareImage();
        if (image != null) {
            Uri uri = Uri.parse(image);
            // A bare path or file URI is turned into a FileProvider content URI so that another
            // app can read it. A missing file drops the image, and the share stays text only.
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                uri = file.exists() ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file) : null;
            }
            if (uri != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        // Types outside 7..12 map to no package. For example, type 9 picks the third entry, and
        // type 3 goes to the chooser.
        String pkg = type >= 7 && type <= 12 ? PACKAGES[type - 7] : null;
        if (pkg != null && isInstalled(activity, pkg)) {
            intent.setPackage(pkg);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // Clearing the package lets the chooser list every matching app.
                intent.setPackage(null);
            }
        }
        activity.startActivity(Intent.createChooser(intent, null));
    }

    private static boolean isInstalled(Activity activity, String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
