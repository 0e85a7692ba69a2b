/*
 * Drives SearchImageActivity and its EditorViewModel. A keyword typed into the screen's only
 * EditText and submitted with the IME search action fills images from the backend. Tapping the
 * first hit finishes the activity with a serialized BaseResult whose data names a non-empty file.
 * Two more tests swap the view model's service for a JDK proxy that records each call's arguments.
 * One checks the language sent for an unsupported locale, the other the ten-entry history kept in
 * memory and under SEARCH_HISTORY.
 */
package app.search

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PixabayImageItemBinding
import app.meme.find
import androidx.lifecycle.ViewModelProvider
import api.PixabayService
import app.storage.KeyValueStore
import app.viewmodel.BaseActivity
import backend.LocalBackend
import backend.idleMainLooper
import com.lorsavo.pictool.R
import com.lorsavo.pictool.lib.base.BaseResult
import com.lorsavo.pictool.web.SearchImageActivity
import com.lorsavo.pictool.web.model.PixabayImageResult
import json.JsonMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy

/**
 * The web image search (/search/image) against the backend stand-in's image search.
 */
@RunWith(RobolectricTestRunner::class)
class ImageSearchTest {
    @get:Rule
    val data = LocalBackend()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun openScreen(): Pair<SearchImageActivity, EditorViewModel> {
        val activity = Robolectric.buildActivity(SearchImageActivity::class.java).setup().get()
        // Activity-scoped, so this is the view model the screen uses and tests can read or replace
        // its state.
        return activity to ViewModelProvider(activity).get(EditorViewModel::class.java)
    }

    /** A service that records each search's arguments and answers with no hits. */
    private fun recordingService(calls: MutableList<List<Any?>>) = Proxy.newProxyInstance(
        PixabayService::class.java.classLoader, arrayOf(PixabayService::class.java)
    ) { _, _, args ->
        calls.add(args.dropLast(1))
        // The final argument is left out of what is recorded, and every method of the interface
        // answers with an empty result.
        PixabayImageResult()
    } as PixabayService

    @Test
    fun aSearchListsTheServersImagesAndAPickReturnsAStickerFile() {
        val (activity, viewModel) = openScreen()
        val root = activity.window.decorView
        val box = find(root, EditText::class.java).single()
        box.setText("cat")
        // Submits the query as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleMainLooper()

        val hits = viewModel.images.value!!.hits
        // Every hit's URL must sit under the configured host's image/ path.
        assertTrue(hits.all { it.webformatURL.startsWith(context.getString(R.string.host) + "image/") })
        // Explicit measure and layout make the RecyclerView create children to tap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val list = find(root, RecyclerView::class.java).single()
        assertTrue(list.childCount > 0)
        DataBindingUtil.getBinding<PixabayImageItemBinding>(list.getChildAt(0))!!.imageView.performClick()
        // Up to 20 idles, stopping once the activity finishes, since finishing waits on work
        // posted back to the main thread.
        repeat(20) { if (!activity.isFinishing) idleMainLooper() }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val key = shadowOf(activity).resultIntent.getStringExtra(BaseActivity.RESULT_DATA_KEY)!!
        // The extra is JSON decoded to BaseResult; if its data string parses to no URI path, the
        // raw string is used as the file path.
        val path = BaseActivity.serializer.json2Object(key, BaseResult::class.java).data.toString()
        assertTrue(File(Uri.parse(path).path ?: path).length() > 0)
    }

    @Test
    @Config(qualifiers = "sw")
    fun anUnsupportedDeviceLanguageSearchesInEnglish() = runBlocking {
        // The sw qualifier sets a locale the search does not use, so the one recorded call must
        // carry cats, en and 200.
        val (_, viewModel) = openScreen()
        val calls = mutableListOf<List<Any?>>()
        viewModel.service = recordingService(calls)
        viewModel.searchText.value = "cats"

        search(viewModel)

        assertEquals(listOf(listOf<Any?>("cats", "en", 200)), calls)
    }

    @Test
    fun theHistoryKeepsTheLastTenKeywordsWithoutRepeats() = runBlocking {
        val (_, viewModel) = openScreen()
        viewModel.service = recordingService(mutableListOf())
        // Eleven keywords k0 to k10, then k5 again: the list keeps ten by dropping k0 as the
        // oldest, and the repeated k5 moves from the middle to the end.
        for (keyword in (0..10).map { "k$it" } + "k5") {
            viewModel.searchText.value = keyword
            search(viewModel)
        }

        val expected = listOf("k1", "k2", "k3", "k4", "k6", "k7", "k8", "k9", "k10", "k5")
        assertEquals(expected, viewModel.searchHistory.value!!.keywordsHistory)
        // The same list must be saved as JSON under SEARCH_HISTORY.
        val stored = JsonMapper.mapper.readValue(KeyValueStore.getString("SEARCH_HISTORY"), SearchHistory::class.java)
        assertEquals(expected, stored.keywordsHistory)
    }
}
