/*
 * Drives my packs through view models, actions and screens, then reads the results from the
 * ObjectBox meme box and from the backend's db.json under the rule's root. Each test starts with
 * no user and an empty box, so names can pick out packs. Packs are mostly built with localPack.
 * After each step the main looper is settled with idleMainLooper, because some effects, such as
 * uploads and syncs, land only then.
 */
package app.meme

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.auth.AuthManager
import app.home.MemeUploader
import app.remote.AppPrefs
import app.storage.BoxStores
import app.viewmodel.BaseActivity
import app.viewmodel.doRefresh
import backend.LocalBackend
import backend.idleMainLooper
import backend.loginTestAccount
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorsavo.pictool.R
import com.lorsavo.pictool.lib.base.BaseResult
import com.lorsavo.pictool.meme.MemeActivity
import com.lorsavo.pictool.meme.ZendeLixActivity
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.model.MemeEntityInfo
import com.lorsavo.pictool.model.Project
import com.lorsavo.pictool.model.Sticker
import io.objectbox.query.QueryBuilder
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selection.StickerSelection
import ui.dialog.TextDialogModel
import ui.home.HomeViewModel

/**
 * My packs (create, list, delete, edit, split, publish) against ObjectBox and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyPacksTest {
    @get:Rule
    val data = LocalBackend()

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetAccountAndPacks() {
        AuthManager.getInstance().userLiveData.value = null
        BoxStores.INSTANCE.memeBox.removeAll()
    }

    /**
     * Exact, case-sensitive match on the name; the tests rely on each name being unique in a fresh
     * box.
     */
    private fun packsNamed(name: String): List<Meme> =
        BoxStores.INSTANCE.memeBox.query().equal(MemeEntityInfo.name, name, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()

    @Test
    fun newPackDialogStoresAGuestPackAndOpensIt() {
        val activity = Robolectric.buildActivity(MemeActivity::class.java).setup().get()
        // A bare MemeViewModel drives the dialog on the activity; no ViewModelProvider is
        // involved.
        val viewModel = MemeViewModel()

        viewModel.showPackNameDialog(activity)
        idleMainLooper()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        find(root, EditText::class.java).single().setText("Cats")
        find(root, Button::class.java).first { it.isShown && it.text == context.getString(R.string.ok) }.performClick()
        idleMainLooper()

        val pack = packsNamed("Cats").single()
        // With no user logged in, the new pack is owned by GUEST and uses the bundled tray asset.
        assertEquals("GUEST", pack.uId)
        assertEquals("file:///android_asset/image/tray.png", pack.trayUri)
        assertTrue(pack.isLocal && pack.hasChanged)
        // Confirming the name also starts ZendeLixActivity for the new pack.
        assertEquals(ZendeLixActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun myPacksScreenListsStoredPacks() {
        localPack("Listed", 4)
        val root = Robolectric.buildActivity(MemeActivity::class.java).setup().get().window.decorView
        // The decor view is measured and laid out at 1080 by 1920 so the list binds its rows
        // before the texts are searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        idleMainLooper()
        assertTrue(find(root, TextView::class.java).any { it.isShown && it.text == "Listed" })
        // The empty-list text must stay hidden once a pack exists.
        assertFalse(find(root, TextView::class.java).any { it.isShown && it.text == context.getString(R.string.srl_content_empty) })
    }

    @Test
    fun defaultPackIsMadeOnceOnDemand() {
        val first = MemeViewModel().getOrCreateDefaultMeme(context)
        val again = MemeViewModel().getOrCreateDefaultMeme(context)
        // The same localMid from both calls and a single stored entry show that the second call
        // finds the first pack rather than making another.
        assertEquals(first.localMid, again.localMid)
        assertEquals(1, packsNamed(context.getString(R.string.default_name)).size)
    }

    @Test
    fun guestPacksPassToTheUserOnLogin() = runBlocking {
        localPack("Guest pack", 1)
        // Login comes after the pack is stored, so the refresh must move the GUEST pack to the new
        // user id and list it.
        loginTestAccount()

        val viewModel = MemeViewModel()
        viewModel.doRefresh<Any>(context)

        val listed = viewModel.listState.value!!.data!!.filterIsInstance<Meme>()
        assertEquals(listOf("Guest pack"), listed.map { it.name })
        assertEquals(AuthManager.getInstance().userId, packsNamed("Guest pack").single().uId)
    }

    @Test
    fun renameAuthorAndSplitAreStored() {
        // 65 stickers split into packs of at most 30 gives 30, 30 and 5, all carrying the new name
        // and author.
        val pack = localPack("Big pack", 65)
        // hasChanged is cleared first, so the final check proves one of the actions set it again.
        pack.hasChanged = false
        val detail = ZendeLixViewModel()
        detail.meme.value = pack
        val name = TextDialogModel().apply { textLiveData.value = "Renamed" }
        val author = TextDialogModel().apply { textLiveData.value = "Ann" }

        SaveNameAction(detail, name).invoke()
        SaveAuthorAction(detail, author).invoke()
        SplitMemeAction(detail, context).invoke()
        idleMainLooper()

        val stored = packsNamed("Renamed")
        // Sorting makes the check independent of the order the query returns the three packs.
        assertEquals(listOf(30, 30, 5), stored.map { it.stickers.size }.sortedDescending())
        assertTrue(stored.all { it.author == "Ann" })
        assertTrue(BoxStores.INSTANCE.memeBox.get(pack.localMid).hasChanged)
    }

    @Test
    fun reorderedStickersKeepTheirNewOrder() {
        val pack = localPack("Ordered", 3)
        val detail = ZendeLixViewModel()
        detail.meme.value = pack
        val reversed = pack.stickers.reversed()

        // The selection holds the stickers reversed, and saving must store that order.
        detail.stickerSaveHandler(StickerSelection(reversed))

        val stored = BoxStores.INSTANCE.memeBox.get(pack.localMid)
        // sortSticker runs before the comparison so the stored stickers are read in their saved
        // order.
        stored.sortSticker()
        assertEquals(reversed.map { it.localUri }, stored.stickers.map { it.localUri })
    }

    @Test
    fun trayFromTheEditorIsStoredAsASmallImage() = runBlocking {
        val pack = localPack("Tray", 1)
        pack.hasChanged = false
        val detail = ZendeLixViewModel()
        detail.meme.value = pack

        // Project 7 points at the first sticker's file, and the coroutine runs inline in
        // runBlocking's scope.
        AddTrayCoroutine(detail, BaseResult.success(Project(7, localUri = pack.stickers[0].localUri)), null).invoke(this)

        val stored = BoxStores.INSTANCE.memeBox.get(pack.localMid)
        assertEquals(7L, stored.localTrayPid)
        assertTrue(stored.hasChanged)
        // The 8-pixel sticker comes back as a tray 96 pixels wide, so the tray image is rescaled
        // when stored.
        assertEquals(96, BitmapFactory.decodeFile(Uri.parse(stored.trayUri).path).width)
    }

    @Test
    fun publishAddsNewItemsThenUpdatesKnownOnes() = runBlocking {
        loginTestAccount()
        val pack = localPack("Published", 3)
        val detail = ZendeLixViewModel()
        detail.meme.value = pack

        // The first upload creates the pack and its stickers on the server and writes their ids
        // and a shareId back onto the local objects.
        assertTrue(MemeUploader.uploadMemeToServer(pack, detail.progress))
        val id = pack.id!!
        val stickerIds = pack.stickers.map { it.id!! }
        assertNotNull(pack.shareId)
        val served = MemeUploader.memeService.getZendeLix(pack.shareId!!).data!!
        assertEquals("Published", served.name)
        assertEquals(3, served.stickers.size)
        // Every served image URL starts with the host string, so the images point at the server
        // and not at the local files.
        assertTrue(served.stickers.all { it.imageUrl!!.startsWith(context.getString(R.string.host)) })

        pack.name = "Published again"
        pack.hasChanged = true
        assertTrue(MemeUploader.uploadMemeToServer(pack, detail.progress))
        // A second upload keeps the pack id and every sticker id, so known items are updated
        // instead of being added again.
        assertEquals(id, pack.id)
        assertEquals(stickerIds, pack.stickers.map { it.id })
        assertEquals("Published again", MemeUploader.memeService.getZendeLix(pack.shareId!!).data!!.name)
    }

    @Test
    fun copiedStickersOfAServedPackArePublishedAsMineAndSyncedOnLeaving() {
        loginTestAccount()
        // Turning autoSync on makes leaving the detail page push the edited pack.
        AppPrefs.autoSync = true
        val home = HomeViewModel()
        runBlocking { home.doRefresh<Any>(context) }
        val served = home.listState.value!!.data!!.filterIsInstance<Meme>().first { it.name == "Happy Cats" }
        val sources = served.stickers.map { it.id }
        val mine = localPack("Copies", 0)
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Each served sticker is copied into mine, and the action may start activities on host.
        served.stickers.toList().forEach { StickerMoveOrSaveAction(false, ZendeLixViewModel(), served, it, host).invoke(mine) }

        // generateSequence drains host's started activities until null; the last one is the intent
        // that opens the detail page.
        val page = Robolectric.buildActivity(ZendeLixActivity::class.java, generateSequence { shadowOf(host).nextStartedActivity }.last()).setup()
        val fragment = page.get().supportFragmentManager.findFragmentById(R.id.container) as ZendeLixFragment
        val detail = fragment.viewModel
        fragment.binding.uploadButton.performClick()
        // Settles up to 20 times until the upload gives the pack an id.
        repeat(20) { if (detail.meme.value!!.id == null) idleMainLooper() }
        val pack = detail.meme.value!!
        assertNotNull(pack.id)
        val db = ObjectMapper().readTree(File(data.root, "db.json"))
        val me = AuthManager.getInstance().userId
        assertEquals(me, db["memes"][pack.id!!]["uId"].asText())
        val stickers = db["memes"][pack.id!!]["stickers"].map { db["stickers"][it.asText()] }
        // Each copied sticker records its served source as parentId, in the same order, and is
        // owned by the current user.
        assertEquals(sources, stickers.map { it["parentId"].asText() })
        assertTrue(stickers.all { it["uId"].asText() == me })

        SaveNameAction(detail, TextDialogModel().apply { textLiveData.value = "Copies renamed" }).invoke()
        // Destroying the page after the rename triggers the sync, and servedName waits until the
        // server shows the new name.
        page.pause().stop().destroy()
        assertEquals("Copies renamed", servedName(pack.shareId!!, "Copies renamed"))
    }

    @Test
    fun deleteCallsTheServerOnlyForUploadedPacks() = runBlocking {
        loginTestAccount()
        val uploaded = localPack("Uploaded", 1)
        assertTrue(MemeUploader.uploadMemeToServer(uploaded, ZendeLixViewModel().progress))
        val local = localPack("Local", 1)
        val viewModel = MemeViewModel()

        MemeViewModel.DeleteMemeAction(local, viewModel, null).invoke()
        assertTrue(packsNamed("Local").isEmpty())
        assertFalse(MemeUploader.memeService.getZendeLix(uploaded.shareId!!).hasError)

        MemeViewModel.DeleteMemeAction(uploaded, viewModel, null).invoke()
        idleMainLooper()
        assertTrue(packsNamed("Uploaded").isEmpty())
        // After its delete, the server returns no data for the uploaded pack's shareId.
        assertNull(MemeUploader.memeService.getZendeLix(uploaded.shareId!!).data)
    }
}
