package app.auth;

import functions.Callback;

import internal.Lambda;

/**
 * Factory behind instanceLazy; the only place here that calls the AuthManager constructor.
 */
public final class AuthManagerProvider extends Lambda implements Callback {

    public static final AuthManagerProvider INSTANCE = new AuthManagerProvider();

    public AuthManagerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AuthManager(null);
    }
}
