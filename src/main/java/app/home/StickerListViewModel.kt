/*
 * Gives the base list view model two suspend requests against the meme service's tag endpoint, and
 * routes tag taps. A refresh asks for the first page with no paging key. A load-more sends the key
 * and value held in the current list state, so it needs an earlier page to have filled that state.
 */
package app.home

import android.content.Context
import app.meme.api.MemeApi as MemeService
import app.viewmodel.BaseListViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.BaseList
import com.lorsavo.pictool.model.Tag
import com.lorsavo.pictool.network.RetrofitFactory

/**
 * Pages the tag list of the explorer's tags tab; a tapped tag opens its packs at /app/meme_tag.
 */
class StickerListViewModel : BaseListViewModel() {
    private val memeService = RetrofitFactory.INSTANCE.api.create(MemeService::class.java)

    val refreshAction: suspend (Context) -> BaseRsp<BaseList<Tag>> = {
        memeService.getTags(null, null)
    }

    val loadMoreAction: suspend (Context) -> BaseRsp<BaseList<Tag>> = {
        memeService.getTags(listState.value?.pageKey, listState.value?.pageValue)
    }

    override fun buildLoadMoreRequest() = loadMoreAction

    override fun buildRefreshRequest() = refreshAction

    fun openTag(context: Context, tag: Tag) {
        ARouter.getInstance().build("/app/meme_tag").withObject("tag", tag).navigation(context)
    }
}
