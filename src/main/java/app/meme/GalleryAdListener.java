package app.meme;

import adcallbacks.AdEventCallback;

/**
 * Interstitial callbacks after saving a sticker to the gallery. Nothing is done on close or show.
 */
public final class GalleryAdListener extends AdEventCallback {
    @Override // adcallbacks.AdEventCallback
    public final void onAdClosed() {
    }

    @Override // adcallbacks.AdEventCallback
    public final void onAdShown() {
    }
}
