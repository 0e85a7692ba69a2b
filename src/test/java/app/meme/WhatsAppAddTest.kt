/*
 * Drives a meme pack's detail page under Robolectric against the LocalBackend rule. Each test
 * fetches a served pack and may alter it before opening. It then opens the page through
 * MemeRouter, taps a bound view, and pumps the main looper with idle(). The add test checks
 * several things: each sticker is cached as a 512×512 WebP, the tray as a 96×96 PNG, and one
 * enable-sticker-pack intent goes to the com.whatsapp package. It also checks that
 * StickerContentProvider answers metadata, sticker-list and asset queries for the pack. The
 * RESULT_OK reply is replayed last, after which the pack's download count in db.json must be one
 * higher.
 */
package app.meme

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ZendeLixBinding
import app.viewmodel.BaseActivity
import backend.LocalBackend
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorsavo.pictool.R
import com.lorsavo.pictool.meme.ZendeLixActivity
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.util.UnlockManager
import com.lorsavo.pictool.whatsapp.StickerContentProvider
import java.io.File
import java.io.FileInputStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stickerpack.StickerIntents

/**
 * Adding a served pack to WhatsApp, the sticker provider's answers, the sticker-count rule and the
 * rewarded-ad unlock, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhatsAppAddTest {
    /**
     * JUnit rule for the local backend; its root directory holds the db.json that downloads()
     * reads.
     */
    @get:Rule
    val data = LocalBackend()

    /**
     * A getter, so each use fetches the current Robolectric application instead of one captured
     * when the test instance was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun installWhatsApp() {
        // Registers an enabled com.whatsapp package before each test, so the shadow package
        // manager reports it installed.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true }
        })
    }

    private fun idle() {
        // Twenty rounds of 200 ms looper time plus a real 100 ms sleep, about 4 s of fake and 2 s
        // of real time, so work on other threads can finish and post back to the main thread.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
        }
    }

    /**
     * Takes the pack by name from the backend's hot-memes list; first throws
     * NoSuchElementException if no served pack has that name, and the !! calls throw on a missing
     * body.
     */
    private fun servedPack(name: String): Meme = runBlocking {
        ZendeLixViewModel().apiService.getHotMemes(null, null).data!!.data!!.first { it.name == name }
    }

    /** Opens the pack's detail page the way the feed does. */
    private fun open(pack: Meme): ZendeLixActivity {
        // A started BaseActivity acts as the caller; the intent the router starts from it is
        // replayed to build the detail activity, so the pack arrives exactly as the router packed
        // it.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        MemeRouter.MemeRoutes.openZendeLix(host, pack)
        val activity = Robolectric.buildActivity(ZendeLixActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        return activity
    }

    /**
     * Throws ClassCastException if R.id.container holds another fragment or binding type.
     */
    private fun page(activity: FragmentActivity): ZendeLixBinding =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as ZendeLixFragment).binding as ZendeLixBinding

    /**
     * ViewModelProvider(activity) returns the activity-scoped instance, so this is the pack the
     * page shows; !! throws if none was set.
     */
    private fun shown(activity: FragmentActivity): Meme =
        ViewModelProvider(activity).get(ZendeLixViewModel::class.java).meme.value!!

    /**
     * nextStartedActivityForResult removes one intent per call and gives null when none remain,
     * which ends the sequence; the pending intents are thereby drained, and a second call returns
     * an empty list.
     */
    private fun addIntents(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
            .filter { it.action == StickerIntents.ACTION_ENABLE_STICKER_PACK }.toList()

    /**
     * path() and asLong() give 0 when the id has no entry, so a never-downloaded pack counts as 0.
     */
    private fun downloads(id: String): Long =
        ObjectMapper().readTree(File(data.root, "db.json")).get("downloads").path(id).asLong()

    private fun file(uri: String?) = File(Uri.parse(uri).path!!)

    /**
     * With inJustDecodeBounds set, decoding only fills outWidth, outHeight and outMimeType on the
     * returned options; NATIVE graphics mode makes them real values.
     */
    private fun bounds(file: File) = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        val bytes = file.readBytes()
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, this)
    }

    @Test
    fun addWritesTheCacheSendsTheIntentAndReportsTheDownload() {
        val before = downloads(servedPack("Happy Cats").id!!)
        val activity = open(servedPack("Happy Cats"))

        // The tap starts caching and the intent asynchronously, so idle() must run before any
        // check.
        page(activity).mboundView12.performClick()
        idle()

        val pack = shown(activity)

        // An empty sticker list would pass this loop without checking anything.
        pack.stickers.forEach {
            val size = bounds(file(it.localUri))
            assertTrue(it.localUri!!.contains("/stickers/"))
            assertEquals(listOf("image/webp", 512, 512), listOf(size.outMimeType, size.outWidth, size.outHeight))
        }
        val tray = bounds(file(pack.trayUri))
        assertEquals(listOf("image/png", 96, 96), listOf(tray.outMimeType, tray.outWidth, tray.outHeight))

        val sent = addIntents(activity).single()
        // This string is the identifier in the intent extra and in every provider URI below.
        val identifier = pack.localMid.toString()
        assertEquals(StickerIntents.ACTION_ENABLE_STICKER_PACK, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals(identifier, sent.getStringExtra(StickerIntents.EXTRA_STICKER_PACK_ID))
        assertEquals(StickerContentProvider.AUTHORITY, sent.getStringExtra(StickerIntents.EXTRA_STICKER_PACK_AUTHORITY))

        // WhatsApp's queries for the pack
        val base = "content://${StickerContentProvider.AUTHORITY}"
        // Metadata for the identifier must give one row whose icon name is <identifier>.png.
        context.contentResolver.query(Uri.parse("$base/metadata/$identifier"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Happy Cats", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("$identifier.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        val names = ArrayList<String>()
        // Names are collected in cursor order, so they must match the pack's stickers one for one
        // and in order.
        context.contentResolver.query(Uri.parse("$base/stickers/$identifier"), null, null, null, null)!!.use {
            while (it.moveToNext()) names.add(it.getString(it.getColumnIndexOrThrow("sticker_file_name")))
        }
        assertEquals(pack.stickers.map { it.whatsAppName }, names)
        // The first sticker's asset must stream exactly the bytes of its cached file.
        val asset = context.contentResolver.openAssetFileDescriptor(Uri.parse("$base/stickers_asset/$identifier/${names[0]}"), "r")!!
        assertArrayEquals(file(pack.stickers[0].localUri).readBytes(), FileInputStream(asset.fileDescriptor).readBytes())

        // Replays a RESULT_OK reply to the sent intent; the count is checked only after this and
        // an idle.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(before + 1, downloads(pack.id!!))
    }

    @Test
    fun packOfFewerThanThreeStickersIsRefused() {
        // The test expects the pack to hold fewer than three stickers once removeAt(0) drops one.
        val activity = open(servedPack("Grumpy Cats").apply { stickers.removeAt(0) })

        page(activity).mboundView12.performClick()
        idle()

        assertEquals(context.getString(R.string.hint_min_3), ShadowToast.getTextOfLatestToast())
        // A refused pack caches nothing, so every localUri is still null.
        assertTrue(shown(activity).stickers.all { it.localUri == null })
        assertTrue(addIntents(activity).isEmpty())
    }

    @Test
    fun unlockAsksForTheRewardedAdWhichDoesNotFill() {
        // Forced locked before opening, so the page offers the unlock path.
        val activity = open(servedPack("Hearts and Love").apply { locked = 1 })
        val pack = shown(activity)
        assertEquals(1, pack.locked)

        page(activity).mboundView13.performClick()
        idle()

        assertEquals("Fail to show ads!", ShadowToast.getTextOfLatestToast())
        // pack was read before the tap, so this shows the same instance was unlocked in place.
        assertEquals(0, pack.locked)
        assertEquals(100, UnlockManager.unlocks["meme_${pack.id}"])
    }
}
