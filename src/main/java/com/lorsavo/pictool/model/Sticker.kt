/*
 * Sticker is a sticker record stored in ObjectBox and serialised by Jackson through its fields.
 * Its image has three possible references: localUri (a local file), imagePath (an uploaded file
 * path) and imageUrl (a server URL). saveToLocal fills localUri from imageUrl, either by
 * downloading the image or by rendering a Lottie animation to WebP. uploadToServer then uploads
 * that local file to get imagePath, and creates or updates the server record to obtain id and
 * imageUrl. Every change to imagePath, id or imageUrl goes through saveToObjectBox, so the stored
 * entity keeps up with each step.
 */
package com.lorsavo.pictool.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import androidx.annotation.Keep
import app.meme.api.StickerApi
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.lorsavo.meida.webp.WebpEncoder
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.network.RetrofitFactory
import com.lorsavo.pictool.upload.UploadResult
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.torvefen.persistentsearchview.fileToUriString
import appcontext.AppContextHolder
import coroutine.CoroutineHelpers
import io.objectbox.annotation.Entity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.main.downloadAsSticker
import app.model.UserContentInfo
import app.share.LinkInfo
import app.storage.BoxStores
import app.upload.UploadUtil

@Keep
@Entity
@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE
)
data class Sticker(
    var localSid: Long = 0L,

    var formatVersion: Long = 0L,

    var parentSid: String? = null,

    var localPid: Long = 0L,

    var pId: String? = null,

    var localUri: String? = null,
    var imageUrl: String? = null,
    var imagePath: String? = null,
    var size: Long = 0L,
    var parentId: String? = null,
) : UserContentInfo(), LinkInfo {
    /**
     * Excluded from JSON, so order is not serialised with the other fields.
     */
    @JsonIgnore
    var order: Int = 0
    /**
     * A value of 100 makes saveToLocal render imageUrl as a Lottie animation. Any other value
     * downloads the image, and downloadAsSticker's third argument is true only when the value is
     * 1.
     */
    var animated: Int = 0

    /**
     * Clearing both remote references makes hasUploaded false. If localUri is set, the next
     * uploadToServer uploads the file again and, because id is kept, calls updateSticker.
     */
    fun invalidate() {
        imageUrl = null
        imagePath = null
        saveToObjectBox()
    }

    override fun getLink(): String? {
        return null
    }

    override fun getShareContent(): String? {
        return null
    }

    /**
     * Prefers the local copy, falling back to imageUrl through image.
     */
    override fun getShareImage(): String? {
        return image
    }

    /**
     * Returns true at once when localUri is already non-blank. A null imageUrl produces a null rsp
     * on either branch, so the call returns false.
     */
    suspend fun saveToLocal(): Boolean {
        if (!localUri.isNullOrBlank()) {
            return true
        }
        val rsp =
            if (animated != 100) {
                withContext(Dispatchers.IO) {
                    val url = imageUrl ?: return@withContext null
                    downloadAsSticker(url, false, animated == 1)
                }
            } else {
                withContext(Dispatchers.Default) {
                    val url = imageUrl ?: return@withContext null
                    var dotCount = 23
                    var quality = 70
                    val file = CoroutineHelpers.cacheFile(url, "stickers/", false, "webp")
                    val comp = LottieCompositionFactory.fromUrlSync(AppContextHolder.context, url).value
                    if (comp != null) {
                        val lottieDrawable = LottieDrawable().apply {
                            setComposition(comp)
                            bounds = comp.bounds
                        }
                        // Frames are always drawn onto a fixed 512x512 bitmap, and the scale below
                        // stretches the composition bounds to fit it.
                        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)

                        // Re-encode with more frames skipped and lower quality until the file is small enough
                        while (true) {
                            // Each attempt uses a fresh encoder and an emptied file, so a rejected
                            // oversized result never carries over.
                            val encoder = WebpEncoder()
                            if (file.exists()) {
                                file.delete()
                            }
                            file.createNewFile()
                            canvas.save()
                            canvas.scale(
                                canvas.width.toFloat() / lottieDrawable.bounds.width(),
                                canvas.height.toFloat() / lottieDrawable.bounds.height()
                            )
                            // Frames are sampled from startFrame in steps of size step. Each
                            // progress value is the fraction of the frame span covered, running
                            // from 0 up to but not including 1.
                            var i = comp.startFrame
                            // The step is the frame span divided by dotCount, never below 1. With
                            // 90 frames at 30 fps, dotCount 23 gives step 3.91 and sDuration 130
                            // ms; the first retry (dotCount 21) gives 4.29 and 142 ms.
                            val step = Math.max(1.00f, (comp.endFrame - comp.startFrame) / dotCount)
                            val sDuration = (step / comp.frameRate * 1000).toInt()
                            encoder.open(file.absolutePath, quality, sDuration)
                            while (i < comp.endFrame) {
                                lottieDrawable.progress = (i - comp.startFrame) / (comp.endFrame - comp.startFrame)
                                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                lottieDrawable.draw(canvas)
                                encoder.addFrame(bitmap, sDuration)
                                // The clamp to endFrame ends the loop, and the frame at endFrame
                                // itself is never drawn. With dotCount 1 the step covers the whole
                                // span, so only the first frame is encoded.
                                i = Math.min(i + step, comp.endFrame)
                            }
                            canvas.restore()
                            encoder.finish()
                            AppLogger.log("file size=" + file.length())
                            // The cap is 499 * 1024 = 510976 bytes. Every larger result re-encodes
                            // with dotCount lowered by 2 (not below 1) and quality 65.
                            if (file.length() <= 499 * 1024) {
                                break
                            } else {
                                dotCount = Math.max(1, dotCount - 2)
                                quality = 65
                            }
                        }
                        // On success the cached WebP file's URI string becomes the response data.
                        return@withContext BaseRsp(data = file.fileToUriString())
                    } else {
                        return@withContext BaseRsp.fromStatus<String>(-1)

                    }
                }
            }
        // Any failure returns false and leaves localUri unchanged.
        if (rsp == null || rsp.hasError) {
            return false
        }
        localUri = rsp!!.data!!
        return true
    }


    /**
     * Returns true without network calls when hasUploaded already holds.
     */
    suspend fun uploadToServer(): Boolean {
        if (hasUploaded) {
            return true
        }
        // The local file is uploaded only when no imagePath exists yet. Saving straight away keeps
        // the path, so a retry after a later failure skips this upload.
        if (imagePath.isNullOrBlank() && localUri != null) {
            val uri = Uri.parse(localUri)
            val imgRsp = UploadUtil.upload(uri, 2000, null)
            if (imgRsp.hasError) {
                return false
            }
            imagePath = imgRsp.data!!.path
            saveToObjectBox()
        }
        if (imagePath.isNullOrBlank()) {
            return false
        }

        // A blank id creates a new server record, and any other id updates the existing one.
        val rsp =
            if (id.isNullOrBlank()) {
                stickerService.addSticker(this)
            } else {
                stickerService.updateSticker(this)
            }

        if (rsp.hasError) {
            return false
        }
        // Storing the server's id and imageUrl makes hasUploaded true when both come back
        // non-blank.
        id = rsp.data!!.id
        imageUrl = rsp.data!!.imageUrl
        saveToObjectBox()
        return true
    }


    val hasUploaded
        get() = !id.isNullOrBlank() && !imageUrl.isNullOrBlank()


    val image
        get() = localUri ?: imageUrl


    /**
     * Derived from localSid, so localSid 42 gives "42.webp".
     */
    val whatsAppName
        get() = "$localSid.webp"
    fun saveToObjectBox() {
        BoxStores.INSTANCE.stickerBox.put(this)
    }

    companion object {
        /**
         * A single Retrofit service is shared by all instances, and it is kept out of JSON.
         */
        @JsonIgnore
        private val stickerService = RetrofitFactory.INSTANCE.getRetrofit().create(StickerApi::class.java)
    }


}
