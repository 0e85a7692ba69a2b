package callback;

import com.lorsavo.pictool.lib.network.Error;

/**
 * Events of one ad request: loaded, shown, closed, rewarded or failed. Every event is optional.
 */
public abstract class AdEventCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onShowStart() {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    public void onSuccess(Object result) {
    }

    public void onError(Error error) {
    }

    public void onAdFailed(Error error) {
    }
}
