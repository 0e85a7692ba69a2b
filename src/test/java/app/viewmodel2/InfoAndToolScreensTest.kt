/*
 * Runs three screens against the LocalBackend rule: the pack info route opened through ARouter,
 * the launcher's sign-in card handing off to FirebaseUI's KickoffActivity and back, and the export
 * screen writing an animated WebP. Started activities are captured by Robolectric shadows and then
 * built by hand from the captured intent, so each step of a hand-off is driven explicitly.
 */
package app.viewmodel2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.auth.AuthManager
import app.databinding.HomeMenuBinding
import app.meme.MemeInfoFragment
import backend.LocalBackend
import backend.idleMainLooper
import com.alibaba.android.arouter.launcher.ARouter
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.auth.FirebaseAuth
import com.lorsavo.pictool.LauncherActivity
import com.lorsavo.pictool.R
import com.lorsavo.pictool.export.TestExportWebpActivity
import com.lorsavo.pictool.meme.MemeInfoActivity
import java.io.File
import localaccount.LocalTestAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The pack info page, the launcher's FirebaseUI sign-in button and the Lottie-to-WebP screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InfoAndToolScreensTest {
    @get:Rule
    val data = LocalBackend()

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun packInfoRouteShowsItsPage() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        ARouter.getInstance().build("/app/meme_info").navigation(from)

        // The shadow records the start instead of launching, so the page is built next from that
        // same intent.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(MemeInfoActivity::class.java.name, next.component!!.className)
        val info = Robolectric.buildActivity(MemeInfoActivity::class.java, next).setup().get()
        val page = info.supportFragmentManager.findFragmentById(R.id.container) as MemeInfoFragment
        assertTrue(page.requireView().isShown)
        assertEquals(info.findViewById<ViewGroup>(R.id.container), page.requireView().parent)
    }

    @Test
    fun launcherSignInButtonRunsTheFirebaseUiFlowAndLogsIn() {
        FirebaseAuth.getInstance().f = null
        AuthManager.getInstance().userLiveData.value = null
        AuthManager.getInstance().setToken("")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleMainLooper()

        (launcher.binding as HomeMenuBinding).cardEditor.performClick()

        // Pops for-result requests until the KickoffActivity one; other requests are dropped, and
        // if none matches the sequence ends on null and first throws.
        val request = generateSequence { shadowOf(launcher).nextStartedActivityForResult }
            .first { it.intent.component!!.className == KickoffActivity::class.java.name }
        val kickoff = Robolectric.buildActivity(KickoffActivity::class.java, request.intent).setup().get()
        // Feeds the kickoff's result code and intent back into the launcher as its activity
        // result.
        shadowOf(launcher).receiveResult(request.intent, shadowOf(kickoff).resultCode, shadowOf(kickoff).resultIntent)
        // Sign-in finishes through main-looper callbacks, so the looper is drained up to ten
        // times; rounds after login do nothing.
        repeat(10) { if (!AuthManager.getInstance().isLoggedIn) idleMainLooper() }

        assertTrue(AuthManager.getInstance().isLoggedIn)
        assertEquals(LocalTestAccount.DISPLAY_NAME, AuthManager.getInstance().userLiveData.value!!.nick_name)
    }

    @Test
    fun webpScreenTurnsTheCdnLottieFileIntoAnAnimatedWebpInTheCache() {
        val out = File(context.cacheDir, "test_new1.webp")
        // Deleted first so a file left by an earlier run cannot pass the checks.
        out.delete()
        val screen = Robolectric.buildActivity(TestExportWebpActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.button)!!.performClick()

        var bytes = ByteArray(0)
        // Polls up to 600 × 100 ms, 60 s, until the RIFF size plus the 8-byte header equals the
        // file length, so a partly written file is not read as finished.
        for (i in 0 until 600) {
            bytes = if (out.exists()) out.readBytes() else ByteArray(0)
            if (bytes.size > 12 && riffSize(bytes) + 8 == bytes.size) break
            Thread.sleep(100)
        }
        // ISO-8859-1 maps each byte to one char, so string indexes equal byte offsets.
        val text = String(bytes, Charsets.ISO_8859_1)
        assertEquals("RIFF", text.substring(0, 4))
        assertEquals("WEBP", text.substring(8, 12))
        assertTrue(text.contains("ANIM"))
        // Different first and last ANMF positions mean at least two frames; with none, both are -1
        // and the check fails.
        assertFalse(text.indexOf("ANMF") == text.lastIndexOf("ANMF"))
    }

    /**
     * Little-endian 32-bit read of bytes 4 to 7: E0 03 00 00 gives 992, the size field of a
     * 1000-byte file.
     */
    private fun riffSize(b: ByteArray) =
        (b[4].toInt() and 0xff) or ((b[5].toInt() and 0xff) shl 8) or ((b[6].toInt() and 0xff) shl 16) or ((b[7].toInt() and 0xff) shl 24)
}
