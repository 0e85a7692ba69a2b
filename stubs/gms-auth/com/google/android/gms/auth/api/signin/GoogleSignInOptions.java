package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions: l the default sign-in, m the e-mail scope;
 * the builder's a holds the scopes, d whether an ID token is asked for, e the server client id.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions l = new GoogleSignInOptions(Collections.emptySet(), false, null);
    public static final Scope m = new Scope("email");
    public final Set<Scope> scopes;
    public final boolean idTokenRequested;
    public final String serverClientId;

    GoogleSignInOptions(Set<Scope> scopes, boolean idTokenRequested, String serverClientId) {
        this.scopes = scopes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        public final Set<Scope> a;
        public boolean d;
        public String e;

        public Builder(GoogleSignInOptions options) {
            this.a = new HashSet<>(options.scopes);
            this.d = options.idTokenRequested;
            this.e = options.serverClientId;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(a, d, e);
        }
    }
}
