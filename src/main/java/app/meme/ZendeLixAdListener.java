package app.meme;

import adcallbacks.AdEventCallback;

/**
 * Interstitial callbacks after moving or saving a sticker. Neither event needs any action.
 */
public final class ZendeLixAdListener extends AdEventCallback {
    @Override // adcallbacks.AdEventCallback
    public final void onAdClosed() {
    }

    @Override // adcallbacks.AdEventCallback
    public final void onAdShown() {
    }
}
