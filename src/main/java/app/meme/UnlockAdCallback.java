/*
 * Rewarded-ad callback for unlocking a meme on the detail page. When the ad starts it resets the
 * view model's progress and logs the time since startTime. On a reward or on an error alike it
 * clears the meme's lock, records an unlock under a key built from the meme id, refreshes the meme
 * and resets progress. The success path also sets adDisabled, the error path shows a failure
 * toast, and both clear AppOpenManager's isShowingAd flag.
 */
package app.meme;

import android.content.Context;

import com.lorsavo.pictool.ads.AppOpenManager;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.util.UnlockManager;
import com.lorsavo.pictool.lib.network.Error;
import com.google.android.gms.ads.rewarded.RewardItem;

import callback.AdEventCallback;

import analytics.Analytics;

import toast.Toasts;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ui.dialog.ProgressInfo;

import java.util.Objects;

public final class UnlockAdCallback extends AdEventCallback {
    public final Context context;
    public final Meme meme;
    /**
     * Wall-clock milliseconds taken when the unlock began; logged durations are measured from it.
     */
    public final long startTime;
    public final ZendeLixViewModel viewModel;

    public UnlockAdCallback(Meme meme, ZendeLixViewModel zendeLixViewModel, Context context, long startTime) {
        this.meme = meme;
        this.viewModel = zendeLixViewModel;
        this.context = context;
        this.startTime = startTime;
    }

    @Override
    public final void onShowStart() {
        this.viewModel.progress.setValue(new ProgressInfo(1, 0, null, 62));
        // Example: a start time of 1000 and a current time of 3500 logs a duration of 2500.
        Analytics.INSTANCE.logEvent("ad_unlock_start", kotlin.collections.MapsKt.mapOf(new Pair<>("duration", Long.valueOf(System.currentTimeMillis() - this.startTime))));
    }

    @Override
    public final void onSuccess(Object reward) {
        Intrinsics.checkNotNullParameter((RewardItem) reward, "result");
        this.meme.setLocked(0);
        // The key is meme_ followed by the id, so a meme with id 42 is stored as meme_42.
        UnlockManager.INSTANCE.putUnlock("meme_" + this.meme.getId(), 100);
        this.viewModel.meme.refresh();
        this.viewModel.adDisabled = true;
        this.viewModel.progress.setValue(new ProgressInfo(1, 0, null, 62));
        Objects.requireNonNull(AppOpenManager.INSTANCE);
        AppOpenManager.isShowingAd = false;
        Analytics.INSTANCE.logEvent("ad_unlock_succ", null);
    }

    @Override
    public final void onError(Error error) {
        // The error path unlocks the meme the same way a reward does.
        this.meme.setLocked(0);
        UnlockManager.INSTANCE.putUnlock("meme_" + this.meme.getId(), 100);
        this.viewModel.meme.refresh();
        Toasts.makeText(this.context, "Fail to show ads!").show();
        this.viewModel.progress.setValue(new ProgressInfo(1, 0, null, 62));
        Objects.requireNonNull(AppOpenManager.INSTANCE);
        AppOpenManager.isShowingAd = false;
        Analytics.INSTANCE.logEvent("ad_unlock_fail", kotlin.collections.MapsKt.mapOf(new Pair<>("duration", Long.valueOf(System.currentTimeMillis() - this.startTime))));
    }
}
