package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger: a.d(name, params) logs an app event; the
 * stand-in writes it to the app's log (tag AppEvents).
 */
public final class m {
    public final Impl a;

    public m(Context context) {
        this.a = new Impl();
    }

    public static final class Impl {
        public void d(String eventName, Bundle parameters) {
            Log.i("AppEvents", "Event: " + eventName + " " + (parameters != null ? parameters.keySet() : "[]"));
        }
    }
}
