/*
 * Wraps an OkHttp request body so its bytes pass through a counting sink on the way to the real
 * sink. Content type and length come straight from the wrapped body, and after writing, the count
 * is compared with that length to decide whether to signal completion.
 */
package app.upload

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Hands the wrapped body on and tells the listener once all of its bytes are written.
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val listener: ProgressListener
) : RequestBody() {

    interface ProgressListener {
        fun onComplete()
    }

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: okio.Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
            }
        }.buffer()
        requestBody.writeTo(counting)
        // Flushing pushes the buffered bytes through the counting sink; without it, some bytes
        // could stay buffered and written would fall short of the length.
        counting.flush()
        // When the wrapped body reports an unknown length (-1), the count never matches, so the
        // listener is not called.
        if (written == contentLength()) {
            listener.onComplete()
        }
    }
}
