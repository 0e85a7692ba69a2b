package flags;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persisted map of flag tag to the times it was marked, comma separated.
 */
public final class FlagLoader {
    private final SharedPreferences prefs;

    public FlagLoader(Context context) {
        prefs = context.getSharedPreferences("FlagStoreTimes", Context.MODE_PRIVATE);
    }

    public boolean contains(String tag) {
        return prefs.contains(tag);
    }

    public void put(String tag, long time) {
        String times = prefs.getString(tag, null);
        prefs.edit().putString(tag, times == null ? String.valueOf(time) : times + "," + time).apply();
    }
}
