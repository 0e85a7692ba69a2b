package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for the Google Mobile Ads SDK reward item: its type and amount (a()).
 */
public final class zzcbo implements RewardItem {
    private final String type;
    private final int amount;

    public zzcbo(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public int a() {
        return amount;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getAmount() {
        return amount;
    }
}
