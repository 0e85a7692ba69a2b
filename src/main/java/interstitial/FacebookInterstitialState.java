package interstitial;

import com.facebook.ads.InterstitialAd;

/**
 * The one Audience Network interstitial and whether it should show as soon as it loads.
 */
public final class FacebookInterstitialState {
    public static InterstitialAd mInterstitialAd;
    public static boolean requestShow;

    private FacebookInterstitialState() {
    }
}
