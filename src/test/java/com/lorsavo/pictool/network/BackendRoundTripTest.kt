package com.lorsavo.pictool.network

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.meme.find
import app.meme.collectMeme
import app.viewmodel.doRefresh
import backend.LocalBackend
import backend.idleMainLooper
import backend.loginTestAccount
import com.lorsavo.pictool.MainTabActivity
import com.lorsavo.pictool.meme.MyCollectionActivity
import com.lorsavo.pictool.R
import com.lorsavo.pictool.model.Meme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.home.HomeViewModel
import app.meme.ZendeLixViewModel

/**
 * The app's list and write jobs against the backend stand-in, started on the port R.string.host names.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {
    @get:Rule
    val data = LocalBackend()

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeFeedShowsTheServersPacksInHotOrder() = runBlocking {
        val home = HomeViewModel()
        home.doRefresh<Any>(context)
        val packs = home.listState.value!!.data!!.filterIsInstance<Meme>()
        assertEquals(listOf("Happy Cats", "Grumpy Cats", "Hearts and Love", "Party Time", "Good Morning Sun"),
            packs.map { it.name })
        assertFalse(home.listState.value!!.hasMore)
        // Image URLs are expected to be built on the same host string the app talks to, followed
        // by image/.
        assertTrue(packs.first().stickers.first().imageUrl!!.startsWith(context.getString(R.string.host) + "image/"))
    }

    @Test
    fun collectedPacksAreListedInMyCollectionOpenedFromTheDrawer() = runBlocking {
        // Logs in first, so the collect calls carry the saved user and token.
        loginTestAccount()
        val home = HomeViewModel()
        home.doRefresh<Any>(context)
        val packs = home.listState.value!!.data!!.filterIsInstance<Meme>().filter { it.name == "Party Time" || it.name == "Happy Cats" }
        val detail = ZendeLixViewModel()
        packs.forEach { collectMeme(it, detail) }
        assertTrue(packs.all { it.has_collected })

        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_collection, 0)
        // The drawer action only starts the page, so the started intent is taken from the shadow
        // and built into the activity by hand.
        val page = Robolectric.buildActivity(MyCollectionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(rowTexts(page).containsAll(listOf("Happy Cats", "Party Time")))

        // Back, uncollect one, and open it again: the page starts from the cached first page, then refreshes.
        page.finish()
        // Collecting a pack that is already collected is expected to drop it from the collection.
        collectMeme(packs.first { it.name == "Happy Cats" }, detail)
        main.binding.navView.menu.performIdentifierAction(R.id.nav_collection, 0)
        val again = Robolectric.buildActivity(MyCollectionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = rowTexts(again)
        assertTrue(rows.contains("Party Time") && !rows.contains("Happy Cats"))
    }

    /** Lets the page load, lays it out on a phone-sized screen and returns the texts its list rows show. */
    private fun rowTexts(page: Activity): List<String> {
        idleMainLooper()
        val root = page.window.decorView
        // Without an exact measure and layout, the RecyclerView has no size and binds no rows, so
        // no row texts would be found; 1080 by 1920 stands for a phone screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return find(find(root, RecyclerView::class.java).single(), TextView::class.java).filter { it.isShown }.map { it.text.toString() }
    }
}
