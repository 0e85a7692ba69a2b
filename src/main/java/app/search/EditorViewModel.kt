package app.search

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import api.PixabayService
import app.storage.KeyValueStore
import app.viewmodel.BaseViewModel2
import app.viewmodel.StateLiveData
import com.lorsavo.pictool.lib.base.BaseResult
import com.lorsavo.pictool.network.RetrofitFactory
import com.lorsavo.pictool.web.model.PixabayImageResult
import json.JsonMapper

typealias SearchImageViewModel = EditorViewModel

/** The searched keywords, kept in MMKV under "SEARCH_HISTORY", oldest first. */
@Keep
data class SearchHistory(var keywordsHistory: MutableList<String>? = mutableListOf())

/**
 * The web image search screen: the typed keyword, the hits of the last search and the history.
 * The service is served from the app's host.
 */
class EditorViewModel : BaseViewModel2() {

    @JvmField
    val searchText = StateLiveData<String>()

    @JvmField
    val images = StateLiveData<PixabayImageResult>()

    @JvmField
    val visible = MutableLiveData(true)

    val searchHistory = StateLiveData(
        KeyValueStore.getString("SEARCH_HISTORY")
            ?.let { JsonMapper.mapper.readValue(it, SearchHistory::class.java) }
            ?: SearchHistory()
    )

    var service: PixabayService = RetrofitFactory.INSTANCE.retrofit.create(PixabayService::class.java)

    val keyword get() = searchText

    val imageResult get() = images

    fun onImageDownloaded(context: Context, result: BaseResult<*>) {
        finishWithResult(context, result)
    }
}
