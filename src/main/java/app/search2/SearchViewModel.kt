/*
 * Runs a paged meme search for the current keyword. The base list view model asks for a refresh or
 * a load-more request, and this class returns one of two stored lambdas. A refresh requests with
 * no paging arguments and logs the result count. A load-more request continues from the page key
 * and value held in listState.
 */
package app.search2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.meme.MemeRouter
import app.meme.api.MemeApi as MemeService
import app.viewmodel.BaseListViewModel
import app.viewmodel.StateLiveData
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.BaseList
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.network.RetrofitFactory

class SearchViewModel : BaseListViewModel(), MemeRouter {

    @JvmField val keyword = StateLiveData("")

    val memeService: MemeService = RetrofitFactory.INSTANCE.api.create(MemeService::class.java)

    @JvmField val totalCount = StateLiveData(0)

    init {
        // observeForever delivers loadingState changes with no lifecycle owner gating them.
        loadingState.observeForever(ModeChangeObserver(this, 0))
    }

    /**
     * A null data object or list counts as 0 results in the logged event.
     */
    private val requestFirst: (suspend (Context) -> BaseRsp<BaseList<Meme>>) = { context ->
        val result = memeService.searchMemes(keyword.value, null, null)
        val itemSize = result.data?.data?.size ?: 0
        Analytics.logEvent(
            "meme_search_done",
            mapOf(
                "keyword" to keyword.value,
                "num" to itemSize
            )
        )
        result
    }

    /**
     * When listState is null, both paging arguments are null, making the request match a
     * first-page search but without the analytics event.
     */
    private val requestMore: (suspend (Context) -> BaseRsp<BaseList<Meme>>) = { context ->
        memeService.searchMemes(
            keyword.value,
            listState.value?.pageKey,
            listState.value?.pageValue,
        )
    }

    override fun buildLoadMoreRequest(): (suspend (Context) -> BaseRsp<BaseList<Meme>>) {
        return requestMore
    }

    override fun buildRefreshRequest(): (suspend (Context) -> BaseRsp<BaseList<Meme>>) {
        return requestFirst
    }
}
