package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import localaccount.LocalTestAccount;

/**
 * Stand-in for Firebase Auth: f is the current user. signInWithCredential accepts only a token
 * issued by the stand-ins for the local test account and signs that account in.
 */
public final class FirebaseAuth {
    private static FirebaseAuth instance;
    public FirebaseUser f;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims = LocalTestAccount.verify(credential.token);
        if (claims == null) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        return Tasks.forResult(new AuthResult(signIn(credential.provider)));
    }

    /** Signs the local test account in with the given provider; used by the FirebaseUI stand-in. */
    public synchronized FirebaseUser signIn(String providerId) {
        f = new FirebaseUser(LocalTestAccount.UID, LocalTestAccount.EMAIL, LocalTestAccount.DISPLAY_NAME, providerId);
        return f;
    }
}
