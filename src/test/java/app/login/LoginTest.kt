/*
 * Drives login and logout for a guest through the main screen and checks AuthManager,
 * KeyValueStore, the backend's db.json and the drawer header. A JUnit rule provides the backend
 * data, and before each test the user and token are cleared. The gate helper opens
 * MainTabActivity, asks for login the way a guarded action does and returns the sheet. Each test
 * clicks on that sheet and settles the main looper before it asserts.
 */
package app.login

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.auth.AuthManager
import app.auth.LoginGuardKt
import app.databinding.UserCardBinding
import app.databinding.UserProfileBinding
import app.menu.ProfileFragment
import app.storage.KeyValueStore
import backend.LocalBackend
import backend.idleMainLooper
import backend.loginTestAccount
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.lorsavo.pictool.MainTabActivity
import com.lorsavo.pictool.R
import java.io.File
import localaccount.LocalTestAccount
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
 * backend stand-in, and logout, seen in the drawer header; the profile card of the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val data = LocalBackend()

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun guest() {
        // Both the live user and the stored token are reset, so no test inherits a login from the
        // one before.
        AuthManager.getInstance().userLiveData.value = null
        AuthManager.getInstance().setToken("")
    }

    /** Opens the main screen and asks for login the way a guarded action does; returns the sheet. */
    private fun gate(ran: BooleanArray): Pair<MainTabActivity, LoginFragment> {
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        // The guarded action only sets ran[0], which lets tests see whether it ran after login.
        LoginGuardKt.requireLogin(AuthManager.getInstance(), main) { ran[0] = true }
        idleMainLooper()
        return main to main.supportFragmentManager.findFragmentByTag(LoginFragment.TAG) as LoginFragment
    }

    @Test
    fun cancelledGoogleSignInLeavesAGuestWithAMessage() {
        val ran = booleanArrayOf(false)
        val (main, sheet) = gate(ran)

        sheet.binding.googleButton.performClick()
        // Result code 0 is RESULT_CANCELED with no data, which is what backing out of Google
        // sign-in returns.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, 0, null)
        idleMainLooper()

        assertFalse(AuthManager.getInstance().isLoggedIn)
        assertFalse(ran[0])
        // A cancelled sign-in leaves the guest logged out, keeps the action from running and shows
        // a toast with this prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login Error:"))
    }

    private fun assertLoggedInAsTheBackendUser(main: MainTabActivity) {
        // The latest toast is put in the failure message, so a failed login shows its reason.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), AuthManager.getInstance().isLoggedIn)
        val token = KeyValueStore.getString("token")!!
        val db = ObjectMapper().readTree(File(data.root, "db.json"))
        // db.json maps each token to a user id under tokens, so the stored token must resolve to
        // the user AuthManager holds.
        val uId = db["tokens"][token].asText()
        assertEquals(uId, AuthManager.getInstance().userId)
        assertTrue(KeyValueStore.getString("user")!!.contains(uId))
        assertEquals(LocalTestAccount.DISPLAY_NAME, AuthManager.getInstance().userLiveData.value!!.nick_name)
        assertEquals(LocalTestAccount.DISPLAY_NAME, header(main).leftName.text.toString())
    }

    @Test
    fun googleLoginStoresTheBackendUserAndRunsTheAskingAction() {
        val ran = booleanArrayOf(false)
        val (main, sheet) = gate(ran)

        sheet.binding.googleButton.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        // The sign-in activity is built from the exact intent the sheet started, and its result
        // code and intent are handed back to main to complete the round trip.
        val signIn = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        shadowOf(main).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        idleMainLooper()

        assertLoggedInAsTheBackendUser(main)
        assertTrue(ran[0])
    }

    @Test
    fun facebookLoginStoresTheBackendUser() {
        val ran = booleanArrayOf(false)
        val (main, sheet) = gate(ran)

        // Unlike Google, no activity result is relayed; a click followed by settling the looper is
        // enough here.
        sheet.binding.facebookButton.performClick()
        idleMainLooper()

        assertLoggedInAsTheBackendUser(main)
        assertTrue(ran[0])
    }

    @Test
    fun logoutAfterConfirmReturnsTheHeaderToTheGuest() {
        val (main, sheet) = gate(booleanArrayOf(false))
        sheet.binding.facebookButton.performClick()
        idleMainLooper()
        assertTrue(AuthManager.getInstance().isLoggedIn)

        AuthManager.getInstance().logout(main)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Logout asks for confirmation first; the visible button whose text is the OK string is
        // pressed among all buttons in the dialog.
        find(root).first { it.isShown && it.text == context.getString(R.string.ok) }.performClick()
        idleMainLooper()

        assertFalse(AuthManager.getInstance().isLoggedIn)
        // The elvis treats a missing token the same as an empty one.
        assertEquals("", KeyValueStore.getString("token") ?: "")
        // After logout the header hides the left name and shows the right one.
        assertEquals(View.GONE, header(main).leftName.visibility)
        assertEquals(View.VISIBLE, header(main).rightName.visibility)
    }

    @Test
    fun profileCardShowsTheUserName() {
        // The login happens before the activity is built, so the profile binds a user that already
        // exists.
        loginTestAccount()
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        val profile = ProfileFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        idleMainLooper()

        val card = DataBindingUtil.getBinding<UserProfileBinding>(profile.requireView())!!
        assertEquals(LocalTestAccount.DISPLAY_NAME, card.textView.text.toString())
    }

    /**
     * The drawer header is the nav view's first header view; its existing binding is fetched, not
     * inflated.
     */
    private fun header(main: MainTabActivity) =
        DataBindingUtil.getBinding<UserCardBinding>(main.binding.navView.getHeaderView(0))!!

    /**
     * Walks the view tree depth-first and collects every Button in child order.
     */
    private fun find(view: View): List<Button> =
        if (view is Button) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else emptyList()
}
