/*
 * Shares a meme once the user is logged in. The meme is saved locally and the publish step runs.
 * The share dialog opens only if publishing returned true. ShareMemeCoroutine wraps this call so
 * it can be launched.
 */
package app.meme

import android.content.Context
import app.share.ShareDialogFragment
import com.lorsavo.pictool.model.Meme
import util.Utils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ZendeLixViewModel.shareMeme(context: Context, meme: Meme) {
    // Suspends until login completes. If the sheet is closed without a login, none of the steps
    // below run.
    this.requireLogin(context)
    meme.saveToLocal()
    if (!publishInner(context)) return
    ShareDialogFragment.FACTORY.newInstance(Utils.getBaseActivity(context), meme) {

    }
}

/**
 * Launched when sharing an own pack is confirmed.
 */
class ShareMemeCoroutine(
    private val viewModel: ZendeLixViewModel,
    private val context: Context,
    private val meme: Meme,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shareMeme(context, meme)
    }
}
