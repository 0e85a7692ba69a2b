/*
 * Runnable that passes six puzzle-activity panels to slideDown in turn: layout, sticker options,
 * text, background, filter and extra. It leaves the tool panel alone, and as a Runnable it can be
 * posted to run later.
 */
package app.editor.ui;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

public final class HidePanelsRunnable implements Runnable {
    public final PuzzleViewActivity activity;

    public HidePanelsRunnable(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.slideDown(this.activity.layoutPanel);
        this.activity.slideDown(this.activity.stickerOptionsPanel);
        this.activity.slideDown(this.activity.textPanel);
        this.activity.slideDown(this.activity.backgroundPanel);
        this.activity.slideDown(this.activity.filterPanel);
        this.activity.slideDown(this.activity.extraPanel);
    }
}
