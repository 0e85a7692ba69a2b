package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for the Facebook SDK's LoginResult; a is the new access token.
 */
public final class LoginResult {
    public final AccessToken a;

    public LoginResult(AccessToken token) {
        this.a = token;
    }

    @Override
    public String toString() {
        return "LoginResult(userId=" + a.userId + ")";
    }
}
