/*
 * Holds one native ad with a type and an index; MemeList.getFixData uses the index as the position
 * where the ad goes among the memes.
 */
package com.lorsavo.pictool.model;

import androidx.annotation.Keep;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.JvmStatic;

@Keep
public final class AdData {
    public static final Companion Companion = new Companion();
    private NativeAd nativeAds;
    /**
     * type and index have no setters in this class, so on an instance from create() both stay 0.
     */
    private int type;
    private int index;

    @JvmStatic
    public static final AdData create() {
        return new AdData();
    }

    public final NativeAd getNativeAds() {
        return this.nativeAds;
    }

    public final void setNativeAds(final NativeAd nativeAd) {
        this.nativeAds = nativeAd;
    }

    public final int getType() {
        return this.type;
    }

    public final int getIndex() {
        return this.index;
    }

    public static final class Companion {
    }
}
