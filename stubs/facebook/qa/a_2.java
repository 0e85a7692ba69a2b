package qa;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Facebook SDK's CrashShieldHandler: a(t, o) logs the throwable and marks o as
 * crashing; b(o) tells whether o was marked, so its code is skipped afterwards.
 */
public final class a_2 {
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    public static boolean b(Object o) {
        return crashingObjects.contains(o);
    }

    public static void a(Throwable t, Object o) {
        Log.w("CrashShield", "Disabled after an error in " + o, t);
        crashingObjects.add(o);
    }
}
