package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for the Google Mobile Ads SDK OnUserEarnedRewardListener (d = onUserEarnedReward).
 */
public interface OnUserEarnedRewardListener {
    void d(RewardItem rewardItem);
}
