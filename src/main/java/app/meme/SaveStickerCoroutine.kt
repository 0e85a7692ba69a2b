/*
 * Saves a sticker locally. The view model's extension also exports the sticker as a PNG into the
 * gallery's DCIM/Stickeray folder while a progress dialog shows. The image is decoded on the IO
 * dispatcher, then written through MediaStore on Android 10 and later, or straight to a file on
 * older versions. SaveStickerCoroutine runs the export as a suspend lambda.
 */
package app.meme

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.image.ImageLoader
import app.viewmodel.withProgress
import appcontext.AppContextHolder
import com.lorsavo.pictool.model.Sticker
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.Toasts
import ui.dialog.ProgressInfo

suspend fun saveSticker(sticker: Sticker) {
    sticker.saveToLocal()
}

suspend fun ZendeLixViewModel.saveSticker(sticker: Sticker, context: Context) {
    withProgress(ProgressInfo(2, 0, null, 30)) {
        sticker.saveToLocal()
        val localUri = sticker.localUri!!
        // If decoding yields null, the export and the success toast are both skipped without any
        // message.
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            ImageLoader.loadBitmap(localUri, 1280)
        }
        if (bitmap != null) {
            // The name is the current millisecond timestamp, so two saves in the same millisecond
            // get the same name.
            val fileName = System.currentTimeMillis().toString()
            val fos: OutputStream?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = AppContextHolder.context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    // RELATIVE_PATH exists only from API 29, which is why it is set only in this
                    // branch.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "Stickeray")
                }
                val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
                fos = resolver.openOutputStream(imageUri)
            } else {
                val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "Stickeray"
                val file = File(imagesDir)
                if (!file.exists()) {
                    file.mkdir()
                }
                val image = File(imagesDir, fileName + ".png")
                fos = FileOutputStream(image)
            }
            // use closes the stream even if compress throws.
            fos!!.use {
                // PNG is lossless, so Android ignores the quality value 85 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, it)
                it.flush()
            }
            Toasts.success(context, "Save success!").show()
        }
    }
}

/**
 * Launched by the gallery entry of the move/copy sheet.
 */
class SaveStickerCoroutine(
    private val viewModel: ZendeLixViewModel,
    private val sticker: Sticker,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveSticker(sticker, context)
    }
}
