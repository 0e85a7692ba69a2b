package com.lorsavo.pictool.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens a web page in a custom tab of the user's browser. When no browser takes the view intent,
 * the page opens in the app's own WebViewActivity.
 */
public final class WebPageOpener {
    private WebPageOpener() {
    }

    public static void open(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The session extra, even when null, asks a browser that supports custom tabs for one.
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, url));
        }
    }
}
