/*
 * Runs segmentation on the original bitmap, publishes the mask and clears the processing flag,
 * then logs the time taken. It next uploads the original and a cut-out built from the mask, and
 * submits the Matting record. Returns at once when originalBitmap.d() gives null.
 */
package matting

import analytics.Analytics
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.upload.UploadUtil
import com.lorsavo.engine.U2NetModule

internal suspend fun startMattingWorker(editor: MattingViewModel) {
    val bitmap = editor.originalBitmap.d() ?: return
    val startTime = System.currentTimeMillis()
    editor.isProcessing.k(true)
    val u2mask = U2NetModule.INSTANCE.process(bitmap)
    editor.maskBitmap.k(u2mask)
    editor.isProcessing.k(false)
    // Milliseconds for the segmentation step alone; the uploads below are not counted.
    val duration = System.currentTimeMillis() - startTime
    Analytics.logEvent("image_process_matting", mapOf("duration" to duration))
    editor.matting.duration = duration
    val matting = editor.matting
    // An upload whose data is null leaves an empty path, and the submission still goes ahead.
    matting.origin_path = UploadUtil.uploadBitmap(bitmap).data?.path ?: ""
    val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(outBitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    val src = Rect(0, 0, u2mask.width, u2mask.height)
    val dest = Rect(0, 0, bitmap.width, bitmap.height)
    // The mask is stretched to the original's size, e.g. a 320x320 mask onto a 1080x1920 photo;
    // SRC_IN then keeps the original's pixels only where the mask has alpha.
    canvas.drawBitmap(u2mask, src, dest, null)
    canvas.drawBitmap(bitmap, dest, dest, paint)
    matting.result_path = UploadUtil.uploadBitmap(outBitmap).data?.path ?: ""
    MattingViewModel.mattingApi.submitMatting(matting)
}
