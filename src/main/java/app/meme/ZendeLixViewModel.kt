/*
 * Backs a screen for one meme sticker pack held in meme, and drives editing its stickers,
 * downloading it and adding it to WhatsApp. addToWhatsApp downloads each sticker and the pack on
 * the IO dispatcher, stores them in the object boxes, notifies the sticker content provider and
 * then calls sendToWhatsApp. An interstitial ad may open one second later in a separate coroutine.
 * The flags adInProgress and pendingWhatsAppAdd link the two: while the ad is open, sendToWhatsApp
 * only records the request, and dismissing the ad replays it. Editor screens open through the
 * "/editor/project" route, with an ActivityResultRequest whose requestCode matches the navigation
 * call to the later subscriber.
 */
package app.meme

import events.AdEventCallback
import adconfig.AdSwitch
import app.ads.ActionDispatcher
import app.ads.AdsManager
import app.ads.RewardAdManager
import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.meme.api.MemeApi
import appcontext.AppContextHolder
import app.viewmodel.ActivityRequest as ActivityResultRequest
import app.viewmodel.BaseViewModel2
import app.viewmodel.StateLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.model.StatisticsManager
import com.lorsavo.pictool.model.Meme
import com.lorsavo.pictool.model.Sticker
import com.lorsavo.pictool.network.RetrofitFactory
import com.lorsavo.pictool.whatsapp.StickerContentProvider
import app.remote.RemoteConfigInit as AppConfigHolder
import coroutine.CoroutineHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.dialog.ProgressInfo
import rx.ErrorLogger
import selection.StickerSelection
import stickerpack.StickerIntents
import stickerpack.WhatsAppChecks
import app.home.MemeUploader
import app.storage.BoxStores
import util.Utils as AndroidUtils

class ZendeLixViewModel : BaseViewModel2() {
    companion object {
        @JvmField
        val INITIAL_VALUE = 0

        /**
         * The companion's init block runs once, when the class is first loaded, so the reward ad
         * load and the interstitial request happen before any instance exists and are not repeated
         * for each screen. bannerInterMode falls back to 0 when the remote config is null.
         */
        init {
            RewardAdManager.load(AppContextHolder.context, null)
            AdsManager.showInterstitialForType(
                AppContextHolder.context, AppConfigHolder.appConfig?.bannerInterMode ?: 0, true, null, 24
            )
        }
    }

    @JvmField
    val meme = StateLiveData<Meme>()
    @JvmField
    val loading2 = StateLiveData(false)
    @JvmField
    val anchorView = StateLiveData<View>()
    /**
     * Set true by the interstitial's onOpened and false by onDismissed; while true, sendToWhatsApp
     * defers instead of launching WhatsApp.
     */
    var adInProgress = false
    /**
     * Records that sendToWhatsApp was called while an ad was showing, so onDismissed can call it
     * once afterwards.
     */
    var pendingWhatsAppAdd = false
    /**
     * Replaces the pack's stickers with the selected items, each cast to Sticker, so a non-Sticker
     * item throws. It marks the pack changed so publishInner will upload it, persists it and
     * refreshes observers. When meme holds no value, only the refresh runs.
     */
    @JvmField
    val stickerSaveHandler = { e: StickerSelection ->
        meme.value?.stickers = e.items.map { it as Sticker }.toMutableList()
        meme.value?.hasChanged = true
        meme.value?.saveToObjectBox()
        meme.refresh()
    }
    val apiService = RetrofitFactory.INSTANCE.getRetrofit().create(MemeApi::class.java)
    @JvmField
    var adDisabled: Boolean = false

    /**
     * loading2 is set on the caller's thread before the suspend overload starts, so the UI shows
     * loading at once.
     */
    fun saveSticker(context: Context, sticker: Sticker) {
        loading2.value = true
        viewModelScope.launch { saveSticker(sticker, context) }
    }

    fun onLocalClick(context: Context) {
        openEditor(context)
    }

    fun openEditor(context: Context) {
        val request = ActivityResultRequest<Any>(AndroidUtils.getBaseActivity(context))
        t4.a_2.c()
            .b("/editor/project")
            .withBoolean("selectImage", true)
            .navigation(AndroidUtils.getBaseActivity(context), request.requestCode)
        // callback
        request.subscribe(
            wo.b_2(ActionDispatcher(this, 1), uo.a_2.d))
    }

    fun addToWhatsApp(context: Context) {
        // check min sticker count
        if ((meme.value?.stickers?.size ?: 0) < 3) {
            toast.Toasts.warning(context, context.getString(com.lorsavo.pictool.R.string.hint_min_3)).show()
            return
        }
        // A pack already marked as added, by checkWhitelisted, is not downloaded or sent again.
        if (meme.value?.isWhitelisted == true) {
            return
        }
        // The flags are reset so state left by an earlier ad neither blocks nor duplicates this
        // send.
        adInProgress = false
        pendingWhatsAppAdd = false
        val meme = meme.value ?: return

        // The statistics event is recorded only when the pack has a server id. Analytics below
        // logs an empty id instead.
        viewModelScope.launch {
            meme.id?.let { id ->
                StatisticsManager.record(
                    StatisticsEvent("meme_download_start")
                        .also { it.setDst(id) })
            }
        }
        // start download and add
        viewModelScope.launch {
            Analytics.logEvent(
                "meme_download_start", mapOf(
                    "item_id" to (meme.id ?: ""), "item_category5" to meme.localMid
                )
            )
            val startTime = System.currentTimeMillis()
            val progressInfo = ProgressInfo(2, 3)
            // max counts every sticker plus one, and progress starts at 1. With 3 stickers, max is
            // 4 and progress reaches 4 after the last sticker. The pack's own save posts no
            // further step.
            progressInfo.max = meme.stickers.size + 1
            progressInfo.progress = 1
            progressInfo.title = "Downloading"
            progress.value = progressInfo
            var downloaded = 1
            val res = withContext(Dispatchers.IO) {
                // all stops at the first sticker whose saveToLocal returns false, so later
                // stickers are not fetched. The && then skips meme.saveToLocal, and res is false.
                meme.stickers.all { sticker ->
                    sticker.saveToLocal().also {
                        downloaded++
                        progress.postValue(ProgressInfo(2, 3).apply {
                            max = meme.stickers.size + 1
                            progress = downloaded
                            title = "Downloading"
                        })
                    }
                } && meme.saveToLocal()
            }
            // On failure nothing is stored in the boxes and WhatsApp is not contacted.
            if (!res) {
                Analytics.logEvent(
                    "meme_download_fail", mapOf(
                        "item_id" to (meme.id ?: ""), "item_category5" to meme.localMid
                    )
                )
                toast.Toasts.error(context, "Download fail").show()
                return@launch
            }
            Analytics.logEvent(
                "meme_download_done",
                mapOf(
                    "DURATION" to (System.currentTimeMillis() - startTime),
                    "item_id" to (meme.id ?: ""),
                    "item_category5" to meme.localMid
                )
            )
            // The provider serves the pack from the boxes, so the pack and its stickers are stored
            // first.
            meme.saveToObjectBox()
            BoxStores.INSTANCE.stickerBox.put(meme.stickers)
            // let the sticker provider's observers know that the pack changed
            context.contentResolver.update(
                Uri.Builder().scheme("content").authority(
                    StickerContentProvider.AUTHORITY).build(), null, null, null
            )
            // If the interstitial is open by now, this only sets pendingWhatsAppAdd, and the ad's
            // dismissal sends the pack.
            sendToWhatsApp(context)
        }
        // Own packs, a globally disabled ad switch or adDisabled skip the ad. The download
        // coroutine launched above runs either way.
        if (meme.isSelf || !AdSwitch.isAdEnabled() || adDisabled) {
            return
        }
        // show an interstitial ad
        viewModelScope.launch {
            // The one-second delay means the ad usually opens while the download is still running,
            // which is the case the deferral flags handle.
            delay(1000)
            AdsManager.showInterstitialForType(context,
                AppConfigHolder.appConfig?.bannerInterMode ?: 0,
                false,
                object : AdEventCallback() {
                    // onDismissed is the only place that replays a deferred send, and it clears
                    // the flag first so the send happens once.
                    override fun onDismissed() {
                        adInProgress = false
                        if (pendingWhatsAppAdd) {
                            pendingWhatsAppAdd = false
                            sendToWhatsApp(context)
                        }
                    }

                    override fun onOpened() {
                        adInProgress = true
                    }
                }, 12)
        }

    }

    fun editTray(context: Context) {
        // Only the user's own packs have an editable tray. For any other pack, or a null meme, the
        // method does nothing.
        if (meme.value?.isSelf != true) {
            return
        }
        val request = ActivityResultRequest<Any>(AndroidUtils.getBaseActivity(context))
        val postcard: Postcard = t4.a_2.c().b("/editor/project")
        // A positive localTrayPid reopens the existing editor project for the tray. Otherwise the
        // editor starts by picking an image.
        if (meme.value!!.localTrayPid > 0L) {
            postcard.withLong("pId", meme.value!!.localTrayPid)
        } else {
            postcard.withBoolean("selectImage", true)
        }
        postcard.navigation(
            AndroidUtils.getBaseActivity(AndroidUtils.getBaseActivity(context)), request.requestCode)
        request.subscribe(wo.b_2(StickerTrayListener(this, 0), uo.a_2.d))
    }

    fun sendToWhatsApp(context: Context) {
        // Called during an ad, the request is parked instead of dropped. paramsRes and the
        // analytics event are skipped until the replay.
        if (adInProgress) {
            pendingWhatsAppAdd = true
            return
        }
        // The !! accesses throw if meme holds no value, so callers must only call this once a pack
        // is loaded.
        val paramsRes = mutableMapOf<String, Any>(
            "item_id" to (meme.value!!.id ?: ""),
            "item_category5" to meme.value!!.localMid,
        )
        val activity = AndroidUtils.getBaseActivity(context)
        // The pack identifier passed to WhatsApp is the local id as a string, the same identifier
        // checkWhitelisted queries.
        val identifier = meme.value!!.localMid.toString()
        val callback = WhatsAppAddResultHandler(paramsRes, context, this)
        var result = true
        try {
            if (!WhatsAppChecks.isWhatsAppInstalled(AppContextHolder.context.packageManager) &&
                !WhatsAppChecks.isWhatsAppBusinessInstalled(activity.packageManager)) {
                Toast.makeText(
                    activity,
                    com.lorsavo.pictool.R.string.add_pack_fail_prompt_update_whatsapp,
                    Toast.LENGTH_LONG
                ).show()
                result = false
            } else {
                val addedToWhatsApp = WhatsAppChecks.isPackAdded(activity, identifier, "com.whatsapp")
                val addedToBusiness = WhatsAppChecks.isPackAdded(activity, identifier, "com.whatsapp.w4b")
                // Missing from both apps: a chooser lets the user pick which WhatsApp variant
                // receives the pack.
                if (!addedToWhatsApp && !addedToBusiness) {
                    val intent = StickerIntents.createAddIntent(identifier)
                    try {
                        val chooser = Intent.createChooser(
                            intent, activity.getString(com.lorsavo.pictool.R.string.add_to_whatsapp)
                        )
                        activity.launchForResult(chooser, callback)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            activity,
                            com.lorsavo.pictool.R.string.add_pack_fail_prompt_update_whatsapp,
                            Toast.LENGTH_LONG
                        ).show()
                        result = false
                    }
                } else if (!addedToWhatsApp) {
                    StickerIntents.addPackToApp(activity, identifier, "com.whatsapp", callback)
                } else if (!addedToBusiness) {
                    StickerIntents.addPackToApp(activity, identifier, "com.whatsapp.w4b", callback)
                } else {
                    Toast.makeText(
                        activity,
                        com.lorsavo.pictool.R.string.add_pack_fail_prompt_update_whatsapp,
                        Toast.LENGTH_LONG
                    ).show()
                    result = false
                }
            }
        } catch (e: Exception) {
            Log.e(StickerIntents.TAG, "error adding sticker pack to WhatsApp", e)
            Toast.makeText(
                activity,
                com.lorsavo.pictool.R.string.add_pack_fail_prompt_update_whatsapp,
                Toast.LENGTH_LONG
            ).show()
            result = false
        }
        // result says only whether an add request could be started. The user's choice arrives
        // later through the callback passed to the launch.
        paramsRes["result"] = result

        Analytics.logEvent("meme_add_to_whatsapp_start", paramsRes)
    }

    fun editSticker(context: Context, sticker: Sticker) {
        loading2.value = true
        val baseActivity = AndroidUtils.getBaseActivity(context)
        viewModelScope.launch {
            // A sticker that already has an editor project reopens that project with its local
            // image URI, with no download first.
            if (sticker.localPid > 0) {
                val request = ActivityResultRequest<Any>(baseActivity)
                t4.a_2.c()
                    .b("/editor/project")
                    .withLong("pId", sticker.localPid)
                    .withString("uriStr", sticker.localUri)
                    .navigation(baseActivity, request.requestCode)
                request.subscribe(
                    wo.b_2(StickerEditCallback(sticker, this@ZendeLixViewModel), uo.a_2.d))
                return@launch
            }
            var imgRes = false
            // Otherwise the image must be saved locally first, because the editor is opened with
            // sticker.localUri.
            CoroutineHelpers.runWith(this@ZendeLixViewModel) {
                imgRes = sticker.saveToLocal()
            }
            // On a failed fetch loading2 is cleared here, since no editor callback will run to
            // clear it.
            if (!imgRes) {
                toast.Toasts.error(context, "Fetch image fail.").show()
                loading2.value = false
                return@launch
            }
            val request = ActivityResultRequest<Any>(baseActivity)
            t4.a_2.c()
                .b("/editor/project")
                .withString("uriStr", sticker.localUri)
                .navigation(baseActivity, request.requestCode)
            request.subscribe(
                wo.b_2(
                    StickerSaveCallback(sticker, this@ZendeLixViewModel, baseActivity, context), ErrorLogger.INSTANCE))
        }
    }

    fun checkWhitelisted(context: Context) {
        viewModelScope.launch {
            val current = meme.value ?: return@launch
            val identifier = current.localMid.toString()
            var isAdded = false
            try {
                if (WhatsAppChecks.isWhatsAppInstalled(context.packageManager) ||
                    WhatsAppChecks.isWhatsAppBusinessInstalled(context.packageManager)) {

                    val addedToWhatsApp = WhatsAppChecks.isPackAdded(context, identifier, "com.whatsapp")
                    val addedToBusiness = WhatsAppChecks.isPackAdded(context, identifier, "com.whatsapp.w4b")
                    // The pack counts as whitelisted only when both the consumer and business
                    // checks report it added. One variant alone leaves isWhitelisted false, so
                    // addToWhatsApp still sends to the other.
                    if (addedToWhatsApp && addedToBusiness) {
                        isAdded = true
                    }
                }
            } catch (e: Exception) {
                // a failed check counts as not added
            }
            // The flag is set on the held object, and refresh notifies observers because the
            // reference itself does not change.
            current.isWhitelisted = isAdded
            meme.refresh()
        }
    }

    /**
     * Returns false only when an upload was tried and failed. A null meme, an unchanged pack or a
     * pack that is not the user's own yields true.
     */
    suspend fun publishInner(context: Context): Boolean {
        var success = true
        CoroutineHelpers.runWith(this) {
            val current = meme.value ?: return@runWith
            // The pack is saved locally before the checks, so even unchanged or foreign packs are
            // written on each publish.
            current.saveToLocal()
            if (!current.hasChanged) return@runWith
            if (!current.isSelf) {
                return@runWith
            }
            val ret = MemeUploader.uploadMemeToServer(
                current, progress
            )
            if (!ret) {
                toast.Toasts.error(context, "Upload Failed").show()
                success = false
            }
            // Refresh runs only on the upload path, so observers see any changes the upload made
            // to the pack.
            meme.refresh()
        }
        return success
    }
}
