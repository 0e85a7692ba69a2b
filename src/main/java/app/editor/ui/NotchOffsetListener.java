/*
 * Receives keyboard-height reports and keeps two stored heights in step. A negative report is
 * saved to shared preferences as the notch height. A non-negative report, while the text fragment
 * exists, is added to the stored notch height; the sum offsets the fragment and is saved as the
 * keyboard height.
 */
package app.editor.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

import app.keyboard.KeyboardHeightProvider;
import app.puzzle.export.AppPrefs;

public final class NotchOffsetListener implements KeyboardHeightProvider.KeyboardHeightListener {
    public final PuzzleViewActivity activity;

    public NotchOffsetListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHeightChanged(int i) {
        if (i < 0) {
            // A negative height is stored as the notch height
            Context applicationContext = this.activity.getApplicationContext();
            // Mode 0 is Context.MODE_PRIVATE, and apply writes the change in the background
            // without blocking.
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).edit();
            // Negated so the stored value is positive; a report of -80 saves 80.
            editor.putInt("height_of_notch", -i);
            editor.apply();
        } else if (this.activity.addTextFragment != null) {
            // Example: a stored notch of 80 and a report of 600 give an offset of 680, which is
            // also saved as the keyboard height. Without a fragment the report is dropped.
            this.activity.addTextFragment.setKeyboardOffset(AppPrefs.getNotchHeight(this.activity.getApplicationContext()) + i);
            AppPrefs.setKeyboardHeight(this.activity.getApplicationContext(), AppPrefs.getNotchHeight(this.activity.getApplicationContext()) + i);
        }
    }
}
