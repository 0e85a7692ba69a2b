package flags;

import java.util.ArrayList;

/**
 * "Done once" flags: a tag marked once stays marked for this install. PicToolApplication sets the
 * stores and the app's last update time at start.
 */
public final class FlagStore {
    public static FlagLoader loader;
    public static FlagReader reader;
    public static ArrayList<String> pendingFlags;
    public static long lastUpdate;

    private FlagStore() {
    }

    public static boolean has(String tag) {
        return loader.contains(tag);
    }

    public static void mark(String tag) {
        loader.put(tag, System.currentTimeMillis());
        pendingFlags.add(tag);
        reader.remove(tag);
    }
}
