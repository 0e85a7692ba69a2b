/*
 * Stand-in for the Facebook SDK's AppEventQueue (app events; analytics, not rebuilt). Its class is the
 * key CrashShield tracks for the queue's tasks.
 */
package com.facebook.appevents;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
