package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ii.l_2;

import localaccount.LocalTestAccount;

/**
 * Stand-in for Firebase Auth's FirebaseUser: v1() is the uid; getIdToken gives a Firebase ID
 * token the stand-in issues for the user (see LocalTestAccount for its form).
 */
public final class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String providerId;

    FirebaseUser(String uid, String email, String displayName, String providerId) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.providerId = providerId;
    }

    public String v1() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<l_2> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new l_2(LocalTestAccount.issueToken(providerId, "firebase")));
    }
}
