package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import tj.e_2;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient, kept in memory: b(container) puts a
 * config, a() gets the one held (null when none).
 */
public final class ConfigCacheClient {
    private e_2 container;

    public synchronized Task<e_2> b(e_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized Task<e_2> a() {
        return Tasks.forResult(container);
    }
}
