/*
 * Builds the sign-in intent; unlike Google Sign-In, the options' scopes are not sent with it.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient: the sign-in intent opens the stand-in's
 * SignInHubActivity.
 */
public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(SignInHubActivity.EXTRA_ID_TOKEN_REQUESTED, options.idTokenRequested);
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        return intent;
    }
}
