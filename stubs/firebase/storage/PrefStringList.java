// Stands in for Firebase Messaging's SharedPreferencesQueue (a string queue kept in SharedPreferences), with the field names the code reads.
package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PrefStringList {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PrefStringList(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
