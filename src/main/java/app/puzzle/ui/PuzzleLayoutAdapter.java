/*
 * Lists puzzle layouts as small previews that ignore touch, each filled with the same bitmaps, and
 * highlights the one at selectedIndex. Each bind installs a new LayoutClickListener carrying the
 * row's layout and position, and a tap on the row updates selectedIndex and refreshes the list.
 * Callers fill both public lists, and getItemCount follows layouts only.
 */
package app.puzzle.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.puzzle.PuzzleLayout;
import com.ralsanor.photoeditor.features.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

public final class PuzzleLayoutAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public List<Bitmap> bitmaps = new ArrayList<>();

    public List<PuzzleLayout> layouts = new ArrayList<>();

    public int selectedIndex = 0;

    public interface OnLayoutSelectListener {

    }
    public OnLayoutSelectListener listener;

    @androidx.annotation.NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return new PieceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle,parent,false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        PieceViewHolder viewHolder = (PieceViewHolder) holder;
        PuzzleLayout layout = this.layouts.get(position);

        // Previews draw inner and outer lines at size 6 and have touch disabled.
        viewHolder.puzzleView.setNeedDrawLine(true);
        viewHolder.puzzleView.setNeedDrawOuterLine(true);
        viewHolder.puzzleView.setTouchEnable(false);
        viewHolder.puzzleView.setLineSize(6);
        viewHolder.puzzleView.setPuzzleLayout(layout);
        // Only the selected row gets the pink background; every other row is reset to transparent
        // because rows are recycled.
        if (selectedIndex==position){
            viewHolder.puzzleView.setBackgroundColor(Color.parseColor("#FF4081"));
        }else {
            viewHolder.puzzleView.setBackgroundColor(Color.TRANSPARENT);
        }

        viewHolder.itemView.setOnClickListener(new LayoutClickListener(this,layout,position));

        //画板布局Slots多于图片时循环填充图片
        if (bitmaps != null) {
            int size = bitmaps.size();
            // With more areas than bitmaps, the bitmaps repeat in order: 2 bitmaps over 5 areas
            // adds bitmaps 0, 1, 0, 1, 0. Otherwise the whole list is added as it is, including
            // when it is empty.
            if (size > 0 && layout.getAreaCount() > size) {
                for (int i = 0; i < layout.getAreaCount(); i++) {
                    viewHolder.puzzleView.addPiece(bitmaps.get(i % size));
                }
            } else {
                viewHolder.puzzleView.addPieces(bitmaps);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null layouts list counts as empty.
        if (this.layouts == null){
            return 0;
        }
        return this.layouts.size();
    }

    //自定义ViewHolder, 用于ViewItem界面的绘制
    public static final class PieceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public SquarePuzzleView puzzleView ;
        public PieceViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            puzzleView = itemView.findViewById(R.id.puzzle);
        }
    }
}
