package app.login

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.auth.AuthManager
import app.auth.LoginGuardKt
import app.databinding.UserCardBinding
import app.storage.KeyValueStore
import backend.LocalBackend
import backend.idleMainLooper
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.lorsavo.pictool.MainTabActivity
import com.lorsavo.pictool.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The login sheet the gate opens, Google and Facebook sign-in through their stand-ins to the
 * backend stand-in, and logout, seen in the drawer header.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val data = LocalBackend()

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun guest() {
        AuthManager.getInstance().userLiveData.value = null
        AuthManager.getInstance().setToken("")
    }

    /** Opens the main screen and asks for login the way a guarded action does; returns the sheet. */
    private fun gate(ran: BooleanArray): Pair<MainTabActivity, LoginFragment> {
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        LoginGuardKt.requireLogin(AuthManager.getInstance(), main) { ran[0] = true }
        idleMainLooper()
        return main to main.supportFragmentManager.findFragmentByTag(LoginFragment.TAG) as LoginFragment
    }

    @Test
    fun cancelledGoogleSignInLeavesAGuestWithAMessage() {
        val ran = booleanArrayOf(false)
        val (main, sheet) = gate(ran)

        sheet.binding.googleButton.performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, 0, null)
        idleMainLooper()

        assertFalse(AuthManager.getInstance().isLoggedIn)
        assertFalse(ran[0])
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login Error:"))
    }
}
