/*
 * Wires three in-memory config caches to one fetch handler.
 */
package sj;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tj.e_2;

/**
 * Stand-in for FirebaseRemoteConfig: a its context, c its executor, f the defaults cache,
 * fetchHandler its fetch handler, h its metadata client; activate() makes the fetched config the
 * active one.
 */
public class c_2 {
    public final Context a;
    public final Executor c;
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigCacheClient fetched = new ConfigCacheClient();
    public final ConfigCacheClient activated = new ConfigCacheClient();
    public final ConfigMetadataClient h;
    public final a_2 fetchHandler;

    c_2(Context context) {
        this.a = context;
        this.c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Firebase-RemoteConfig");
            thread.setDaemon(true);
            return thread;
        });
        this.h = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new a_2(c, fetched, f, h);
    }

    /**
     * Gives true whenever a fetched config exists; Firebase gives false unless it is newer than
     * the active config.
     */
    public Task<Boolean> activate() {
        e_2 fetchedConfig = fetched.a().getResult();
        if (fetchedConfig == null) {
            return Tasks.forResult(false);
        }
        activated.b(fetchedConfig);
        return Tasks.forResult(true);
    }
}
