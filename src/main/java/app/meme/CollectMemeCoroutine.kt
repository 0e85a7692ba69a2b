/*
 * Toggles whether the user has collected a meme. The function logs the event, calls the collect or
 * cancel endpoint, flips the local flag, persists local or own memes and refreshes the view
 * model's meme. CollectMemeCoroutine runs it as a suspend lambda.
 */
package app.meme

import analytics.Analytics
import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.model.StatisticsManager
import com.lorsavo.pictool.model.Meme
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun collectMeme(meme: Meme, viewModel: ZendeLixViewModel) {
    // A meme without an id is ignored, and nothing is logged.
    val id = meme.id ?: return
    Analytics.instance.logEvent("meme_collect", mapOf("item_id" to meme.id))
    StatisticsManager.record(StatisticsEvent("meme_collect").apply { dst = id })
    if (meme.has_collected) {
        viewModel.apiService.cancelCollect(id)
    } else {
        viewModel.apiService.collectMeme(id)
    }
    // The flag flips only after the API call returns, so a call that throws leaves it unchanged.
    meme.has_collected = !meme.has_collected
    if (meme.isLocal || meme.isSelf()) {
        meme.saveToObjectBox()
    }
    viewModel.meme.refresh()
}

/**
 * Launched by the collect button once the user is logged in.
 */
class CollectMemeCoroutine(
    private val meme: Meme,
    private val viewModel: ZendeLixViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectMeme(meme, viewModel)
    }
}
