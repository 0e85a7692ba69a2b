package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount; c is the ID token.
 */
public final class GoogleSignInAccount {
    public final String id;
    public final String email;
    public final String displayName;
    public final String c;

    public GoogleSignInAccount(String id, String email, String displayName, String idToken) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.c = idToken;
    }
}
