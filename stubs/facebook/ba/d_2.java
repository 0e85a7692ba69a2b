package ba;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Facebook SDK's CodelessManager: a = the instance, b() = the device session id
 * (made once per run), g = whether app indexing is on, e = the session id to clear, d = the view
 * indexer, h = whether a session check is running.
 */
public final class d_2 {
    public static final d_2 a = new d_2();
    public static final AtomicBoolean g = new AtomicBoolean(false);
    public static String e;
    public static k_2 d;
    public static volatile boolean h;

    private d_2() {
    }

    public static synchronized String b() {
        if (e == null) {
            e = UUID.randomUUID().toString();
        }
        return e;
    }
}
