package imaging;

import android.graphics.Bitmap;

/**
 * Pixelates a bitmap: it is scaled down so the longer side has 40 tiles, then scaled back up
 * without filtering, so each tile becomes one solid block.
 */
public final class MosaicBitmaps {
    public static final int TILES = 40;

    public static Bitmap createMosaic(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) TILES / Math.max(width, height);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), false);
        return Bitmap.createScaledBitmap(small, width, height, false);
    }
}
