package app.meme

import com.lorsavo.pictool.model.Sticker

/**
 * Only delegates; any failure from saveToLocal reaches the caller.
 */
suspend fun saveSticker(sticker: Sticker) {
    sticker.saveToLocal()
}
