/*
 * Reads the version code anew on each call; a missing package gives "0".
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for Firebase Messaging's app metadata; a() is the app's version code.
 */
public final class Metadata {
    private final Context context;

    Metadata(Context context) {
        this.context = context;
    }

    public String a() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Integer.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
