/*
 * Stand-in for the Facebook SDK's SessionEventsState (app events; analytics, not rebuilt): the events
 * of one app and token waiting to be sent.
 */
package com.facebook.appevents;

public final class z_2 {
}
