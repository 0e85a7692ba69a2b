/*
 * Keeps the bitmap passed to onBitmapReady in slot 0 of the caller's array, replacing any earlier
 * one, so the array needs at least one slot.
 */
package app.editor.face;

import android.graphics.Bitmap;

import cm.BitmapCallback;

public final class BitmapHolderCallback implements BitmapCallback {
    public final Bitmap[] result;

    public BitmapHolderCallback(Bitmap[] result) {
        this.result = result;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        result[0] = bitmap;
    }
}
