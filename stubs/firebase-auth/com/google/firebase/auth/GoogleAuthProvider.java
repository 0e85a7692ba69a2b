/*
 * Builds a Google credential keeping only one token, the ID token when given, whereas Firebase
 * keeps both.
 */
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's GoogleAuthProvider.
 */
public final class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
