/*
 * Opens served and local packs on the detail page and checks each action in db.json, the ObjectBox
 * store, the content resolver or the started intents. Every test starts as a guest with an empty
 * meme box. feedPack refreshes the home feed to get a served pack by name. openPage opens a pack
 * through MemeRouter from a host activity and builds the detail activity from the intent that call
 * started. Sticker actions go through openFirstSticker, which lays out the list, taps the first
 * sticker and returns the dialog's binding.
 */
package app.meme

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.StickerItemBinding2
import app.databinding.StickerItemBinding3
import app.home.MemeUploader
import app.home.StickerDialogFragment
import app.remote.AppConfigSyncJob
import app.remote.AppPrefs
import app.remote.RemoteConfigInit
import app.share.ShareDialogFragment
import app.storage.BoxStores
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.lorsavo.pictool.R
import com.lorsavo.pictool.model.Sticker
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.FragmentActivity
import app.auth.AuthManager
import app.databinding.PageBinding
import app.login.LoginFragment
import app.viewmodel.BaseActivity
import app.viewmodel.doRefresh
import backend.LocalBackend
import backend.idleMainLooper
import backend.loginTestAccount
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorsavo.pictool.meme.ZendeLixActivity
import com.lorsavo.pictool.model.Meme
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.home.HomeViewModel

/**
 * The pack detail page opened from the feed, its actions run by clicks against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PackDetailTest {
    @get:Rule
    val data = LocalBackend()

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun logout() {
        AuthManager.getInstance().userLiveData.value = null
        BoxStores.INSTANCE.memeBox.removeAll()
    }

    /**
     * db.json is read again on every call, so assertions see the latest writes.
     */
    private fun db(): JsonNode = ObjectMapper().readTree(File(data.root, "db.json"))

    private fun feedPack(name: String): Meme = runBlocking {
        val home = HomeViewModel()
        home.doRefresh<Any>(context)
        // Takes the first Meme in the feed with this name and fails if none has it.
        home.listState.value!!.data!!.filterIsInstance<Meme>().first { it.name == name }
    }

    /** Opens the pack the way the feed does and returns the detail page. */
    private fun open(pack: Meme): ZendeLixActivity = openPage(pack).get()

    private fun openPage(pack: Meme): ActivityController<ZendeLixActivity> {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The router only starts an activity; the page is then built from the captured intent, so
        // it gets the same extras the feed sends.
        MemeRouter.MemeRoutes.openZendeLix(host, pack)
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(ZendeLixActivity::class.java, intent).setup()
        idleMainLooper()
        return page
    }

    private fun confirmLatestDialog() {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Presses the visible OK button of the most recent dialog, then settles the looper.
        find(root, Button::class.java).first { it.isShown && it.text == context.getString(R.string.ok) }.performClick()
        idleMainLooper()
    }

    /** Taps the first sticker of the page and returns the sticker dialog it opens. */
    private fun openFirstSticker(activity: FragmentActivity): StickerItemBinding2 {
        val list = page(activity).recyclerView
        // The list is laid out by hand at 1080 by 1920 so its adapter binds rows before they are
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Rows are matched by binding type, and the first StickerItemBinding3 is the first sticker
        // row.
        val item = (0 until list.childCount).map { list.getChildAt(it) }
            .firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? StickerItemBinding3 }
        item.imageView.performClick()
        idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag(StickerDialogFragment.TAG) as StickerDialogFragment
        return dialog.binding as StickerItemBinding2
    }

    private fun page(activity: FragmentActivity): PageBinding =
        (activity.supportFragmentManager.findFragmentById(com.lorsavo.pictool.R.id.container) as ZendeLixFragment).binding

    @Test
    fun likeTogglesBothWays() {
        loginTestAccount()
        val pack = feedPack("Party Time")
        val activity = open(pack)
        val user = AuthManager.getInstance().userId

        page(activity).progressContainer.performClick()
        idleMainLooper()
        // likes maps each user id to the pack ids that user liked, so the second click must remove
        // this pack's entry.
        assertTrue(db()["likes"][user].any { it.asText() == pack.id })

        page(activity).progressContainer.performClick()
        idleMainLooper()
        assertTrue(db()["likes"][user].none { it.asText() == pack.id })
    }

    @Test
    fun collectTogglesBothWays() {
        loginTestAccount()
        val pack = feedPack("Party Time")
        val activity = open(pack)
        val user = AuthManager.getInstance().userId

        page(activity).collectAnimation.performClick()
        idleMainLooper()
        // collects has the same shape as likes: a user id mapped to collected pack ids.
        assertTrue(db()["collects"][user].any { it.asText() == pack.id })

        page(activity).collectAnimation.performClick()
        idleMainLooper()
        assertTrue(db()["collects"][user].none { it.asText() == pack.id })
    }

    @Test
    fun loginGateStopsAGuest() {
        val pack = feedPack("Party Time")
        val activity = open(pack)

        // As a guest, the same click opens the login sheet and writes nothing to likes.
        page(activity).progressContainer.performClick()
        idleMainLooper()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(LoginFragment.TAG))
        assertEquals(0, db()["likes"].size())
    }

    @Test
    fun reportIsStoredWithTheReason() {
        loginTestAccount()
        val pack = feedPack("Party Time")
        val activity = open(pack)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as ZendeLixFragment
        val menu = androidx.appcompat.widget.PopupMenu(activity, page(activity).moreButton)
        menu.inflate(R.menu.meme_detail_menu)

        // The report item goes straight to the fragment's menu handler, using a menu inflated from
        // the same resource, without showing the popup.
        TaskCallbackAdapter(fragment).onMenuItemClick(menu.menu.findItem(R.id.menu_report))
        idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Picks the first reason, and the stored reason must equal the first entry of
        // report_reasons.
        dialog.checkItem(0)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idleMainLooper()

        val report = db()["reports"].last()
        assertEquals(pack.id, report["id"].asText())
        assertEquals(context.resources.getStringArray(R.array.report_reasons)[0], report["reason"].asText())
    }

    @Test
    fun sharingAPackSendsItsLink() = runBlocking {
        // Syncing the config first makes appConfig and its shareLinkFormat available for the check
        // below.
        AppConfigSyncJob.sync()
        val pack = feedPack("Party Time")
        val activity = open(pack)

        page(activity).shareButton.performClick()
        idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag(ShareDialogFragment.TAG) as ShareDialogFragment
        sheet.mBinding.imageThree.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must hold both the formatted config link and the host's share path for
        // the pack's shareId.
        assertTrue(text.contains(RemoteConfigInit.appConfig!!.shareLinkFormat!!.format(pack.shareId)))
        assertTrue(text.contains(context.getString(R.string.host) + "share/" + pack.shareId))
    }

    @Test
    fun sharingAStickerSendsItsImage() {
        val activity = open(feedPack("Party Time"))

        openFirstSticker(activity).mboundView5.performClick()
        idleMainLooper()

        // The click ends in a chooser that wraps a send intent carrying an image stream URI.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun savingAStickerAddsItToTheGallery() {
        val activity = open(feedPack("Party Time"))
        // Inserts are counted before the click, so only the one made by saving is checked.
        val before = shadowOf(context.contentResolver).insertStatements.size

        openFirstSticker(activity).mboundView4.performClick()
        idleMainLooper()

        val inserts = shadowOf(context.contentResolver).insertStatements.drop(before)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.single().uri)
        assertEquals("image/png", inserts.single().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    @Test
    fun copyingAStickerPutsItInMyPack() {
        val target = localPack("Mine", 3)
        val activity = open(feedPack("Party Time"))

        openFirstSticker(activity).mboundView6.performClick()
        idleMainLooper()
        // the sheet lists my packs; picking one runs the sheet's callback
        ViewModelProvider(activity).get(MemeViewModel::class.java).openZendeLix(activity, target)
        // Once the callback has run, settling lets the copied sticker be stored.
        idleMainLooper()

        val stored = BoxStores.INSTANCE.memeBox.get(target.localMid)
        // 3 stickers plus the copy gives 4, and the pack is marked changed.
        assertEquals(4, stored.stickers.size)
        assertTrue(stored.hasChanged)
    }

    @Test
    fun deletingAStickerOfMyPackAfterConfirming() {
        val pack = localPack("Mine", 4)
        val activity = open(pack)

        openFirstSticker(activity).mboundView7.performClick()
        idleMainLooper()
        // Before confirming, the count is still 4, so the delete waits for the dialog.
        assertEquals(4, BoxStores.INSTANCE.memeBox.get(pack.localMid).stickers.size)
        confirmLatestDialog()

        assertEquals(3, BoxStores.INSTANCE.memeBox.get(pack.localMid).stickers.size)
    }

    @Test
    fun packOfMoreThan30StickersOffersTheSplit() {
        // 31 stickers is more than 30, so opening the page at once shows the split reminder.
        open(localPack("Big", 31))

        val root = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(find(root, TextView::class.java).any { it.text == context.getString(R.string.meme_split_remind) })
    }

    @Test
    fun leavingAnEditedOwnPackUploadsItOnlyWithAnId() {
        loginTestAccount()
        AppPrefs.autoSync = true
        val uploaded = localPack("Uploaded", 3)
        assertTrue(runBlocking { MemeUploader.uploadMemeToServer(uploaded, ZendeLixViewModel().progress) })
        uploaded.name = "Renamed"
        uploaded.hasChanged = true
        uploaded.saveToObjectBox()
        val neverUploaded = localPack("Never uploaded", 3)
        // The meme count must not grow after leaving both pages, so a pack without an id is not
        // uploaded on leaving.
        val packsBefore = db()["memes"].size()

        // Each page goes through pause, stop and destroy, which with autoSync on syncs an edited
        // own pack.
        openPage(uploaded).pause().stop().destroy()
        openPage(neverUploaded).pause().stop().destroy()

        // The rename must reach the server within servedName's 20 tries.
        assertEquals("Renamed", servedName(uploaded.shareId!!, "Renamed"))
        assertEquals(packsBefore, db()["memes"].size())
    }
}
