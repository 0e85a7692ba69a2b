/*
 * Handles a click in one of two ways chosen by mode. Mode 0 starts the WebP export benchmark on a
 * new thread. Any other mode opens the puzzle editor dialog on the owning PuzzleViewActivity and
 * connects it to a new PuzzleEditorListener.
 */
package app.tools;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

import dialog.EditorDialog;

import listener.PuzzleEditorListener;

/**
 * Mode 0 runs the benchmark and ignores owner, so owner may be any AppCompatActivity there.
 */
public final class ActivityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Runs the WebP export benchmark
                kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, WebpExportBenchmark.INSTANCE);
                return;

            default:
                // Every mode except 0 lands here, and the cast throws ClassCastException unless
                // owner is a PuzzleViewActivity.
                PuzzleViewActivity activity = (PuzzleViewActivity) owner;
                // Clears the selected sticker before the dialog opens. The chained assignment then
                // stores one new listener both in the activity and on the dialog.
                activity.stickerView.setHandlingSticker(null);
                (activity.editorDialog = EditorDialog.Companion.show(activity, null)).listener =
                        activity.editorListener = new PuzzleEditorListener(activity);
        }
    }

    public final int mode;
    public final AppCompatActivity owner;

    public ActivityClickListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
