/*
 * Stand-in for the Facebook SDK's AppEventStore (app events; analytics, not rebuilt). a(pair, events)
 * persists the events for a later send; the stand-in sends no analytics, so it keeps nothing.
 */
package com.facebook.appevents;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }

    public static synchronized void a(a_2 accessTokenAppId, z_2 appEvents) {
    }
}
