package app.meme;

import events.AdEventCallback;

/**
 * Ad callback whose onDismissed and onOpened do nothing; StickerMoveOrSaveAction passes it with
 * its interstitial request.
 */
public final class ZendeLixAdListener extends AdEventCallback {
    @Override // events.AdEventCallback
    public final void onDismissed() {
    }

    @Override // events.AdEventCallback
    public final void onOpened() {
    }
}
