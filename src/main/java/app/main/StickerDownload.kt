/*
 * Downloads a remote image into a per-URL cache file, either as a 512-pixel sticker or as a
 * 96-pixel PNG tray icon, and wraps the file in a BaseRsp. Each function returns early when the
 * cached file already exists. Otherwise it fetches on Dispatchers.IO and reports any failure as
 * status -1001.
 */
package app.main

import android.graphics.Bitmap
import app.image.FetchBitmapSuspendLambda
import app.image.FetchImageSuspendLambda
import app.sticker.touch.StickerBitmapUtils
import com.lorsavo.pictool.lib.network.BaseRsp
import com.torvefen.persistentsearchview.g_2
import app.sticker.touch.saveCompressed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutine.CoroutineHelpers

suspend fun downloadAsSticker(url: String, animated: Boolean, raw: Boolean): BaseRsp<String> {
    val tempFile = CoroutineHelpers.cacheFile(url, "stickers/", animated, "webp")
    if (tempFile.exists()) {
        return BaseRsp(data = g_2.g(tempFile))
    }
    // When raw is set, the target file goes to the image fetch lambda with no scaling; otherwise
    // the fetched bitmap is scaled to fit 512 by 512 before saving.
    val success = if (raw) {
        withContext(Dispatchers.IO, FetchImageSuspendLambda(url, tempFile, null) as suspend CoroutineScope.() -> Any?) as Boolean?
    } else {
        val src = withContext(Dispatchers.IO, FetchBitmapSuspendLambda(url, 512, null) as suspend CoroutineScope.() -> Any?) as Bitmap?
        src?.let { StickerBitmapUtils.scaleToFit(it, 512, 512).saveCompressed(tempFile) }
    }
    // success is null when the bitmap fetch yields null, and both null and false count as failure.
    return if (success == true) {
        BaseRsp(data = g_2.g(tempFile))
    } else {
        BaseRsp.fromStatus(-1001)
    }
}

suspend fun downloadAsTray(url: String): BaseRsp<String> {
    val tempFile = CoroutineHelpers.cacheFile(url, "trays/", false, "png")
    if (tempFile.exists()) {
        return BaseRsp(data = g_2.g(tempFile))
    }
    // Fetches at 96, matching the 96 by 96 tray size the bitmap is then scaled to fit.
    val src = withContext(Dispatchers.IO, FetchBitmapSuspendLambda(url, 96, null) as suspend CoroutineScope.() -> Any?) as Bitmap?
    val success = src?.let { StickerBitmapUtils.scaleToFit(it, 96, 96).saveCompressed(tempFile, Bitmap.CompressFormat.PNG) }
    return if (success == true) {
        BaseRsp(data = g_2.g(tempFile))
    } else {
        BaseRsp.fromStatus(-1001)
    }
}
