/*
 * Zero-argument lambda that supplies the first-launch time for AppPrefs.firstOpenTime. It returns
 * the value stored under firstOpenTime, or the current epoch milliseconds when the stored value is
 * zero or negative.
 */
package app.remote;

import app.storage.KeyValueStore;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Lambda;

public final class FirstOpenTimeProvider extends Lambda implements xp.a_2 {
    public static final FirstOpenTimeProvider INSTANCE = new FirstOpenTimeProvider();

    public FirstOpenTimeProvider() {
        // super(0) gives the lambda an arity of zero arguments.
        super(0);
    }

    @Override
    public final Object d() {
        KeyValueStore store = KeyValueStore.INSTANCE;
        MMKV kv = KeyValueStore.kv;
        long firstOpen = kv.c("firstOpenTime");
        // Store the current time as the first launch time when none is recorded yet.
        if (firstOpen <= 0L) {
            firstOpen = System.currentTimeMillis();
            Long now = firstOpen;
            if (now == null) {
                kv.l("firstOpenTime");
            } else {
                kv.g("firstOpenTime", now);
            }
        }
        return firstOpen;
    }
}
