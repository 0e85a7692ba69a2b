package com.facebook.login;

import android.graphics.Bitmap;
import android.net.Uri;

import app.sticker.StickerDialogFragment;
import app.sticker.adapter.StickerAdapter;

/**
 * Receives the sticker picked in the sticker panel, hands it to the panel's onImagePicked and
 * closes the panel.
 */
public final class n_2 implements StickerAdapter.OnClickStickerListener {
    public final StickerDialogFragment fragment;

    public n_2(StickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStickerClick(Bitmap bitmap, Uri uri) {
        if (fragment.onImagePicked != null) {
            fragment.onImagePicked.invoke(bitmap, uri);
        }
        fragment.dismissAllowingStateLoss();
    }
}
