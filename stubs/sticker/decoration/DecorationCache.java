/*
 * Part of the sticker-view stand-in (com.whensunset:sticker, not served): the icons drawn at the
 * corners of the selected decoration element (delete, scale, edit, add) and the paint of its frame.
 * The application fills them once (loaded).
 */
package decoration;

import android.graphics.Bitmap;
import android.graphics.Paint;

public final class DecorationCache {
    public static Bitmap deleteBitmap;
    public static Bitmap scaleBitmap;
    public static Bitmap editBitmap;
    public static Bitmap addBitmap;
    public static final Paint strokePaint = new Paint();
    public static boolean loaded;

    private DecorationCache() {
    }
}
