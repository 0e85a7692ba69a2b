package media;

import android.net.Uri;

/**
 * Turns a bundled sticker path (under assets) into the URI the sticker panel loads.
 */
public final class StickerPathMapper {
    public static Uri fromPath(String assetPath) {
        return Uri.parse("file:///android_asset/" + assetPath);
    }
}
