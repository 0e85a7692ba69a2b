package yh;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FirebaseApp: d() the default app, b(Class) a component of it (made once, from the
 * component's constructor that takes the app), a() the not-deleted check; a its context, b its
 * name. The default app is made by FirebaseInitProvider when the process starts; where the host
 * creates providers lazily (Robolectric), the first d() makes it from the process's application.
 */
public class e_2 {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static e_2 defaultApp;
    public final Context a;
    public final String b;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private e_2(Context context, String name) {
        this.a = context;
        this.b = name;
    }

    public static synchronized e_2 initializeApp(Context context) {
        if (defaultApp == null) {
            Context appContext = context.getApplicationContext();
            defaultApp = new e_2(appContext != null ? appContext : context, DEFAULT_APP_NAME);
        }
        return defaultApp;
    }

    public static synchronized e_2 d() {
        if (defaultApp == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (application != null) {
                    return initializeApp((Context) application);
                }
            } catch (ReflectiveOperationException ignored) {
            }
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public synchronized <T> T b(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor(e_2.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No Firebase component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    /** The app is never deleted, so the check always passes. */
    public void a() {
    }
}
