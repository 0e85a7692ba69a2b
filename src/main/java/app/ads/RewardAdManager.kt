/*
 * Keeps at most one rewarded ad in the shared rewardedAd field. load fills it through
 * RewardLoadCallback, and show displays it with a RewardShowCallback. The field is cleared once
 * the ad appears, and a new load starts when the ad is dismissed, so a fresh ad is requested for
 * the next show. Load results go to the caller's callback and to analytics.
 */
package app.ads

import android.content.Context
import analytics.Analytics
import callback.AdEventCallback
import com.lorsavo.pictool.R
import app.viewmodel.BaseActivity
import com.lorsavo.pictool.lib.network.Error
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import appcontext.AppContextHolder as DevLib
import logging.AppLogger

object RewardAdManager {
    @JvmField
    var rewardedAd: RewardedAd? = null
    private var adUnitId = DevLib.context.getString(R.string.admob_reward_id)

    fun load(context: Context, callback: AdEventCallback?) {
        // A load that is still running leaves the field null, so two quick calls both send
        // requests.
        if (rewardedAd != null) return
        val request = AdRequest.Builder().setHttpTimeoutMillis(5000).build()
        RewardedAd.load(context, adUnitId, request, RewardLoadCallback(callback))
    }

    fun show(context: Context, callback: AdEventCallback?) {
        // onShowStart fires even when no ad is cached, and then no further event follows.
        callback?.onShowStart()
        val ad = rewardedAd
        ad?.fullScreenContentCallback = RewardShowCallback(context, callback)
        // The context must be a BaseActivity or this cast throws. The reward lambda is empty.
        ad?.show(context as BaseActivity) { }
    }

    class RewardLoadCallback(private val callback: AdEventCallback?) : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            AppLogger.e(adError.message)
            rewardedAd = null
            callback?.onError(Error(adError.code, adError.message))
            Analytics.logEvent(
                "ADS_REWARD_LOAD_FAIL",
                mapOf(Pair("error", adError.message)),
            )
        }

        override fun onAdLoaded(rewardedAd: RewardedAd) {
            AppLogger.e("Ad was loaded.")
            // The parameter shadows the field, so the object name is needed to store it.
            RewardAdManager.rewardedAd = rewardedAd
            callback?.onAdLoaded(rewardedAd)
            Analytics.logEvent(
                "ADS_REWARD_LOAD_SUCC",
                mapOf(Pair("", rewardedAd.adUnitId)),
            )
        }
    }

    class RewardShowCallback(private val context: Context, private val callback: AdEventCallback?) : FullScreenContentCallback() {
        /**
         * The follow-up load passes no callback, so no caller hears its result.
         */
        override fun onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            RewardAdManager.load(context, null)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when ad fails to show.
            callback?.onError(Error(adError.code, adError.message))
            Analytics.logEvent("ADS_REWARD_FAIL_SHOW", mapOf(Pair("error", adError.message)))
        }

        /**
         * Clearing here lets the load after dismissal pass the null check in load.
         */
        override fun onAdShowedFullScreenContent() {
            // Called when ad is shown.
            rewardedAd = null
        }
    }
}
