/*
 * Signs a user in with a Google ID token in two stages. First, the token becomes a Firebase
 * credential for Firebase sign-in. On success, a freshly fetched Firebase ID token is handed to
 * FirebaseIdTokenCallback together with this view model. Second, loginToServer sends the login to
 * the account service in viewModelScope, stores the returned user and token, and then flips
 * loggedIn.
 */
package app.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.viewmodel.BaseViewModel2
import app.viewmodel.StateLiveData
import analytics.Analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import toast.Toasts
import ui.dialog.ProgressInfo
import kotlinx.coroutines.launch
import coroutine.CoroutineHelpers
import util.Utils

class LoginViewModel : BaseViewModel2() {

    var auth: FirebaseAuth = FirebaseAuth.getInstance()

    val grantStatus = StateLiveData("")

    val googleResp = StateLiveData("")

    val loading3 = StateLiveData(false)

    val loggedIn = StateLiveData(false)

    /**
     * Request login from Firebase
     */
    fun signInWithGoogle(context: Context, idToken: String) {
        // The credential is built from the Google ID token alone, with no access token passed.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        progress.value = ProgressInfo(2)


        // On success the user's ID token is fetched for the server login. The listener is bound
        // to the activity behind the context.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(
                Utils.getBaseActivity(context)
            ) { task ->
                if (!task.isSuccessful) {
                    // Only the failure branch resets the progress set before sign-in; the success
                    // branch leaves it as it is.
                    progress.value = ProgressInfo(1)
                    Toasts.show(context, "Google login fail!")
                } else {
                    // The non-null assertion relies on a successful sign-in having set a current
                    // user; passing true forces a refreshed token rather than a cached one.
                    auth.currentUser!!.getIdToken(true)
                        .addOnCompleteListener { FirebaseIdTokenCallback(this@LoginViewModel, context, task).onComplete(it) }
                }
            }
    }

    /**
     * Call login from the backend
     */
    fun loginToServer(
        context: Context,
        loginType: Int,
        loginAccount: String,
        idToken: String
    ) {
        Analytics.logEvent("LOGIN_START_SERVER", null)
        viewModelScope.launch {
            CoroutineHelpers.runWith(this@LoginViewModel) {
                val rsp = AuthManager.getAccountService().login(loginType, loginAccount, idToken)
                if (rsp.hasError) {
                    Toasts.show(context, "Login fail!")
                } else {
                    // The data assertions assume a response without an error always carries data;
                    // user and token are both saved before loggedIn turns true, so observers see a
                    // stored session.
                    AuthManager.getInstance().saveUser(context, rsp.data!!.user)
                    AuthManager.getInstance().updateToken(context, rsp.data!!.token)
                    loggedIn.value = true
                }
            }
        }
    }

}
