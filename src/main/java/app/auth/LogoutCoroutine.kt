package app.auth

import android.content.Context
import com.lorsavo.pictool.account.model.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Ends the session on the server, then drops the stored token and user, so the app is a guest
 * again. A failed request still logs out locally.
 */
class LogoutCoroutine(
    private val authManager: AuthManager,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (authManager.isLoggedIn()) {
            AuthManager.getAccountService().logout()
        }
        authManager.setToken("")
        authManager.saveUser(context, User())
    }
}
