package flags;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persisted set of flag tags still to be done; marking a tag takes it out.
 */
public final class FlagReader {
    private final SharedPreferences prefs;

    public FlagReader(Context context) {
        prefs = context.getSharedPreferences("FlagStoreToDo", Context.MODE_PRIVATE);
    }

    public void remove(String tag) {
        prefs.edit().remove(tag).apply();
    }
}
