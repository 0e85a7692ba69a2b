package app.meme

import analytics.Analytics
import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.model.StatisticsManager
import com.lorsavo.pictool.model.Meme
import com.google.android.play.core.assetpacks.z0_2

suspend fun collectMeme(meme: Meme, viewModel: ZendeLixViewModel) {
    // Memes without an id are ignored: no logging, request or toggle.
    val id = meme.id ?: return
    Analytics.instance.logEvent("meme_collect", z0_2.e("item_id" to meme.id))
    StatisticsManager.report(StatisticsEvent("meme_collect").apply { dst = id })
    if (meme.has_collected) {
        viewModel.apiService.cancelCollect(id)
    } else {
        viewModel.apiService.collectMeme(id)
    }
    // Flipped only after the request returns; a throw leaves it unchanged.
    meme.has_collected = !meme.has_collected
    if (meme.isLocal || meme.isSelf()) {
        meme.saveToObjectBox()
    }
    viewModel.meme.refresh()
}
