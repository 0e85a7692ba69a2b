package y9;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's FacebookSdk: a = the instance, c() = whether the SDK was
 * initialized, a() = its application context. Nothing initializes the stand-in, so c() is false
 * and a() throws as the SDK does before initialization.
 */
public final class z_2 {
    public static final z_2 a = new z_2();
    private static Context applicationContext;

    private z_2() {
    }

    public static synchronized boolean c() {
        return applicationContext != null;
    }

    public static synchronized Context a() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized.");
        }
        return applicationContext;
    }
}
