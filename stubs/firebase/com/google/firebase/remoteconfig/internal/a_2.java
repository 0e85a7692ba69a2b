package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import tj.e_2;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler: c its executor, f the fetched-config
 * cache, h the metadata client, j the default minimum fetch interval (12 h), k the back-off steps
 * in minutes. There is no Remote Config server: a fetch whose cached config has expired takes the
 * app's defaults as the fetched config.
 */
public final class a_2 {
    public static final long j = 43200L;
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};
    public final Executor c;
    public final ConfigCacheClient f;
    public final ConfigMetadataClient h;
    private final ConfigCacheClient defaults;

    public a_2(Executor executor, ConfigCacheClient fetched, ConfigCacheClient defaults, ConfigMetadataClient metadata) {
        this.c = executor;
        this.f = fetched;
        this.defaults = defaults;
        this.h = metadata;
    }

    public Task<a_3> fetchIfCacheExpiredAndNotThrottled(Task<e_2> cachedFetch, long minimumFetchIntervalInSeconds) {
        Date now = new Date();
        if (cachedFetch.isSuccessful() && cachedFetch.getResult() != null) {
            Date last = h.getLastSuccessfulFetchTime();
            if (last.getTime() >= 0 && now.getTime() - last.getTime() < minimumFetchIntervalInSeconds * 1000L) {
                return Tasks.forResult(new a_3(now, a_3.LOCAL_STORAGE_USED, cachedFetch.getResult()));
            }
        }
        e_2 serverDefaults = defaults.a().getResult();
        try {
            e_2 fetched = new e_2(serverDefaults != null ? serverDefaults.configs : new JSONObject(), now, serverDefaults != null ? serverDefaults.abtExperiments : new org.json.JSONArray(), new JSONObject());
            f.b(fetched);
            h.updateLastFetchAsSuccessfulAt(now);
            return Tasks.forResult(new a_3(now, a_3.BACKEND_UPDATES_FETCHED, fetched));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    public static final class a_3 {
        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int LOCAL_STORAGE_USED = 2;
        public final Date fetchTime;
        public final int status;
        public final e_2 container;

        public a_3(Date fetchTime, int status, e_2 container) {
            this.fetchTime = fetchTime;
            this.status = status;
            this.container = container;
        }
    }
}
