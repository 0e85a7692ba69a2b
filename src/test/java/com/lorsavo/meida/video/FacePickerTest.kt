/*
 * Opens the video screen with a video picked through the launcher and runs the player to its end.
 * It then reaches into the preview's render handler to push frames through the frame processor by
 * hand. Closing the screen must stop the render thread and leave the renderer with no EGL state
 * and no listeners.
 */
package com.lorsavo.meida.video

import android.os.Looper
import app.picker.pickVideoFromLauncher
import app.zalletix.FrameProcessor
import app.zalletix.PreviewTarget
import app.zalletix.RenderHandler
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FacePickerTest {

    /** A video the player opens and plays to its end: an MP4 of one second with no track. */
    private fun emptyMp4(): ByteArray {
        // Each box is a big-endian size that counts its own 8-byte header, then the four-letter
        // type, then the body, so a 100-byte mvhd body becomes a 108-byte box.
        fun box(type: String, body: ByteArray) =
            ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = ByteBuffer.allocate(100).putInt(12, 1000).putInt(16, 1000).array()
        return box("ftyp", "isom\u0000\u0000\u0000\u0000isom".toByteArray()) + box("moov", box("mvhd", mvhd))
    }

    @Test
    fun aVideoPickedFromTheLauncherPlaysAndTheFrameLoopDrawsEachFrameAndEndsWithTheScreen() {
        val screen = Robolectric.buildActivity(RennoRelActivity::class.java,
            pickVideoFromLauncher({ it.rennoRelButton }, emptyMp4())).setup()
        val player = screen.get().player
        // Polls up to 250 times, each an idle of the main looper plus a 20 ms sleep, because the
        // player posts its state changes to the main looper.
        for (i in 0 until 250) {
            if (player.playbackState == Player.STATE_ENDED) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(player.playerError)
        assertEquals(Player.STATE_ENDED, player.playbackState)
        val listener = screen.get().binding.firstPreview.surfaceTextureListener!!
        // The listener is an inner class, so its hidden this$0 field holds the PreviewTarget that
        // owns the render handler.
        val preview = listener.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(listener) as PreviewTarget
        val handler = preview.renderHandler as RenderHandler
        val renderer = handler.renderer
        val processor = renderer.renderers.single() as FrameProcessor

        // No decoder hands the host's output texture a frame: the test sends what its listener would.
        repeat(3) { handler.sendEmptyMessage(101) }
        // A runnable posted after the three messages runs only once they are handled, since the
        // looper takes messages in order. After that, the processor's last timestamp is expected
        // to equal the three frames sent.
        val drawn = CountDownLatch(1)
        handler.post { drawn.countDown() }
        assertTrue(drawn.await(30, TimeUnit.SECONDS))
        assertNotNull(processor.graphRunner)
        assertEquals(3L, processor.lastTimestamp)

        screen.pause().stop().destroy()
        val renderThread = handler.looper.thread
        renderThread.join(30_000)
        assertFalse(renderThread.isAlive)
        assertNull(renderer.eglCore)
        assertTrue(renderer.listeners.isEmpty())
    }
}
