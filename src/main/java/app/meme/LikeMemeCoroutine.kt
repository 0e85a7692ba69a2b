package app.meme

import analytics.Analytics
import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.model.StatisticsManager
import com.lorsavo.pictool.model.Meme
import com.google.android.play.core.assetpacks.z0_2

suspend fun likeMeme(meme: Meme, viewModel: ZendeLixViewModel) {
    // Nothing happens for memes without an id.
    meme.id?.let {
        Analytics.instance.logEvent("meme_like", z0_2.e("item_id" to meme.id))
        StatisticsManager.report(StatisticsEvent("meme_like").apply { dst = it })
        if (!meme.has_liked) {
            viewModel.apiService.likeMeme(it)
        } else {
            viewModel.apiService.cancelLike(it)
        }
        // like_type toggles between 0 and 1; any other value becomes 1.
        meme.like_type = if (meme.like_type==1) 0 else 1
        // Only local or own memes are persisted after the toggle.
        if (meme.isLocal || meme.isSelf()) {
            meme.saveToObjectBox()
        }
        viewModel.meme.refresh()
    }
}
