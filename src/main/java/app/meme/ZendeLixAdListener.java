package app.meme;

import callback.AdEventCallback;

/**
 * Interstitial callbacks after moving or saving a sticker. Neither event needs any action.
 */
public final class ZendeLixAdListener extends AdEventCallback {
    @Override // callback.AdEventCallback
    public final void onAdClosed() {
    }

    @Override // callback.AdEventCallback
    public final void onAdShown() {
    }
}
