/*
 * Click handler for one row of the puzzle layout list. When the adapter has a listener, it
 * rebuilds the row's layout from its info through PuzzleLayoutFactory and installs that copy in
 * the activity's puzzle view, then marks the row as selected.
 */
package app.puzzle.ui;

import android.view.View;

import com.ralsanor.photoeditor.activities.PuzzleViewActivity;
import com.ralsanor.photoeditor.features.puzzle.PuzzleLayout;
import com.ralsanor.photoeditor.features.puzzle.PuzzleLayoutFactory;

import java.util.Objects;

import grid.PuzzleLayoutGrid;
import slant.PuzzleLayoutSlant;

public final class LayoutClickListener  implements View.OnClickListener{
    public final PuzzleLayoutAdapter adapter;
    public final PuzzleLayout layout;
    public final int position;

    public LayoutClickListener(PuzzleLayoutAdapter adapter, PuzzleLayout layout, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PuzzleLayoutAdapter.OnLayoutSelectListener listener = adapter.listener;
        if (listener!=null){
            PuzzleLayout puzzleLayout = layout;
            if (layout instanceof PuzzleLayoutGrid){
                int theme = ((PuzzleLayoutGrid) puzzleLayout).theme;
            } else if (puzzleLayout instanceof PuzzleLayoutSlant){
                int theme = ((PuzzleLayoutSlant) puzzleLayout).theme;
            }

            // The listener must be the PuzzleViewActivity itself; any other implementation makes
            // this cast throw.
            PuzzleViewActivity activity = (PuzzleViewActivity) listener;
            Objects.requireNonNull(activity);
            //复制配置,设置新的分布
            PuzzleLayout clone = PuzzleLayoutFactory.fromInfo(puzzleLayout.getInfo());
            puzzleLayout.setRadian(activity.puzzleView.getPieceRadian());
            puzzleLayout.setPadding(activity.puzzleView.getPiecePadding());
            activity.puzzleView.updateLayout(clone);

        }
        // The selection moves even with no listener set, and notifyDataSetChanged rebinds every
        // row so only this one keeps the highlight colour.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
