package com.firebase.ui.auth;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

import yh.e_2;

/**
 * Stand-in for FirebaseUI Auth's AuthUI: c the supported providers, d_4 the social ones, f one
 * AuthUI per FirebaseApp, a its app.
 */
public final class AuthUI {
    public static final Set<String> c = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("google.com", "facebook.com", "password", "phone", "anonymous")));
    public static final Set<String> d_4 = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("google.com", "facebook.com")));
    public static final IdentityHashMap<e_2, AuthUI> f = new IdentityHashMap<>();
    public final e_2 a;

    public AuthUI(e_2 app) {
        this.a = app;
    }

    /** A sign-in provider (a = its id) with its parameters. */
    public static final class IdpConfig {
        public final String a;
        public final Bundle params;

        public IdpConfig(String providerId, Bundle params) {
            this.a = providerId;
            this.params = new Bundle(params);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && a.equals(((IdpConfig) o).a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }

        /** Builder of one provider: a its parameters, b its id. */
        public abstract static class b_2 {
            public final Bundle a = new Bundle();
            public final String b;

            protected b_2(String providerId) {
                this.b = providerId;
            }
        }

        /** Builder of the phone-number provider. */
        public static final class c_2 extends b_2 {
            public c_2() {
                super("phone");
            }
        }
    }
}
