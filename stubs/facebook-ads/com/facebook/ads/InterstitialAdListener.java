package com.facebook.ads;

/**
 * Stand-in for the Meta Audience Network SDK InterstitialAdListener.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
