/*
 * Backs a paged list of memes for one tag. BaseListViewModel calls the two request builders, which
 * return suspend lambdas that query the meme API with the id of the tag held in tagLiveData. A
 * refresh sends no page keys, while loading more sends the page key and value from listState.
 */
package app.meme

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.meme.api.MemeApi as MemeService
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.model.MemeList
import com.lorsavo.pictool.model.Tag
import com.lorsavo.pictool.network.RetrofitFactory
import app.viewmodel.BaseListViewModel
import app.viewmodel.StateLiveData

class MemeTagViewModel : BaseListViewModel(), MemeRouter {
    /**
     * Should hold the tag before init runs, because a null value sends a null tag id.
     */
    @JvmField val tagLiveData = StateLiveData<Tag>()
    private val memeService = RetrofitFactory.INSTANCE.api.create(MemeService::class.java)

    val refreshAction: suspend (Context) -> BaseRsp<MemeList> = { _ ->
        val tag = tagLiveData.value
        memeService.getMemesByTag(tag?.id, null, null).let { rsp ->
            if (!rsp.hasError) {
                // Only a successful response replaces the tag, and the response is returned either
                // way.
                tagLiveData.value = rsp.data!!.tag
            }
            rsp
        }
    }

    val loadMoreAction: suspend (Context) -> BaseRsp<MemeList> = { _ ->
        val tag = tagLiveData.value
        memeService.getMemesByTag(tag?.id, listState.value?.pageKey, listState.value?.pageValue)
    }

    override fun openZendeLix(c: Context, meme: Meme) {
        super.openZendeLix(c, meme)
    }

    override fun onMemeTapped(c: Context, meme: Meme) {
        super.onMemeTapped(c, meme)
    }

    fun init(context: Context) {
        load(context)
    }

    override fun buildLoadMoreRequest() = loadMoreAction
    override fun buildRefreshRequest() = refreshAction
}
