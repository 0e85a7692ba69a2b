package com.google.firebase.crashlytics.ndk;

import android.util.Log;

/**
 * Stand-in for the Crashlytics NDK native session (its native crash handler has no build here):
 * a() starts the session, which only records that it runs; no native crash is captured.
 */
public final class b_2 {
    public final Object controller;
    public final String sessionId;
    public final String appId;
    public final long startTime;
    public final Object sessionData;
    public boolean started;

    public b_2(Object controller, String sessionId, String appId, long startTime, Object sessionData) {
        this.controller = controller;
        this.sessionId = sessionId;
        this.appId = appId;
        this.startTime = startTime;
        this.sessionData = sessionData;
    }

    public void a() {
        started = true;
        Log.i("FirebaseCrashlytics", "Native session " + sessionId + " started without a native crash handler");
    }
}
