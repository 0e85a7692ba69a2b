package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes effect thumbnails from the app's assets or from a file; null when it cannot be read.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    public static Bitmap loadAsset(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w("BitmapLoader", "cannot open asset " + assetPath, e);
            return null;
        }
    }

    public static Bitmap load(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }
}
