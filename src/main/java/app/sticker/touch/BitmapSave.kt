package app.sticker.touch

import android.graphics.Bitmap
import java.io.File

/**
 * Kotlin form of StickerBitmapUtils.saveCompressed; flags 4 starts at quality 75.
 */
fun Bitmap.saveCompressed(
    file: File,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
    maxBytes: Int = 10485760,
    flags: Int = 4
): Boolean = StickerBitmapUtils.saveCompressed(this, file, format, maxBytes, flags)
