/*
 * Keeps a paged list of the user's collected memes. On construction the list is filled from a
 * cached JSON copy. refresh fetches a fresh list and writes it back to the cache. loadMore asks
 * for the next page using the page key and value held in listState. The base list view model gets
 * both requests through the two build overrides.
 */
package app.meme

import android.content.Context
import json.JsonMapper
import app.meme.api.MemeApi as MemeService
import app.storage.KeyValueStore
import app.viewmodel.BaseListViewModel
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.BaseList
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.network.RetrofitFactory
import com.fasterxml.jackson.core.type.TypeReference

class MyCollectionViewModel : BaseListViewModel(), MemeRouter {
    private val memeService: MemeService = RetrofitFactory.INSTANCE.api.create(MemeService::class.java)

    init {
        // Show the cached collection until the first refresh completes
        val cl = KeyValueStore.kv.getString("MY_COLLECTION")
        var list: BaseList<Meme>? = null
        if (!cl.isNullOrBlank()) {
            try {
                val typeRef = object : TypeReference<BaseList<Meme>>() {}
                list = JsonMapper.mapper.readValue<BaseList<Meme>>(cl, typeRef)
            } catch (e: Exception) {
                // A malformed cache entry is only logged, so the list starts empty.
                e.printStackTrace()
            }
        }
        if (list != null) {
            appendList(list)
        }
    }

    /**
     * Unlike loadMore, this request passes no page key or value.
     */
    val refresh: suspend (Context) -> BaseRsp<BaseList<Meme>> = { _ ->
        val r = memeService.getCollectList(null, null)
        if (!r.hasError) {
            val size = r.data?.data?.size ?: 0
            // An empty result leaves the old cache in place, so the next start still shows the
            // last non-empty collection.
            if (size > 0) {
                KeyValueStore.putObject("MY_COLLECTION", r.data)
            }
        }
        r
    }

    val loadMore: suspend (Context) -> BaseRsp<BaseList<Meme>> = {
        memeService.getCollectList(listState.value?.pageKey, listState.value?.pageValue)
    }

    override fun buildLoadMoreRequest() = loadMore

    override fun buildRefreshRequest() = refresh
}
