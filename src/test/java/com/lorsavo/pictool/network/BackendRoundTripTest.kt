package com.lorsavo.pictool.network

import app.meme.MyCollectionViewModel
import app.meme.collectMeme
import app.viewmodel.doRefresh
import backend.LocalBackend
import com.lorsavo.pictool.R
import com.lorsavo.pictool.model.Meme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.home.HomeViewModel
import app.meme.ZendeLixViewModel

/**
 * The app's list and write jobs against the backend stand-in, started on the port R.string.host names.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {
    @get:Rule
    val data = LocalBackend()

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeFeedShowsTheServersPacksInHotOrder() = runBlocking {
        val home = HomeViewModel()
        home.doRefresh<Any>(context)
        val packs = home.listState.value!!.data!!.filterIsInstance<Meme>()
        assertEquals(listOf("Happy Cats", "Grumpy Cats", "Hearts and Love", "Party Time", "Good Morning Sun"),
            packs.map { it.name })
        assertFalse(home.listState.value!!.hasMore)
        assertTrue(packs.first().stickers.first().imageUrl!!.startsWith(context.getString(R.string.host) + "image/"))
    }

    @Test
    fun collectingAPackPutsItInMyCollection() = runBlocking {
        val home = HomeViewModel()
        home.doRefresh<Any>(context)
        val pack = home.listState.value!!.data!!.filterIsInstance<Meme>().first { it.name == "Party Time" }
        val detail = ZendeLixViewModel()
        detail.meme.value = pack

        collectMeme(pack, detail)

        assertTrue(pack.has_collected)
        val mine = MyCollectionViewModel()
        mine.doRefresh<Any>(context)
        assertEquals(listOf("Party Time"), mine.listState.value!!.data!!.filterIsInstance<Meme>().map { it.name })
    }
}
