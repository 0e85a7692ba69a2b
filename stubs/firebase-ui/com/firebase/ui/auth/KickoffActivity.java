package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import db.c_2;

import java.util.ArrayList;

import localaccount.LocalTestAccount;

/**
 * Stand-in for FirebaseUI Auth's KickoffActivity (B = its request code): signs the local test
 * account in to Firebase Auth with the flow's first provider and returns RESULT_OK with the
 * IdpResponse.
 */
public final class KickoffActivity extends Activity {
    public static final int B = 106;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(c_2.EXTRA_PROVIDERS);
        String provider = providers != null && !providers.isEmpty() ? providers.get(0) : "password";
        FirebaseUser user = FirebaseAuth.getInstance().signIn(provider);
        Intent result = new Intent().putExtra(IdpResponse.EXTRA_PROVIDER, provider).putExtra(IdpResponse.EXTRA_EMAIL, user.getEmail());
        setResult(RESULT_OK, result);
        finish();
    }
}
