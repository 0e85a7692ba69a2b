package com.google.android.gms.ads.internal.client;

import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK request data behind an AdRequest: its keywords and HTTP
 * timeout.
 */
public final class zzdr {
    public final List<String> keywords;
    public final int httpTimeoutMillis;

    public zzdr(List<String> keywords, int httpTimeoutMillis) {
        this.keywords = keywords;
        this.httpTimeoutMillis = httpTimeoutMillis;
    }
}
