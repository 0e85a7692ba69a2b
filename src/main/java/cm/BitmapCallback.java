package cm;

import android.graphics.Bitmap;

/** Told when a rendered bitmap is ready. */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
