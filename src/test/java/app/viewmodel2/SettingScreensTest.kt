/*
 * Exercises the settings, feedback, rate, about, web-page and developer screens under Robolectric,
 * with LocalBackend's folder as the server's storage. Each test builds an activity, finds its data
 * binding through bindingOf, lets settle() run pending work, then acts on views and checks stored
 * values, toasts or the next started activity. Feedback is checked by reading db.json from the
 * rule's root folder.
 */
package app.viewmodel2

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ActionButtonBinding
import app.databinding.HomeMenuBinding
import app.databinding.ImagePickerBinding
import app.databinding.ItemAppBinding
import app.databinding.SettingFragmentBinding
import app.rate.RateClickHandler
import app.rate.RateHelper
import app.remote.AppConfigSyncJob
import app.remote.AppPrefs
import app.remote.RemoteConfigInit
import app.storage.KeyValueStore
import backend.LocalBackend
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorsavo.pictool.LauncherActivity
import com.lorsavo.pictool.MainTabActivity
import com.lorsavo.pictool.R
import com.lorsavo.pictool.export.TestExportWebpActivity
import com.lorsavo.pictool.setting.AboutActivity
import com.lorsavo.pictool.setting.FeedbackActivity
import com.lorsavo.pictool.setting.SettingActivity
import com.lorsavo.pictool.test.TestApiActivity
import com.lorsavo.pictool.test.TestWidgetActivity
import com.lorsavo.pictool.webview.WebViewActivity
import feedback.ImagePickedConsumer
import im.delight.android.webview.AdvancedWebView
import java.io.File
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Settings, feedback, rate, about, web page and the developer screens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingScreensTest {
    @get:Rule
    val data = LocalBackend()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Thirty rounds, each moving the main looper's clock 200 ms and sleeping 50 ms of real time,
     * so work on other threads can post back and delayed tasks up to 6 s ahead run.
     */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    /**
     * The content frame's first child is the inflated layout root; T is taken from the call site
     * unchecked, and a layout not made by data binding makes the !! throw.
     */
    private fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
        DataBindingUtil.findBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    private fun storedFeedback(): JsonNode {
        val db = File(data.root, "db.json")
        // path() yields a missing node when there is no feedback key, and both that and the empty
        // array report size 0, so no stored feedback counts as none.
        return if (db.exists()) ObjectMapper().readTree(db).path("feedback") else ObjectMapper().createArrayNode()
    }

    /**
     * Parses the size label: "3.25MB" gives 3.25.
     */
    private fun cacheMegabytes(binding: SettingFragmentBinding) =
        binding.mboundView6.text.toString().removeSuffix("MB").toDouble()

    @Test
    fun settingSwitchesStoreTheirPreferences() {
        // The store and AppPrefs are both set opposite to what the switches then set, so each
        // assertion can only pass if the switch wrote the new value.
        KeyValueStore.putBoolean("useSystemPicker", false)
        KeyValueStore.putBoolean("autoSync", true)
        AppPrefs.useSystemPicker = false
        AppPrefs.autoSync = true
        val binding = bindingOf<SettingFragmentBinding>(Robolectric.buildActivity(SettingActivity::class.java).setup().get())
        settle()

        binding.firstSwitch.isChecked = true
        binding.switchButton.isChecked = false

        assertTrue(AppPrefs.useSystemPicker)
        assertTrue(KeyValueStore.kv.a("useSystemPicker", false))
        assertFalse(AppPrefs.autoSync)
        assertFalse(KeyValueStore.kv.a("autoSync", true))
    }

    @Test
    fun clearCacheAfterBrowsingTheFeedsEmptiesTheImageCacheAndTheSizeDrops() {
        Robolectric.buildActivity(MainTabActivity::class.java).setup()
        settle()
        val images = File(context.cacheDir, "image_manager_disk_cache")
        // The feed screen's run must have left more than one entry in the image cache folder.
        assertTrue(images.list().orEmpty().size > 1)
        // Adds 3 MiB (3 145 728 bytes) so the drop after clearing can be measured against a known
        // amount.
        File(images, "entry.0").writeBytes(ByteArray(3 * 1024 * 1024))
        val binding = bindingOf<SettingFragmentBinding>(Robolectric.buildActivity(SettingActivity::class.java).setup().get())
        settle()
        val before = cacheMegabytes(binding)
        assertTrue(before >= 3.0)

        binding.mboundView5.performClick()
        settle()

        assertTrue(images.list().isNullOrEmpty())
        // The shown size must fall by at least the 3 MB written above.
        assertTrue(cacheMegabytes(binding) <= before - 3.0)
    }

    @Test
    fun privacyRowShowsTheConfiguredPrivacyPageInTheApp() {
        // The config sync runs first so appConfig carries the privacy URL the row opens.
        runBlocking { AppConfigSyncJob.sync() }
        val url = RemoteConfigInit.appConfig!!.privacyPolicyWebsite!!
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settle()

        bindingOf<SettingFragmentBinding>(settings).mboundView7.performClick()

        // The row's start is only recorded, and WebViewActivity is then built from it by hand.
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        val webView = findWebView(page.window.decorView)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    /**
     * Depth-first search of the view tree that returns the first AdvancedWebView, or null when
     * there is none.
     */
    private fun findWebView(view: View): AdvancedWebView? = when (view) {
        is AdvancedWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun feedbackWithoutTextIsRefusedAndNothingIsSent() {
        val binding = bindingOf<ImagePickerBinding>(Robolectric.buildActivity(FeedbackActivity::class.java).setup().get())
        settle()

        binding.submitButton.performClick()
        settle()

        assertEquals("Write your feedback please.", ShadowToast.getTextOfLatestToast())
        // Nothing may reach the backend's feedback list when the text is empty.
        assertEquals(0, storedFeedback().size())
    }

    @Test
    fun feedbackWithTextAndAnImageReachesTheBackend() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val binding = bindingOf<ImagePickerBinding>(activity)
        settle()
        val image = File(context.cacheDir, "shot.png")
        image.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Hands the file's URI to the view model the way a finished image pick would, before the
        // text is typed.
        ImagePickedConsumer(binding.feedbackViewModel).accept(listOf(Uri.fromFile(image)))
        binding.editText.setText("Stickers load slowly")
        binding.submitButton.performClick()
        settle()

        val sent = storedFeedback()
        assertEquals(1, sent.size())
        assertEquals("Stickers load slowly", sent[0]["content"].asText())
        assertEquals(1, sent[0]["images"].size())
        // The screen finishes after a successful send.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ratingOpensTheStorePageAndStopsTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = RateHelper.getInstance(activity)

        // -1 is DialogInterface.BUTTON_POSITIVE, the dialog's agree button.
        RateClickHandler(activity, helper.cache, helper.launcher).handler.onClick(null, -1)

        assertEquals("market://details?id=" + context.packageName, shadowOf(activity).nextStartedActivity.dataString)
        // Agreeing must clear the flag in the rate library's own prefs file, so the dialog is not
        // shown again.
        assertFalse(context.getSharedPreferences("androidrate_pref_file", 0).getBoolean("androidrate_is_agree_show_dialog", true))
    }

    @Test
    fun aboutShowsTheBuildAndItsIconCloses() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val binding = bindingOf<ItemAppBinding>(about)
        settle()

        assertEquals("1.5.5_2022/08/20-11:27", binding.title.text.toString())
        // The app icon acts as the screen's close control.
        binding.appIcon.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun launcherMenuButtonsOpenTheDeveloperScreens() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        settle()
        val started = shadowOf(launcher)
        // Empties the queue of activities the launcher started while setting up, so the next
        // entries come from the clicks.
        while (started.nextStartedActivity != null) {
        }
        val menu = launcher.binding as HomeMenuBinding

        menu.widgetTestButton.performClick()
        assertEquals(TestWidgetActivity::class.java.name, started.nextStartedActivity.component!!.className)
        menu.cardWebp.performClick()
        assertEquals(TestExportWebpActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun apiTestScreenShowsWhatTheBackendServed() {
        val activity = Robolectric.buildActivity(TestApiActivity::class.java).setup().get()
        val binding = bindingOf<ActionButtonBinding>(activity)
        settle()

        binding.button.performClick()
        settle()

        // The toast names a positive pack count with no leading zero, such as "12 packs".
        assertTrue(ShadowToast.getTextOfLatestToast().matches(Regex("[1-9][0-9]* packs")))
    }
}
