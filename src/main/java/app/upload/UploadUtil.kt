/*
 * Uploads images through a Retrofit service that is looked up by router path. A bitmap is first
 * compressed into a cache file, and that file's uri is then sent through the general upload path,
 * which also accepts content and asset uris. The content is read fully into memory and sent as a
 * multipart part named by its MD5 hash.
 */
package app.upload

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import appcontext.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.upload.IRetrofitFactory
import com.lorsavo.pictool.upload.UploadResult
import app.sticker.touch.saveCompressed
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object UploadUtil {

    /**
     * This is resolved once, on the object's first use, and the cast throws if the route yields
     * any other type.
     */
    val retrofitFactory: IRetrofitFactory = ARouter.getInstance()
        .build("/network/retrofit")
        .navigation() as IRetrofitFactory
    val service: UploadService =
        retrofitFactory.getRetrofit().create(UploadService::class.java)

    // Writes the bitmap to a cache file first, then uploads that file.
    suspend fun uploadBitmap(bitmap: Bitmap): BaseRsp<UploadResult> = withContext(Dispatchers.IO) {
        // A random name keeps concurrent calls from writing to the same cache file.
        val cachePath = "matting/${UUID.randomUUID()}.webp"
        val cacheFile = File(AppContextHolder.context.cacheDir, cachePath)
        if (cacheFile.parentFile?.exists() != true) {
            cacheFile.parentFile?.mkdirs()
        }
        bitmap.saveCompressed(cacheFile)
        val uri = cacheFile.toUri()
        try {
            upload(uri, limit = 4000)
        } finally {
            // The finally block deletes the cache file whether the upload returns or throws.
            cacheFile.delete()
        }
    }

    // Uploads the content at the uri as the multipart "file" part, named by its MD5.
    suspend fun upload(
        uri: Uri, limit: Int = 0,
        listener: ProgressRequestBody.ProgressListener? = null, mimeType: String = "image/*"
    ): BaseRsp<UploadResult> = withContext(Dispatchers.IO) {
        val contentResolver = AppContextHolder.context.contentResolver
        val uriTxt = uri.toString()
        // Asset uris are opened from the app assets, using the path after the prefix.
        val input = if (uriTxt.startsWith("file:///android_asset/")) {
            val assetPath = uriTxt.replace("file:///android_asset/", "")
            AppContextHolder.context.assets.openFd(assetPath).createInputStream()
        } else {
            contentResolver.openInputStream(uri)!!
        }
        // For assets, the type comes from the extension, so "x/a.png" gives "image/png".
        val inputType = if (uriTxt.startsWith("file:///android_asset/")) {
            val assetPath = uriTxt.replace("file:///android_asset/", "")
            "image/${File(assetPath).extension}"
        } else {
            contentResolver.getType(uri)
        }
        // available() is only a size hint, and the buffer grows past it as needed.
        val buffer = ByteArrayOutputStream(Math.max(8192, input.available()))
        input.use { it.copyTo(buffer, bufferSize = 8192) }
        val byteArray = buffer.toByteArray()
        // mimeType is used only when no type was found.
        val contentType = inputType?.toMediaType() ?: mimeType.toMediaType()
        var requestBody: RequestBody = byteArray.toRequestBody(contentType, 0, byteArray.size)
        if (listener != null) {
            requestBody = ProgressRequestBody(requestBody, listener)
        }
        val md5 = MessageDigest.getInstance("MD5").digest(byteArray).joinToString("") { "%02x".format(it) }
        // A file uri uses its file extension, and other uris use the type's subtype, so
        // "image/jpeg" gives "jpeg". With no type at all, the name is the bare hash.
        val extend = if (uri.scheme == "file") {
            uri.toFile().extension
        } else {
            if (inputType != null) {
                inputType.split("/")[1]
            } else {
                null
            }
        }
        var fileName = if (extend != null) "$md5.$extend" else md5
        val part = MultipartBody.Part.createFormData("file", fileName, requestBody)
        service.uploadImage(part, md5, limit)
    }

}
