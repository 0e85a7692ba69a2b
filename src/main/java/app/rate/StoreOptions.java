package app.rate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The store the rate dialog sends the user to: Google Play, by its app first and its web page next.
 */
public final class StoreOptions {

    public final Intent[] createIntents(Context context, String packageName) {
        Intent storeApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        storeApp.setPackage("com.android.vending");
        Intent webPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        if (!(context instanceof android.app.Activity)) {
            storeApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return new Intent[]{storeApp, webPage};
    }
}
