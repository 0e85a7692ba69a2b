package com.lorsavo.meida.video

import android.content.Intent
import app.zalletix.FrameProcessor
import app.zalletix.PreviewTarget
import app.zalletix.RenderHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FacePickerTest {

    @Test
    fun theFrameLoopDrawsEachFrameAndEndsWithTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.cacheDir, "faces.mp4").apply { writeBytes(ByteArray(16)) }
        val screen = Robolectric.buildActivity(RennoRelActivity::class.java,
            Intent(app, RennoRelActivity::class.java).putExtra("path", video.path)).setup()
        val listener = screen.get().binding.firstPreview.surfaceTextureListener!!
        val preview = listener.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(listener) as PreviewTarget
        val handler = preview.renderHandler as RenderHandler
        val renderer = handler.renderer
        val processor = renderer.renderers.single() as FrameProcessor

        // No decoder hands the host's output texture a frame: the test sends what its listener would.
        repeat(3) { handler.sendEmptyMessage(101) }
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
