package com.lorsavo.pictool.webview;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.lorsavo.pictool.R;

import app.viewmodel.BaseActivity;

/**
 * Shows the page given in the "url" extra in a WebViewFragment.
 */
public final class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        WebViewFragment fragment = new WebViewFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The fragment's view (and binding) exists only once the activity has started.
        WebViewFragment fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment.binding.webView.getUrl() == null) {
            fragment.binding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        }
    }
}
