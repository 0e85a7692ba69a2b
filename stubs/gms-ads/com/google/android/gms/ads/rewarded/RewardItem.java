package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK RewardItem.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
