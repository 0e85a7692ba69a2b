package app.meme;

import callback.AdEventCallback;

/**
 * Interstitial callbacks after saving a sticker to the gallery. Nothing is done on close or show.
 */
public final class GalleryAdListener extends AdEventCallback {
    @Override // callback.AdEventCallback
    public final void onAdClosed() {
    }

    @Override // callback.AdEventCallback
    public final void onAdShown() {
    }
}
