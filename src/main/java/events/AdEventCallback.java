package events;

/**
 * Events of a banner or interstitial ad; every event is optional.
 */
public abstract class AdEventCallback {
    public void onClick() {
    }

    public void onImpression() {
    }

    public void onLoaded() {
    }

    public void onError(Object error) {
    }

    public void onOpened() {
    }

    public void onDismissed() {
    }
}
