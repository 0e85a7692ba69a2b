/*
 * Turns a rewarded-ad load result into a show request. On success it requires a non-null
 * RewardedAd and calls RewardAdManager.show with the stored context and callback. On error it
 * forwards the error to the wrapped callback when there is one.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import callback.AdEventCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback extends AdEventCallback {
    public final Context context;
    /**
     * May be null; both paths pass it on without checking it first.
     */
    public final AdEventCallback callback;

    public RewardedAdCallback(Context context, AdEventCallback adEventCallback) {
        this.context = context;
        this.callback = adEventCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        Intrinsics.checkNotNullParameter(rewardedAd, "result");
        RewardAdManager.INSTANCE.show(this.context, this.callback);
    }

    @Override
    public final void onError(com.lorsavo.pictool.lib.network.Error error) {
        AdEventCallback adEventCallback = this.callback;
        if (adEventCallback != null) {
            adEventCallback.onError(error);
        }
    }
}
