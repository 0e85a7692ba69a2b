/*
 * Builds a Feedback from the typed text, re-encodes and uploads each selected image one at a time,
 * collects the returned paths, then sends the feedback and closes the screen after a success
 * toast.
 */
package app.viewmodel2

import android.content.Context
import android.net.Uri
import app.image.ImageLoader.loadBitmap as FetchBitmap
import app.sticker.touch.saveCompressed
import app.upload.UploadUtil
import com.lorsavo.pictool.model.Feedback
import com.lorsavo.pictool.upload.UploadResult
import appcontext.AppContextHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.Toasts

suspend fun FeedbackViewModel.UploadFeedbackCoroutine(context: Context) {
    val feedback = Feedback(feedbackText.value)
    val images = mutableListOf<String>()
    val selectedImages = this.images.value ?: arrayListOf()
    // Each upload returns its response before the loop continues, so the next image can reuse the
    // temp file.
    for (selectedImage in selectedImages) {
        // Each image is re-encoded into the same temporary file before upload
        val tmpFile = File(AppContextHolder.context.cacheDir, "temp.webp")
        if (tmpFile.parentFile?.exists() == false) {
            tmpFile.parentFile?.mkdirs()
        }
        val bmp = withContext(Dispatchers.IO) {
            FetchBitmap(selectedImage, 1280)
        } ?: run {
            Toasts.error(context, "Fetch image fail.").show()
            return
        }
        bmp.saveCompressed(tmpFile)
        val uri = Uri.fromFile(tmpFile)
        val rsp = UploadUtil.upload(uri, 1000, UploadImageCallback())
        if (rsp.hasError) {
            Toasts.error(context, "Upload image fail!").show()
            return
        }
        val result: UploadResult? = rsp.data
        val path = result?.path
        // An upload with no error but no path is skipped silently.
        if (path != null) {
            images.add(path)
        }
    }

    feedback.images = images
    val rsp = repository.sendFeedback(feedback)
    // A failed send returns without a toast and leaves the screen open.
    if (rsp.hasError) {
        return
    }

    Toasts.success(context, "Thanks for your feedback!").show()
    finishWithResult(context, null)
}
