/*
 * Feeds the main meme list. On creation it restores the last cached first page, then gives the
 * base list view model refresh and paging requests against getHotMemes. A successful, non-empty
 * refresh rewrites that cache for the next launch. List updates go to ViewModelObserver, shown
 * memes are reported to statistics, and meme and banner taps go to the shared routers.
 */
package ui.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.home.BannerHandler
import app.home.BannerHandler.BannerOpener
import app.home.ViewModelObserver
import app.meme.MemeRouter
import app.meme.MemeRouter.MemeRoutes
import app.meme.api.MemeApi as MemeService
import app.storage.KeyValueStore
import app.viewmodel.BaseListViewModel
import app.viewmodel.StateLiveData
import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.model.StatisticsManager
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.Banner
import com.lorsavo.pictool.model.BannerList
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.model.MemeList
import com.lorsavo.pictool.network.RetrofitFactory
import json.JsonMapper
import kotlinx.coroutines.launch

class HomeViewModel: BaseListViewModel(), MemeRouter, BannerHandler {
    /**
     * Public so OpenMemeByShortId can call getZendeLix through this view model.
     */
    val memeService = RetrofitFactory.INSTANCE.api.create(MemeService::class.java)
    @JvmField
    val banners = StateLiveData<BannerList>()
    /**
     * Differs from the animated list's key, so the two cached pages stay separate.
     */
    private val cacheKey = "HOME_DATA"

    init {
        // Restore the cached list, if any.
        viewModelScope.launch {
            val listStr = KeyValueStore.kv.getString(cacheKey)
            // Null, blank or unparseable cache data yields null, and the list simply starts empty.
            val list: MemeList? = if (!listStr.isNullOrBlank()) {
                try {
                    JsonMapper.mapper.readValue(listStr, HomeMemeListType())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (list != null) {
                appendList(list)
            }
        }
        listUpdates.observeForever(ViewModelObserver(this, 1))
    }

    /**
     * Assigned after init, as Kotlin initializes in declaration order; refresh always sends null
     * paging values.
     */
    val refreshAction: suspend (Context) -> BaseRsp<MemeList> = {
        Analytics.instance.logEvent("home_refresh", null)
        val rsp = memeService.getHotMemes(null, null)
        if (rsp.hasError.not()) {
            // The cache is replaced only when the response has no error and at least one item; for
            // example, zero items leave the old page in place.
            val size = rsp.data?.data?.size ?: 0
            if (size > 0) {
                KeyValueStore.putObject(cacheKey, rsp.data,)
                Analytics.instance.logEvent("home_refresh_done", null)
            }
        }
        rsp
    }

    /**
     * The same listState pageKey and pageValue go to the request and to both analytics events; a
     * null pageKey becomes an empty-string key.
     */
    val loadMoreAction: suspend (Context) -> BaseRsp<MemeList> = {
        Analytics.instance.logEvent("home_load_more", mapOf(listState.value?.pageKey.orEmpty() to listState.value?.pageValue))
        val rsp = memeService.getHotMemes(listState.value?.pageKey, listState.value?.pageValue)
        Analytics.instance.logEvent("home_load_more_done", mapOf(listState.value?.pageKey.orEmpty() to listState.value?.pageValue))
        rsp
    }

    override fun buildLoadMoreRequest(): (suspend (Context) -> BaseRsp<MemeList>)? {
        return loadMoreAction
    }

    override fun buildRefreshRequest(): (suspend (Context) -> BaseRsp<MemeList>)? {
        return refreshAction
    }

    override fun onData(context: Context, data: Any?) {
        if (data is Meme) {
            // Memes flagged isSelf are skipped; other memes record meme_show with their id, or an
            // empty dst if the id is null.
            if (data.isSelf) return
            val event = StatisticsEvent("meme_show").apply {
                dst = data.id.orEmpty()
            }
            StatisticsManager.record(event)
        }
    }

    override fun getBannerList() = banners
    override fun openZendeLix(context: Context, meme: Meme) {
        MemeRoutes.onMemeTapped(context, meme)
    }

    override fun handleBannerClick(context: Context, banner: Banner) {
        BannerOpener.openJumpUrl(context, banner)
    }

    override fun onMemeTapped(context: Context, meme: Meme) {
        MemeRoutes.openZendeLix(context, meme)
    }
}
