package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import localaccount.LocalTestAccount;

/**
 * Stand-in for Google Sign-In's SignInHubActivity: signs in the local test account at once and
 * returns it (with an ID token issued for the server client id, when one was asked for).
 */
public final class SignInHubActivity extends Activity {
    public static final String EXTRA_ID_TOKEN_REQUESTED = "idTokenRequested";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_ACCOUNT_ID = "googleSignInAccountId";
    public static final String EXTRA_EMAIL = "googleSignInEmail";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInDisplayName";
    public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        result.putExtra(EXTRA_ACCOUNT_ID, LocalTestAccount.UID);
        result.putExtra(EXTRA_EMAIL, LocalTestAccount.EMAIL);
        result.putExtra(EXTRA_DISPLAY_NAME, LocalTestAccount.DISPLAY_NAME);
        if (request.getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, false)) {
            result.putExtra(EXTRA_ID_TOKEN, LocalTestAccount.issueToken("google.com", request.getStringExtra(EXTRA_SERVER_CLIENT_ID)));
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
