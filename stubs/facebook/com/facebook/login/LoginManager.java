package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.internal.CallbackManagerImpl;

import java.util.List;

import localaccount.LocalTestAccount;

import y9.j_2;
import y9.n_2;

/**
 * Stand-in for the Facebook SDK's LoginManager: g(manager, callback) registers the login callback;
 * logIn signs in the local test account at once (its access token is issued by LocalTestAccount)
 * and hands the result to the callback through the callback manager.
 */
public final class LoginManager {
    public static final String EXTRA_TOKEN = "com.facebook.LoginFragment:Token";
    private static final LoginManager INSTANCE = new LoginManager();
    private j_2 callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void g(j_2 manager, n_2 callback) {
        ((CallbackManagerImpl) manager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String token = data != null ? data.getStringExtra(EXTRA_TOKEN) : null;
            if (resultCode != Activity.RESULT_OK || token == null) {
                callback.a();
                return true;
            }
            AccessToken accessToken = new AccessToken(token, null, LocalTestAccount.UID, System.currentTimeMillis() + 3600_000L);
            AccessToken.Companion.setCurrentAccessToken(accessToken);
            callback.b(new LoginResult(accessToken));
            return true;
        });
        this.callbackManager = manager;
    }

    public void logIn(String applicationId, List<String> permissions) {
        Intent data = new Intent().putExtra(EXTRA_TOKEN, LocalTestAccount.issueToken("facebook.com", applicationId));
        if (callbackManager != null) {
            callbackManager.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
        }
    }
}
