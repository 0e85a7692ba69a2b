package app.main

import android.graphics.Bitmap
import app.image.FetchBitmapSuspendLambda
import app.image.FetchImageSuspendLambda
import app.sticker.touch.StickerBitmapUtils
import com.lorsavo.pictool.lib.network.BaseRsp
import com.torvefen.persistentsearchview.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.CoroutineHelpers

suspend fun downloadAsSticker(url: String, animated: Boolean, raw: Boolean): BaseRsp<String> {
    val tempFile = CoroutineHelpers.cacheFile(url, "stickers/", animated, "webp")
    // A file already in the cache is returned without fetching again.
    if (tempFile.exists()) {
        return BaseRsp(data = g_2.g(tempFile))
    }
    // Raw mode skips the bitmap step; otherwise the image is scaled to fit 512x512 and re-encoded.
    val success = if (raw) {
        withContext(Dispatchers.IO, FetchImageSuspendLambda(url, tempFile)) as Boolean?
    } else {
        val src = withContext(Dispatchers.IO, FetchBitmapSuspendLambda(url, 512)) as Bitmap?
        src?.let { StickerBitmapUtils.saveCompressed(StickerBitmapUtils.scaleToFit(it, 512, 512), tempFile) }
    }
    // A null bitmap leaves success null, so null and false both return status -1001.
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
    val src = withContext(Dispatchers.IO, FetchBitmapSuspendLambda(url, 96)) as Bitmap?
    val success = src?.let { StickerBitmapUtils.saveCompressed(StickerBitmapUtils.scaleToFit(it, 96, 96), tempFile, Bitmap.CompressFormat.PNG) }
    return if (success == true) {
        BaseRsp(data = g_2.g(tempFile))
    } else {
        BaseRsp.fromStatus(-1001)
    }
}
