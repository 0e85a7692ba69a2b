/*
 * Keeps the current NetworkInfo in a static field. The static initializer reads it once, when the
 * class is first used, and registers a default-network callback that reads it again on each
 * change. AppContextHolder.context must be set by then, or the initializer throws.
 */
package netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import appcontext.AppContextHolder;

/**
 * Keeps the active network for the request headers, refreshed whenever the default network
 * changes.
 */
public final class NetworkHolder {
    /**
     * volatile because the callback thread writes this field while other threads read it; it is
     * null while no network is active.
     */
    public static volatile NetworkInfo networkInfo;

    static {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            networkInfo = manager.getActiveNetworkInfo();
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    networkInfo = manager.getActiveNetworkInfo();
                }

                @Override
                public void onLost(Network network) {
                    // Queried again rather than cleared, since another network may already be
                    // active when one is lost.
                    networkInfo = manager.getActiveNetworkInfo();
                }
            });
        }
    }

    private NetworkHolder() {
    }
}
