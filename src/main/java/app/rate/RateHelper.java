/*
 * Keeps one lazily created RateHelper for the process, whose construction sets up store options
 * and resets the RateClickHandler weak reference. getInstance uses double-checked locking over a
 * volatile field, so the instance is created once and safely published to other threads.
 */
package app.rate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;


public final class RateHelper {
    @SuppressLint("StaticFieldLeak")
    public static volatile RateHelper instance;
    public final Object cache;
    public final StoreOptions launcher;

    public RateClickHandler.ReferenceReset listenerHolder;

    /**
     * Building ReferenceReset here clears any stored RateClickHandler reference each time a helper
     * is made.
     */
    public RateHelper(Context context) {
        cache = new Object();
        launcher = new StoreOptions();
        listenerHolder = new RateClickHandler.ReferenceReset();

        new ArrayMap<>();

        context.getApplicationContext();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static RateHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (RateHelper.class) {
                if (instance == null) {
                    instance = new RateHelper(context);
                }
            }
        }
        return instance;
    }
}
