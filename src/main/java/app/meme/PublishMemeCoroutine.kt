package app.meme

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.auth.LoginGuardKt
import app.viewmodel.BaseViewModel2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ZendeLixViewModel.publishMeme(context: Context)  {
    this.requireLogin(context)
    publishInner(context)
}

/**
 * Returns once the user is logged in, after the login sheet if needed. If the sheet is closed
 * without a login, the caller stays suspended until its scope ends.
 */
suspend fun BaseViewModel2.requireLogin(context: Context) = suspendCancellableCoroutine<Unit> { cont ->
    LoginGuardKt.requireLogin(this, context) { cont.resume(Unit) }
}

/**
 * Launched by the upload button once the user is logged in.
 */
class PublishMemeCoroutine(
    private val viewModel: ZendeLixViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.publishMeme(context)
    }
}
