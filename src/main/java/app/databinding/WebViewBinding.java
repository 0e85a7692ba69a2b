package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import im.delight.android.webview.AdvancedWebView;

/**
 * Holds the layout's single web view.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    public static final int CLASS_INIT;
    public final AdvancedWebView webView;

    static {
        CLASS_INIT = 0;
    }

    public WebViewBinding(Object bindingComponent, View view, AdvancedWebView advancedWebView) {
        // 0: this binding observes no fields.
        super(bindingComponent, view, 0);
        this.webView = advancedWebView;
    }
}
