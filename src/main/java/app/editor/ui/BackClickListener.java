/*
 * Click handler that sends a tap on its view to the puzzle activity's back handling, so the button
 * acts like the system back key.
 */
package app.editor.ui;

import android.view.View;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PuzzleViewActivity activity;

    public BackClickListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
