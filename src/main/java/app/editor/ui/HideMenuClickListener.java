/*
 * Click handler that hides the puzzle activity's menu layout at once, then passes the sticker
 * panel to the activity's slideUp.
 */
package app.editor.ui;

import android.view.View;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

public final class HideMenuClickListener implements View.OnClickListener {
    public final PuzzleViewActivity activity;

    public HideMenuClickListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.menuLayout.setVisibility(View.GONE);
        this.activity.slideUp(this.activity.stickerPanel);
    }
}
