package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Google Mobile Ads SDK background executors a and b.
 */
public final class zzcex {
    public static final ExecutorService a = Executors.newSingleThreadExecutor(zzcex::daemon);
    public static final Executor b = Executors.newSingleThreadExecutor(zzcex::daemon);

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "Ads");
        thread.setDaemon(true);
        return thread;
    }
}
