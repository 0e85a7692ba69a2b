/*
 * Toggles the user's like on a meme. The function logs the event, calls the like or cancel
 * endpoint, flips like_type, persists local or own memes and refreshes the view model's meme.
 * LikeMemeCoroutine runs it as a suspend lambda, and a meme without an id is ignored.
 */
package app.meme

import analytics.Analytics
import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.model.StatisticsManager
import com.lorsavo.pictool.model.Meme
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun likeMeme(meme: Meme, viewModel: ZendeLixViewModel) {
    meme.id?.let {
        Analytics.instance.logEvent("meme_like", mapOf("item_id" to meme.id))
        StatisticsManager.record(StatisticsEvent("meme_like").apply { dst = it })
        // has_liked chooses the endpoint, but this function never changes has_liked itself.
        if (!meme.has_liked) {
            viewModel.apiService.likeMeme(it)
        } else {
            viewModel.apiService.cancelLike(it)
        }
        // A like_type of 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
        meme.like_type = if (meme.like_type==1) 0 else 1
        if (meme.isLocal || meme.isSelf()) {
            meme.saveToObjectBox()
        }
        viewModel.meme.refresh()
    }
}

/**
 * Launched by the like button once the user is logged in.
 */
class LikeMemeCoroutine(
    private val meme: Meme,
    private val viewModel: ZendeLixViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        likeMeme(meme, viewModel)
    }
}
