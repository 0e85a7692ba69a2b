package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK RewardedAdLoadCallback, under the SDK's names.
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void a(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void b(Object ad) {
        onAdLoaded((RewardedAd) ad);
    }
}
