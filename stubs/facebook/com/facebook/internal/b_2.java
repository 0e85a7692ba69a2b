package com.facebook.internal;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's AttributionIdentifiers: f (the Companion) b(context) gives the
 * identifiers of this device, a() the advertising id. There is no advertising-id service here, so
 * b gives none, as the SDK does when the service is missing.
 */
public final class b_2 {
    public static final Companion f = new Companion();

    public final String advertiserId;

    public b_2(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String a() {
        return advertiserId;
    }

    public static final class Companion {
        public b_2 b(Context context) {
            return null;
        }
    }
}
