/*
 * Fragment that shows an AdvancedWebView from fragment_webview and forwards the fragment's
 * lifecycle to it. Resume and pause are passed on, destroy detaches and frees the view, and
 * results from the file picker go to the web view's pending upload callback. The binding is set
 * only in onCreateView, and each later callback throws if it is still missing.
 */
package com.lorsavo.pictool.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SimpleFragment;

import app.databinding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import im.delight.android.webview.AdvancedWebView;

public final class WebViewFragment extends SimpleFragment {
    /**
     * Set in onCreateView and kept until onDestroy, so the web view can still be reached and
     * released there.
     */
    public WebViewBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        WebViewBinding inflate = (WebViewBinding) DataBindingUtil.inflate(inflater, com.lorsavo.pictool.R.layout.fragment_webview, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            webViewBinding.webView.onResume();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            webViewBinding.webView.onPause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Removal from the parent runs first, and any failure there, such as the view having no
        // parent, is ignored so destroy is still reached. Removing child views likewise cannot
        // block it.
        AdvancedWebView webView = webViewBinding.webView;
        // Detach the web view from its parent before destroying it
        try {
            ((ViewGroup) webView.getParent()).removeView(webView);
        } catch (Exception ignored) {
        }
        try {
            webView.removeAllViews();
        } catch (Exception ignored) {
        }
        webView.destroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AdvancedWebView webView = webViewBinding.webView;
        // Hands the files picked for an upload field back to the web view
        if (requestCode == webView.mRequestCodeFilePicker) {
            // -1 is Activity.RESULT_OK; any other result code counts as cancelled.
            if (resultCode == -1) {
                if (intent != null) {
                    // The first callback, when set, takes priority and gets a single Uri, while
                    // the second gets an array. Each is cleared after use so a later result cannot
                    // reach it again.
                    if (webView.mFileUploadCallbackFirst != null) {
                        webView.mFileUploadCallbackFirst.onReceiveValue(intent.getData());
                        webView.mFileUploadCallbackFirst = null;
                    } else if (webView.mFileUploadCallbackSecond != null) {
                        Uri[] dataUris = null;
                        try {
                            // A single picked item arrives as the data string and gives a
                            // one-element array. Several items arrive as clip data, so three clip
                            // items give an array of three Uris. If neither is present, or reading
                            // fails, null is delivered.
                            if (intent.getDataString() != null) {
                                dataUris = new Uri[]{Uri.parse(intent.getDataString())};
                            } else if (intent.getClipData() != null) {
                                int itemCount = intent.getClipData().getItemCount();
                                dataUris = new Uri[itemCount];
                                for (int index = 0; index < itemCount; index++) {
                                    dataUris[index] = intent.getClipData().getItemAt(index).getUri();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        webView.mFileUploadCallbackSecond.onReceiveValue(dataUris);
                        webView.mFileUploadCallbackSecond = null;
                    }
                }
            } else if (webView.mFileUploadCallbackFirst != null) {
                webView.mFileUploadCallbackFirst.onReceiveValue(null);
                webView.mFileUploadCallbackFirst = null;
            } else if (webView.mFileUploadCallbackSecond != null) {
                webView.mFileUploadCallbackSecond.onReceiveValue(null);
                webView.mFileUploadCallbackSecond = null;
            }
        }
    }
}
