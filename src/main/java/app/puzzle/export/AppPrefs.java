/*
 * Reads and writes a few values in the PHOTO_EDITOR_PRO_2020 shared preferences file, with getters
 * returning -1 or false when a key is absent. The keyboard height is also mirrored in
 * keyboardHeightState, so observers see changes made through setKeyboardHeight.
 */
package app.puzzle.export;

import appcontext.AppContextHolder;

import android.content.Context;
import android.content.SharedPreferences;

import app.viewmodel.StateLiveData;

public final class AppPrefs
{
    /**
     * Seeded from storage when the class first loads, so AppContextHolder.context must already be
     * set by then.
     */
    public static StateLiveData<Integer> keyboardHeightState = new StateLiveData<Integer>(Integer.valueOf(getKeyboardHeight(AppContextHolder.context)));

    public static int getKeyboardHeight(final Context context) {
        return context.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).getInt("height_of_keyboard2", -1);
    }

    public static int getNotchHeight(final Context context) {
        return context.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).getInt("height_of_notch", -1);
    }

    public static boolean isPurchased(final Context context) {
        return context.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).getBoolean("is_purchased", false);
    }

    public static void setKeyboardHeight(final Context context, final int n) {
        final SharedPreferences.Editor edit = context.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).edit();
        edit.putInt("height_of_keyboard2", n);
        edit.apply();
        // Compares unboxed ints, so observers are notified only when the height actually changes.
        if (AppPrefs.keyboardHeightState.getValue() != n) {
            AppPrefs.keyboardHeightState.setValue(n);
        }
    }
}
