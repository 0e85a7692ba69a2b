package com.facebook.internal;

import java.util.Locale;

/**
 * Stand-in for the Facebook SDK's Utility: p() = the current locale.
 */
public final class s0_2 {
    private s0_2() {
    }

    public static Locale p() {
        return Locale.getDefault();
    }
}
