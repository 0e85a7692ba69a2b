/*
 * Drives the video-cut screen end to end under Robolectric: it registers metadata and frames for
 * an 8 s video in the retriever shadow, drags the cut window, picks a speed and confirms, then
 * polls until the screen finishes. The screen's JSON result is parsed into a VideoInfo whose file
 * is read as a RIFF/WebP container by animation(), which counts ANMF frame chunks and sums their
 * durations.
 */
package app.video.edit

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cgfay.video.widget.VideoCutViewBar
import com.lorsavo.pictool.R
import app.picker.pickVideoFromLauncher
import app.viewmodel.BaseActivity
import com.lorsavo.pictool.lib.base.BaseResult
import model.VideoInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import speed.SpeedLevel
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCutTest {

    /** The frames (count) and their total milliseconds of an animated WebP file. */
    private fun animation(file: File): Pair<Int, Int> {
        // Chunks after the 12-byte RIFF/WebP header are walked one by one; each has a 4-byte tag
        // and a little-endian 4-byte size, and an ANMF payload keeps its 24-bit frame duration at
        // offset 12, after the X, Y, width and height fields.
        val bytes = file.readBytes()
        assertEquals("RIFF", String(bytes, 0, 4))
        assertEquals("WEBP", String(bytes, 8, 4))
        var frames = 0
        var ms = 0
        var at = 12
        // Stops when fewer than 8 bytes remain, so a cut-off last header is not read past the end
        // of the array.
        while (at + 8 <= bytes.size) {
            val size = (bytes[at + 4].toInt() and 0xff) or ((bytes[at + 5].toInt() and 0xff) shl 8) or
                ((bytes[at + 6].toInt() and 0xff) shl 16) or ((bytes[at + 7].toInt() and 0xff) shl 24)
            if (String(bytes, at, 4) == "ANMF") {
                frames++
                val d = at + 8 + 12
                ms += (bytes[d].toInt() and 0xff) or ((bytes[d + 1].toInt() and 0xff) shl 8) or ((bytes[d + 2].toInt() and 0xff) shl 16)
            }
            // Payloads are padded to even length: an 11-byte payload advances 8 + 11 + 1 = 20
            // bytes.
            at += 8 + size + (size and 1)
        }
        return frames to ms
    }

    @Test
    fun thePickedVideosDraggedRangeAtDoubleSpeedIsWrittenAsAnAnimatedWebp() {
        // Picked from the launcher's video-cut button; the screen gets the picked video's file.
        val intent = pickVideoFromLauncher({ it.videoCutButton }, ByteArray(16))
        val video = intent.getStringExtra("path")!!
        // An 8 s video with a frame every 100 ms, each frame in its own colour.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        for (t in 0L until 8000L step 100) {
            val frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
            val i = (t / 100).toInt()
            frame.eraseColor(Color.rgb(i * 97 % 256, i * 53 % 256, i * 29 % 256))
            // addFrame takes microseconds, hence t * 1000; frame 30 sits at 3 000 000 µs.
            ShadowMediaMetadataRetriever.addFrame(video, t * 1000, frame)
        }
        val activity = Robolectric.buildActivity(VideoCropActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Dragging the 5 s window to the right end starts it at 3 s; 2x speed takes every 200 ms.
        val bar = activity.findViewById<VideoCutViewBar>(R.id.video_crop_view_bar)!!
        val now = SystemClock.uptimeMillis()
        // One gesture from the bar's left edge to its full width; each of the three events must be
        // consumed by the bar or the assertion fails.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to bar.width.toFloat(),
                MotionEvent.ACTION_UP to bar.width.toFloat())) {
            assertTrue(bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5f, 0)))
        }
        activity.findViewById<View>(R.id.tv_video_cut_speed_bar_visible)!!.performClick()
        // The speed bar's children are picked by SpeedLevel ordinal, so their order must match the
        // enum's.
        activity.findViewById<ViewGroup>(R.id.video_crop_speed_bar)!!.getChildAt(SpeedLevel.SPEED_L3.ordinal).performClick()
        activity.findViewById<View>(R.id.video_crop_ok)!!.performClick()
        // The loop sleeps in real time so work on other threads can progress, and drains
        // main-looper work until the screen finishes or 60 s pass; the assertion after it catches
        // the timeout.
        val deadline = System.currentTimeMillis() + 60_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(activity.isFinishing)
        val json = shadowOf(activity).resultIntent.getStringExtra(BaseActivity.RESULT_DATA_KEY)!!
        val result = BaseActivity.serializer.json2Object(json, BaseResult::class.java) as BaseResult<*>
        val webp = File((result.data as VideoInfo).uri.path!!)
        assertEquals(2500, (result.data as VideoInfo).startOffset)
        // A 5000 ms window sampled every 200 ms gives 25 frames, and 2500 ms in total means 100 ms
        // per frame at 2x.
        assertEquals(25 to 2500, animation(webp))
    }
}
