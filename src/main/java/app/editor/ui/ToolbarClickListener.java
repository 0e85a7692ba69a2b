/*
 * One click handler for the puzzle screen's toolbar, choosing its action by view id. Close buttons
 * leave tool mode and go back. Each save button swaps its panel for the tool panel and sets the
 * active tool to NONE. The background and layout saves also copy the view's current settings into
 * activity fields. The blur and radian tabs switch between two lists and restyle the tabs; the
 * border, layout, ratio and color tabs call activity methods.
 */
package app.editor.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

import app.editing.EditingTool;
import app.puzzle.model.PuzzlePiece;
import app.puzzle.ui.BackgroundAdapter;

import java.util.ArrayList;

public final class ToolbarClickListener implements View.OnClickListener {
    public final PuzzleViewActivity activity;

    public ToolbarClickListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // All five close buttons share one path: exitToolMode runs first, so back handling starts
        // with tool mode already exited.
        if (id == R.id.imgCloseBackground || id == R.id.imgCloseFilter || id == R.id.imgCloseLayout
                || id == R.id.imgCloseSticker || id == R.id.imgCloseText) {
            this.activity.exitToolMode();
            this.activity.onBackPressed();
        } else if (id == R.id.imgSaveBackground) {
            this.activity.slideDown(this.activity.backgroundPanel);
            this.activity.slideUp(this.activity.toolPanel);
            this.activity.exitToolMode();
            // Changes are applied before the background is read below, so the copy holds the state
            // after applying.
            this.activity.applyPuzzleChanges();
            this.activity.puzzleView.setEditMode(true);
            this.activity.puzzleView.setTouchEnable(true);
            // The background mode decides how the background is recorded. Mode 0 stores the color,
            // mode 1 stores the drawable with both flags off, and any other mode stores the
            // drawable with isDrawable set.
            if (this.activity.puzzleView.getBackgroundResourceMode() == 0) {
                this.activity.backgroundItem.isColor = true;
                this.activity.backgroundItem.isDrawable = false;
                // The cast requires that mode 0 always comes with a ColorDrawable background. The
                // drawable field is cleared so that only the color value describes the background.
                this.activity.backgroundItem.value = ((ColorDrawable) this.activity.puzzleView.getBackground()).getColor();
                this.activity.backgroundItem.drawable = null;
            } else if (this.activity.puzzleView.getBackgroundResourceMode() == 1) {
                this.activity.backgroundItem.isColor = false;
                this.activity.backgroundItem.isDrawable = false;
                this.activity.backgroundItem.drawable = this.activity.puzzleView.getBackground();
            } else {
                this.activity.backgroundItem.isColor = false;
                this.activity.backgroundItem.isDrawable = true;
                this.activity.backgroundItem.drawable = this.activity.puzzleView.getBackground();
            }
            this.activity.activeEditingTool = EditingTool.NONE;
        } else if (id == R.id.imgSaveFilter) {
            this.activity.slideDown(this.activity.filterPanel);
            this.activity.slideUp(this.activity.toolPanel);
            // Unlike the other saves, the filter save neither calls exitToolMode nor changes edit
            // or touch state on the view.
            this.activity.activeEditingTool = EditingTool.NONE;
        } else if (id == R.id.imgSaveLayout) {
            this.activity.slideUp(this.activity.toolPanel);
            this.activity.slideDown(this.activity.layoutPanel);
            this.activity.exitToolMode();
            this.activity.applyPuzzleChanges();
            // Layout, corner radian, padding and aspect ratio are read after applyPuzzleChanges,
            // so the fields hold the settings just saved.
            this.activity.puzzleLayout = this.activity.puzzleView.getPuzzleLayout();
            this.activity.pieceRadian = this.activity.puzzleView.getPieceRadian();
            this.activity.piecePadding = this.activity.puzzleView.getPiecePadding();
            this.activity.puzzleView.setEditMode(true);
            this.activity.puzzleView.setTouchEnable(true);
            this.activity.aspectRatio = this.activity.puzzleView.getAspectRatio();
            this.activity.activeEditingTool = EditingTool.NONE;
        } else if (id == R.id.imgSaveSticker) {
            // Any selected sticker is deselected before the sticker bar and menu are hidden and
            // the panels swap.
            this.activity.puzzleView.setHandlingSticker(null);
            this.activity.stickerBar.setVisibility(View.GONE);
            this.activity.menuLayout.setVisibility(View.GONE);
            this.activity.slideUp(this.activity.stickerPanel);
            this.activity.slideDown(this.activity.stickerOptionsPanel);
            this.activity.slideUp(this.activity.toolPanel);
            this.activity.exitToolMode();
            this.activity.puzzleView.setEditMode(true);
            this.activity.puzzleView.setTouchEnable(true);
            this.activity.activeEditingTool = EditingTool.NONE;
        } else if (id == R.id.imgSaveText) {
            // The selected text sticker is cleared before the text layout is hidden and the panels
            // swap.
            this.activity.puzzleView.setHandlingSticker(null);
            this.activity.puzzleView.setEditMode(true);
            this.activity.textLayout.setVisibility(View.GONE);
            this.activity.slideDown(this.activity.textPanel);
            this.activity.slideUp(this.activity.toolPanel);
            this.activity.exitToolMode();
            this.activity.puzzleView.setEditMode(true);
            this.activity.puzzleView.setTouchEnable(true);
            this.activity.activeEditingTool = EditingTool.NONE;
        } else if (id == R.id.tv_blur) {
            // The blur list is rebuilt on each tap from every puzzle piece's drawable, in piece
            // order, so it matches the current photos.
            ArrayList<Drawable> list = new ArrayList();
            for (PuzzlePiece piecePos : this.activity.puzzleView.getPuzzlePieces()) {
                list.add(piecePos.drawable);
            }
            BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this.activity.getApplicationContext(), this.activity, list);
            // Set to -1, which matches no list position.
            backgroundAdapter.selectedIndex = -1;
            this.activity.backgroundList.setAdapter(backgroundAdapter);
            this.activity.backgroundList.setVisibility(View.VISIBLE);
            // Tabs are styled as a group. The chosen tab gets the bottom border and white text;
            // the others lose their background (resource 0) and take the unselected color.
            // colorTab is hidden rather than restyled.
            this.activity.blurTab.setBackgroundResource(R.drawable.border_bottom);
            this.activity.blurTab.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            this.activity.radianList.setVisibility(View.GONE);
            this.activity.radianTab.setBackgroundResource(0);
            this.activity.radianTab.setTextColor(ContextCompat.getColor(this.activity, R.color.unselected_color));

            this.activity.colorTab.setVisibility(View.GONE);
            this.activity.borderTab.setBackgroundResource(0);
            this.activity.borderTab.setTextColor(ContextCompat.getColor(this.activity, R.color.unselected_color));
        } else if (id == R.id.tv_change_border) {
            this.activity.showBorderOptions();
        } else if (id == R.id.tv_change_layout) {
            this.activity.showLayoutOptions();
        } else if (id == R.id.tv_change_ratio) {
            this.activity.showRatioOptions();
        } else if (id == R.id.tv_color) {
            this.activity.showColorOptions();
        } else if (id == R.id.tv_radian) {
            this.activity.radianList.setVisibility(View.VISIBLE);
            this.activity.radianTab.setBackgroundResource(R.drawable.border_bottom);
            this.activity.radianTab.setTextColor(ContextCompat.getColor(this.activity, R.color.white));

            // The list scrolls back to the start and its selection resets to -1.
            // notifyDataSetChanged then redraws the rows, so no earlier selection remains. The
            // cast requires the radian list's adapter to be a BackgroundAdapter.
            this.activity.radianList.scrollToPosition(0);
            ((BackgroundAdapter) this.activity.radianList.getAdapter()).selectedIndex = -1;
            this.activity.radianList.getAdapter().notifyDataSetChanged();

            this.activity.colorTab.setVisibility(View.GONE);
            this.activity.borderTab.setBackgroundResource(0);
            this.activity.borderTab.setTextColor(ContextCompat.getColor(this.activity, R.color.unselected_color));

            // Only the blur list's visibility changes; its adapter stays, and the blur tab builds
            // a new one on its next tap.
            this.activity.backgroundList.setVisibility(View.GONE);
            this.activity.blurTab.setBackgroundResource(0);
            this.activity.blurTab.setTextColor(ContextCompat.getColor(this.activity, R.color.unselected_color));
        }
    }
}
