package app.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.databinding.HomeMenuBinding
import com.lorsavo.pictool.LauncherActivity
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Taps a video button of the launcher's menu and picks video in the system picker as a content://
 * item; returns the intent the pick starts, whose "path" must name a file holding video.
 */
fun pickVideoFromLauncher(button: (HomeMenuBinding) -> View, video: ByteArray): Intent {
    val uri = Uri.parse("content://com.android.providers.media.documents/document/video%3A7")
    shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(video))
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    val shadow = shadowOf(launcher)
    button(launcher.binding as HomeMenuBinding).performClick()
    val request = shadow.nextStartedActivityForResult.intent
    assertEquals("video/*", request.type)
    while (shadow.nextStartedActivity != null) {
    }
    shadow.receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    for (i in 0 until 200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (shadow.peekNextStartedActivity() != null) break
        Thread.sleep(20)
    }
    val next = shadow.nextStartedActivity
    assertArrayEquals(video, File(next.getStringExtra("path")!!).readBytes())
    return next
}
