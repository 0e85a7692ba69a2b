package com.firebase.ui.auth.data.model;

import java.util.Locale;

/**
 * Stand-in for FirebaseUI Auth's CountryInfo: a country and its calling code.
 */
public final class CountryInfo {
    public final Locale locale;
    public final int countryCode;

    public CountryInfo(Locale locale, int countryCode) {
        this.locale = locale;
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        return locale.getDisplayCountry() + " +" + countryCode;
    }
}
