package com.firebase.ui.auth;

import android.content.Intent;

/**
 * Stand-in for FirebaseUI Auth's IdpResponse: the provider and e-mail of a finished sign-in, read
 * from the result intent (null when the flow returned none).
 */
public final class IdpResponse {
    public static final String EXTRA_PROVIDER = "extra_idp_response_provider";
    public static final String EXTRA_EMAIL = "extra_idp_response_email";
    public final String providerType;
    public final String email;

    IdpResponse(String providerType, String email) {
        this.providerType = providerType;
        this.email = email;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || resultIntent.getStringExtra(EXTRA_PROVIDER) == null) {
            return null;
        }
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_PROVIDER), resultIntent.getStringExtra(EXTRA_EMAIL));
    }
}
