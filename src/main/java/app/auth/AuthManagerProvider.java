/*
 * Supplies the lazy initializer behind AuthManager.instanceLazy: invoke builds an AuthManager
 * through its public marker constructor, which runs the store-restoring private one.
 */
package app.auth;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AuthManagerProvider extends Lambda implements Function0 {

    public static final AuthManagerProvider INSTANCE = new AuthManagerProvider();

    public AuthManagerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AuthManager(null);
    }
}
