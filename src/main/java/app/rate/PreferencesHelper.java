/*
 * Opens an editor on the private preferences file that the rating code reads and writes; each call
 * returns a new editor, and nothing is saved until the caller calls apply or commit.
 */
package app.rate;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHelper {
    public static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE).edit();
    }
}
