package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdr;

import java.util.ArrayList;

/**
 * Stand-in for the Google Mobile Ads SDK AdRequest; a is its request data (also returned by a()).
 */
public class AdRequest {
    public final zzdr a;

    public AdRequest(Builder builder) {
        this.a = new zzdr(builder.keywords, builder.httpTimeoutMillis);
    }

    public zzdr a() {
        return a;
    }

    public static class Builder {
        final ArrayList<String> keywords = new ArrayList<>();
        int httpTimeoutMillis = 60000;

        /** Adds a keyword. */
        public Builder a(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
