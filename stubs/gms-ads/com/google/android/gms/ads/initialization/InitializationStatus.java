package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK InitializationStatus; a() maps each adapter to its state.
 */
public interface InitializationStatus {
    Map<String, String> a();
}
