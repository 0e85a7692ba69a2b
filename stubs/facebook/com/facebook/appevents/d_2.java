/*
 * Stand-in for the Facebook SDK's AppEvent (app events; analytics, not rebuilt): one logged event.
 */
package com.facebook.appevents;

public final class d_2 {
}
