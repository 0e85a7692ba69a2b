/*
 * Stand-in for the Facebook SDK's AccessTokenAppIdPair (app events; analytics, not rebuilt): the app
 * and token a batch of app events belongs to.
 */
package com.facebook.appevents;

public final class a_2 {
}
