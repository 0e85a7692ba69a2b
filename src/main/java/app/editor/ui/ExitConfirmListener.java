/*
 * Button handler for the puzzle screen's exit prompt. It clears the activity's active editing tool
 * first and then finishes the activity.
 */
package app.editor.ui;

import android.content.DialogInterface;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final PuzzleViewActivity activity;

    public ExitConfirmListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.activeEditingTool = null;
        this.activity.finish();
    }
}
