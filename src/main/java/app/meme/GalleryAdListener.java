/*
 * Ad callback whose onDismissed and onOpened do nothing; SaveStickerToGalleryAction passes it with
 * its interstitial request.
 */
package app.meme;

import events.AdEventCallback;

public final class GalleryAdListener extends AdEventCallback {
    @Override // events.AdEventCallback
    public final void onDismissed() {
    }

    @Override // events.AdEventCallback
    public final void onOpened() {
    }
}
