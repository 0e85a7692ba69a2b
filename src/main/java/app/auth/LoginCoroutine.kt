package app.auth

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.Toasts

/**
 * Logs the user signed in through FirebaseUI in to the backend with the Firebase ID token, and
 * keeps the user and token it returns.
 */
class LoginCoroutine(
    private val authManager: AuthManager,
    private val context: Context,
    private val firebaseUser: FirebaseUser,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val idToken = withContext(Dispatchers.IO) { Tasks.await(firebaseUser.getIdToken(true)).a }
        val rsp = AuthManager.getAccountService().login(2000, idToken, firebaseUser.v1())
        if (rsp.hasError) {
            Toasts.show(context, "Login fail!")
            return
        }
        authManager.saveUser(context, rsp.data!!.user)
        authManager.updateToken(context, rsp.data!!.token)
    }
}
