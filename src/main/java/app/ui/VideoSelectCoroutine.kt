/*
 * Converts the picked video into an animated WebP in the app cache, lowering the quality and
 * encoding again until the file is at most 498 KiB. Each pass builds a new WebpVideoConverter that
 * holds all the shared state: extractor, decoder, EGL surfaces, bitmap and encoder. Samples flow
 * from MediaExtractor into a MediaCodec decoder, which renders into a GlHelper surface texture.
 * Some decoded frames are drawn, centred inside a background colour, onto an offscreen EGL
 * surface, read back into a bitmap and added to the encoder with delays taken from presentation
 * times. The finally block finishes the file and releases every native resource before its size is
 * checked.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.opengl.EGL14
import android.opengl.GLES20
import android.util.Log
import app.webp.WebpVideoConverter
import egl.EglCore
import egl.EglWindowSurface
import egl.GlHelper
import com.lorsavo.meida.webp.WebpEncoder
import com.lorsavo.pictool.lib.base.BaseResult
import java.io.File
import appcontext.AppContextHolder
import appcontext.AppContextHolder as AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.VideoInfo

/**
 * Both reads of result.data use !!, so continueWith needs a non-null data value or it throws at
 * once.
 */
class VideoSelectCoroutine(val result: BaseResult<VideoInfo>) {

    /**
     * Suspends until a pass writes a file within the size limit, then returns without a value; the
     * result is left at the fixed cache path.
     */
    suspend fun continueWith() {

        // Decoding, GL readback and file writes all block, so the whole loop runs on the IO
        // dispatcher instead of the caller's thread.
        withContext(Dispatchers.IO) {

            val uri = result.data!!.uri
            val startOffset = result.data!!.startOffset

            // Starting encoder quality; the size check at the end of each pass lowers it.
            var quality = 52

            // Encode again with a scaled value until the output file is small enough.
            while (true){
                // Every pass writes the same path, so a later pass overwrites the previous pass's
                // output.
                val outFile = File(AppContextHolder.context.cacheDir, "test/cache.webp")
                if (outFile.parentFile != null && !outFile.parentFile.exists()){
                    outFile.parentFile?.mkdirs()
                }

                val outputPath = outFile.absolutePath
                // A new converter is built for each pass, so no codec, surface or bitmap state
                // carries over from an earlier attempt.
                val converter =  WebpVideoConverter(startOffset, quality, outputPath, 7)
                converter.uri = uri

                if (converter.renderer == null) {
                    converter.renderer = EglCore(EGL14.eglGetCurrentContext())
                }
                // The offscreen surface is startOffset by endOffset pixels, the same size as the
                // bitmap and the full viewport, so one glReadPixels call fills the bitmap exactly.
                // It is made current before the decoder's output surface is built.
                converter.offscreenSurface = EglWindowSurface(converter.renderer,
                    converter.startOffset, converter.endOffset)
                converter.offscreenSurface.makeCurrent()

                converter.extractor = MediaExtractor()

                // If the source cannot be opened, the extractor is released and the error is
                // passed on to the caller.
                val sourceOpened = try {
                    converter.extractor.setDataSource(AppHolder.app, converter.uri, null)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    converter.extractor.release()
                    throw e
                }

                if (sourceOpened) {
                    check(converter.extractor != null) { "extractor init fail" }

                    // Only the first track whose MIME type starts with video/ is used; any later
                    // tracks are ignored.
                    var videoTrackIndex = -1
                    val trackCount = converter.extractor.trackCount
                    for (i in 0 until trackCount) {
                        val trackFormat = converter.extractor.getTrackFormat(i)
                        val trackMime = trackFormat.getString(MediaFormat.KEY_MIME)!!
                        if (trackMime.startsWith("video/")) {
                            Log.d(VideoTrackSelector.TAG, "Extractor selected track $i ($trackMime): $trackFormat")
                            videoTrackIndex = i
                            break
                        }
                    }

                    converter.extractor.selectTrack(videoTrackIndex)

                    val videoFormat = converter.extractor.getTrackFormat(videoTrackIndex)
                    val mime = videoFormat.getString(MediaFormat.KEY_MIME)
                    converter.decoderCodec = MediaCodec.createDecoderByType(mime!!)

                    var width: Int = videoFormat.getInteger(MediaFormat.KEY_WIDTH)
                    var height: Int = videoFormat.getInteger(MediaFormat.KEY_HEIGHT)

                    // For a rotation of 90 or 270, width and height are swapped, so the aspect
                    // ratio matches the displayed orientation: 1920x1080 rotated 90 becomes
                    // 1080x1920.
                    if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                        val a = videoFormat.getInteger(MediaFormat.KEY_ROTATION)
                        if (a == 90 || a == 270) {
                            val temp =
                                height
                            height = width
                            width = temp
                        }
                    }

                    // Source aspect ratio after rotation, compared below with the output ratio to
                    // choose where the picture goes.
                    val srate =
                        width
                            .toFloat() / height

                    val drate = converter.startOffset.toFloat() / converter.endOffset

                    // A wider source fills the full width and is centred vertically. For example,
                    // 1920x1080 into 512x512 gives srate 1.78 and drate 1, so cropHeight is 288
                    // and totalFrames, used as the viewport's y offset, is (512 - 288) / 2 = 112.
                    if (srate > drate) {
                        converter.cropHeight = (converter.startOffset / srate).toInt()
                        converter.totalFrames = (converter.endOffset - converter.cropHeight) / 2
                    } else if (srate < drate) {
                        converter.cropWidth = (srate * converter.endOffset).toInt()
                        converter.frameIndex = (converter.startOffset - converter.cropWidth) / 2
                    }

                    // The helper is sized to the decoded frame, and the decoder renders into its
                    // surface, so frames arrive as a GL texture and not as byte buffers.
                    converter.outputSurface = GlHelper(converter.renderer, width, height)
                    converter.decoderCodec.configure(
                        videoFormat, converter.outputSurface.surface,
                        null, 0
                    )
                    converter.decoderCodec.start()

                    // One bitmap is overwritten for every encoded frame and recycled in the
                    // finally block.
                    converter.bitmap = Bitmap.createBitmap(
                        converter.startOffset,
                        converter.endOffset, Bitmap.Config.ARGB_8888
                    )

                    converter.webpEncoder = WebpEncoder()

                    // The encoder opens with this pass's quality; the try that follows makes sure
                    // it is finished even when decoding throws.
                    converter.webpEncoder.open(File(converter.outputPath).absolutePath, quality, 50)
                    try {

                    val outputSurface = converter.outputSurface

                    val inputBuffers = converter.decoderCodec.inputBuffers

                    var sawInputEOS = false

                    // decodeCount counts rendered output buffers and encodeCount counts frames
                    // added to the WebP; the ratio between them drives frame sampling below.
                    var decodeCount = 0
                    var encodeCount = 0
                    // Because lastPTS starts at 0, the first frame's delay equals its own
                    // presentation time.
                    var lastPTS: Long = 0
                    var sampleTime = -1L
                    var inputEOSPTS = (-1).toLong()
                    var maxSampleTime = -1L

                    // Ends on an output end-of-stream flag, on the last input timestamp coming
                    // out, on thread interrupt, or when an exception is thrown.
                    decodeLoop@ while (!Thread.currentThread().isInterrupted) {
                        val info = MediaCodec.BufferInfo()
                        var outputBufferIndex = -1

                        // Feed input until the decoder hands back an output buffer.
                        while (true) {
                            if (!sawInputEOS) {

                                // The timeout is 20000 microseconds, or 20 ms; a negative index
                                // means no input buffer is free, so the loop tries again.
                                val inputBufIndex = converter.decoderCodec.dequeueInputBuffer(20000L)

                                if (inputBufIndex < 0) {
                                    continue
                                }

                                var chunkSize = converter.extractor.readSampleData(inputBuffers[inputBufIndex], 0)

                                // At end of input an empty buffer is queued with the end-of-stream
                                // flag. inputEOSPTS keeps the latest sample time read so far,
                                // which belongs to the last presented frame.
                                if (chunkSize <= 0) {
                                    sawInputEOS = true
                                    Log.i(converter.tag, "Input EOS")
                                    chunkSize = 0
                                    inputEOSPTS = maxSampleTime
                                }

                                // The time is read before advance, so it belongs to the sample
                                // just copied and becomes that buffer's presentation time.
                                sampleTime = converter.extractor.sampleTime
                                maxSampleTime = maxOf(maxSampleTime, sampleTime)
                                converter.lastTimestamp = sampleTime

                                if (!sawInputEOS) {
                                    Log.d(converter.tag, "Extractor Advancing")
                                    converter.extractor.advance()
                                }

                                if (chunkSize > 0 || sawInputEOS) {
                                    converter.decoderCodec.queueInputBuffer(
                                        inputBufIndex,
                                        0, chunkSize, converter.lastTimestamp,
                                        if (sawInputEOS) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                                    )

                                    // After each queued sample, the output is polled once; if
                                    // nothing is ready, continue goes back to feed another sample.
                                    outputBufferIndex =
                                        converter.decoderCodec.dequeueOutputBuffer(info, 20000L)

                                    if (outputBufferIndex < 0) {
                                        continue
                                    }
                                }
                            }

                            // After input end-of-stream, the input branch is skipped, and only the
                            // output is polled.
                            if (outputBufferIndex < 0) {
                                outputBufferIndex = converter.decoderCodec.dequeueOutputBuffer(info, 20000L)
                                Log.i(converter.tag, "outputBufferIndex = $outputBufferIndex")
                            }

                            val sawOutputEOS = (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) > 0
                            Log.i(
                                converter.tag,
                                "info.presentationTimeUs = " + info.presentationTimeUs + " inputEOSPTS = " + inputEOSPTS
                            )
                            // Lets the loop stop when the frame with the last real input timestamp
                            // comes out, even if no end-of-stream flag arrives. For example, if
                            // the last sample was at 4966666 µs, the output frame with that time
                            // ends decoding.
                            val ptsEOS = inputEOSPTS == info.presentationTimeUs
                            val outputDone = sawOutputEOS || ptsEOS

                            when {
                                outputBufferIndex >= 0 -> {
                                    // Passing true renders the buffer to the GlHelper surface; the
                                    // frame arrives later on that surface, so the code below waits
                                    // for it.
                                    converter.decoderCodec.releaseOutputBuffer(outputBufferIndex, true)

                                    Log.v(converter.tag, "outputBufferIndex: $outputBufferIndex")

                                    decodeCount++

                                    synchronized(outputSurface.frameLock) {
                                        // Waits once for up to 2500 ms and throws if the frame has
                                        // still not arrived. Clearing the flag under the lock
                                        // keeps the next frame's signal apart from this one.
                                        while (!outputSurface.frameAvailable) {
                                            try {
                                                (outputSurface.frameLock as Object).wait(2500L)
                                                if (!outputSurface.frameAvailable) {
                                                    throw RuntimeException("frame wait timed out")
                                                }
                                            } catch (e: InterruptedException) {
                                                throw RuntimeException(e)
                                            }
                                        }
                                        outputSurface.frameAvailable = false
                                    }

                                    outputSurface.vertexBuffer.checkGlError("before updateTexImage")

                                    // Latches the newest decoded frame into the texture that draw
                                    // samples.
                                    outputSurface.surfaceTexture.updateTexImage()

                                    val stpts = outputSurface.surfaceTexture.timestamp

                                    // Encodes a frame only while encodeCount stays at or below
                                    // decodeCount times height/width, and never more than once per
                                    // decoded frame. With width 4 and height 2, decoded frames 1,
                                    // 2, 4 and 6 are encoded, so after the first frame every
                                    // second one is kept.
                                    if (decodeCount / converter.width.toFloat() >= encodeCount / converter.height.toFloat()) {
                                        encodeCount++

                                        converter.offscreenSurface.makeCurrent()
                                        GLES20.glEnable(GLES20.GL_BLEND)
                                        outputSurface.vertexBuffer.checkGlError("draw start")
                                        // Colour components are scaled from 0..255 to 0..1; the
                                        // clear fills the bars outside the picture's viewport.
                                        GLES20.glClearColor(
                                            Color.red(converter.bgColor) / 255f,
                                            Color.green(converter.bgColor) / 255f,
                                            Color.blue(converter.bgColor) / 255f,
                                            Color.alpha(converter.bgColor) / 255f
                                        )
                                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

                                        // Draws into the centred rectangle worked out above: x
                                        // offset frameIndex, y offset totalFrames, size cropWidth
                                        // by cropHeight.
                                        GLES20.glViewport(
                                            converter.frameIndex, converter.totalFrames, converter.cropWidth,
                                            converter.cropHeight
                                        )
                                        outputSurface.draw(true)

                                        GLES20.glViewport(0, 0, converter.startOffset, converter.endOffset)
                                        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                                        outputSurface.vertexBuffer.checkGlError("glEnable")

                                        // Copy the rendered frame into the bitmap.
                                        val surface = converter.offscreenSurface
                                        val frameBitmap = converter.bitmap
                                        // Rewinding before the read makes glReadPixels write from
                                        // the start, and rewinding after makes
                                        // copyPixelsFromBuffer read from the start.
                                        surface.pixelBuffer.rewind()
                                        GLES20.glReadPixels(
                                            0, 0, surface.width, surface.height,
                                            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, surface.pixelBuffer
                                        )
                                        surface.pixelBuffer.rewind()
                                        frameBitmap.copyPixelsFromBuffer(surface.pixelBuffer)

                                        val presentationTimeUs = info.presentationTimeUs
                                        // The delay is in milliseconds and spans any skipped
                                        // frames. Encoding frames at 0 and 66666 µs gives a delay
                                        // of 66, so the animation keeps the video's timing.
                                        val delay = (presentationTimeUs
                                                - lastPTS) / 1000
                                        converter.webpEncoder.addFrame(converter.bitmap, delay.toInt())

                                        lastPTS = presentationTimeUs
                                    }

                                    Log.v(converter.tag, " decodeCount: $decodeCount")
                                }

                                outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {}

                                outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                                    val newFormat: MediaFormat = converter.decoderCodec.outputFormat
                                }
                            }

                            if (outputDone) {
                                Log.i(converter.tag, "out EOS ")
                                break@decodeLoop
                            }
                            // Restarts the outer loop with a fresh BufferInfo and the index reset
                            // to -1.
                            continue@decodeLoop
                        }
                    }

                    } finally {
                    // finish has to complete the file before its length is checked after this
                    // block.
                    converter.webpEncoder.finish()
                    converter.decoderCodec.stop()
                    converter.decoderCodec.release()

                    val offscreenSurface = converter.offscreenSurface
                    // Destroys the EGL surface and marks the wrapper with no surface and a size of
                    // -1.
                    EGL14.eglDestroySurface(offscreenSurface.eglCore.eglDisplay, offscreenSurface.eglSurface)
                    offscreenSurface.eglSurface = EGL14.EGL_NO_SURFACE
                    offscreenSurface.height = -1
                    offscreenSurface.width = -1

                    converter.renderer?.release()
                    converter.bitmap.recycle()
                    converter.extractor.release()
                    }
                }

                val file = File(outputPath)

                // The limit is 498 * 1024 = 509952 bytes; a smaller file ends the loop.
                if (file.length() > 498 * 1024){

                    // Scales quality towards a 485 KiB target, just under the limit. For example,
                    // quality 52 with a 614400-byte file gives 52 * 496640 / 614400 = 42 in
                    // integer arithmetic.
                    quality = quality * (485 * 1024) / file.length().toInt()

                } else {

                    break
                }
            }
        }
    }
}
