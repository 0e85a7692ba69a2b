package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthResult: the signed-in user.
 */
public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
