package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthCredential: the provider and its token.
 */
public class AuthCredential {
    public final String provider;
    public final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
