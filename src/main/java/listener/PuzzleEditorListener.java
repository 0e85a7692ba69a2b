package listener;

import android.view.View;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;
import com.ralsanor.photoeditor.features.puzzle.PuzzleView;

import dialog.EditorDialog;

/**
 * Puts the text from the collage's text dialog on the collage, near its middle, and switches to
 * the text panel.
 */
public final class PuzzleEditorListener implements EditorDialog.Listener {
    public final PuzzleViewActivity activity;

    public PuzzleEditorListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone(String text, int color) {
        PuzzleView view = activity.stickerView;
        view.addSticker(new PuzzleView.TextSticker(text, color, view.getWidth() / 4f, view.getHeight() / 2f));
        activity.textLayout.setVisibility(View.VISIBLE);
    }
}
