/*
 * Shows background swatches for the puzzle screen and applies a tapped one to that screen's puzzle
 * view. Each constructor fills items with one kind of source: palette colours plus a black
 * resource, fixed gradient resources, or caller-supplied Drawables. The BackgroundItem flags
 * decide both how onBindViewHolder draws a swatch and which background mode onClick sets.
 * selectedIndex is shared by both: a click stores its position and rebinds every row, so only that
 * swatch keeps the highlighted border.
 */
package app.puzzle.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.activities.PuzzleViewActivity;

import app.editor.ui.BackgroundLoadTask;
import app.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//拼图背景选择列表: 纯色、渐变或图片
public final class BackgroundAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Declares no methods; an instance is only held so that a click can cast it to
     * PuzzleViewActivity.
     */
    public interface BackgroundSelectListener{

    }

    public ArrayList<BackgroundItem> items = new ArrayList<>();

    public Context context;

    /**
     * Starts at 0, so the first swatch has the selected border until a click moves it.
     */
    public int selectedIndex;

    public BackgroundSelectListener listener;

    public BackgroundAdapter(Context context, BackgroundSelectListener listener) {
        this.context = context;
        this.listener = listener;

        // The three-argument constructor sets isColor, so value is used as a colour int; its name
        // and flag arguments are not kept.
        items.add(new BackgroundItem(Color.parseColor("#ffffff"), "White", true));
        // The one-argument constructor leaves isColor false and drawable null, so R.color.black is
        // applied as a background resource id and not as a colour int.
        items.add(new BackgroundItem(R.color.black));

        // The cast requires getColors to return an ArrayList. The loop stops two short of the end,
        // so a palette of 10 colours adds 8 entries and one with fewer than 3 adds none.
        ArrayList<String> colors = (ArrayList<String>) ColorPalette.getColors();
        for (int i = 0; i < colors.size()-2; i++) {
            items.add(new BackgroundItem(Color.parseColor(colors.get(i)),"", true));
        }
    }

    /**
     * The boolean only selects this overload and is never read; every entry here is a resource id
     * with isColor false and drawable null.
     */
    public BackgroundAdapter(Context context, BackgroundSelectListener listener, boolean color) {
        this.context = context;
        this.listener = listener;
        items.add(new BackgroundItem(R.drawable.gradient_1));
        items.add(new BackgroundItem(R.drawable.gradient_2));
        items.add(new BackgroundItem(R.drawable.gradient_3));
        items.add(new BackgroundItem(R.drawable.gradient_4));
        items.add(new BackgroundItem(R.drawable.gradient_5));
        items.add(new BackgroundItem(R.drawable.gradient_11));
        items.add(new BackgroundItem(R.drawable.gradient_10));
        items.add(new BackgroundItem(R.drawable.gradient_6));
        items.add(new BackgroundItem(R.drawable.gradient_7));
        items.add(new BackgroundItem(R.drawable.gradient_13));
        items.add(new BackgroundItem(R.drawable.gradient_14));
        items.add(new BackgroundItem(R.drawable.gradient_16));
        items.add(new BackgroundItem(R.drawable.gradient_17));
        items.add(new BackgroundItem(R.drawable.gradient_18));
    }

    /**
     * Each entry holds its Drawable; its value of 1 is never read, because binding and clicking
     * test isColor and then drawable before value.
     */
    public BackgroundAdapter(Context context,
                             BackgroundSelectListener listener,
                             List<Drawable> drawables) {
        this.context = context;
        this.listener = listener;
        for(Drawable drawable : drawables){
            items.add(new BackgroundItem(drawable));
        }
    }

    public static final class BackgroundItem {
        public int value;
        public boolean isColor;
        public  boolean isDrawable;
        public Drawable drawable;

        public BackgroundItem(int v) {
            this.value = v;
        }

        public BackgroundItem(int v, String str, boolean b) {
            this.value = v;
            this.isColor = true;
        }

        public BackgroundItem(Drawable drawable){
            this.value = 1;
            this.isColor = false;
            this.isDrawable = true;
            this.drawable = drawable;
        }
    }

    public final class SquareViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {

        public SquareViewHolder(View itemView) {
            super(itemView);

            this.squareView = itemView.findViewById(R.id.squareView);
            this.wrapper = itemView.findViewById(R.id.wrapSquareView);

            this.imageView = itemView.findViewById(R.id.imgView);
            this.imageView.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click can arrive while the row has no adapter position, for example during
            // removal, and indexing items with NO_POSITION would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = getAdapterPosition();
            BackgroundSelectListener listener = BackgroundAdapter.this.listener;
            BackgroundItem item = BackgroundAdapter.this.items.get(selectedIndex);

            // The cast throws unless the listener is the PuzzleViewActivity. Colour entries set
            // mode 0, Drawable entries mode 2 with loading left to BackgroundLoadTask, and
            // resource entries mode 1.
            PuzzleViewActivity activity = (PuzzleViewActivity)listener;
            Objects.requireNonNull(activity);
            if (item.isColor){
                activity.puzzleView.setBackgroundColor(item.value);
                activity.puzzleView.setBackgroundResourceMode(0);
            } else if (item.drawable != null){
                activity.puzzleView.setBackgroundResourceMode(2);
                new BackgroundLoadTask(activity,item).execute();
            } else {
                activity.puzzleView.setBackgroundResource(item.value);
                activity.puzzleView.setBackgroundResourceMode(1);
            }
            // Rebinding every row moves the border from the old selection to the new one.
            notifyDataSetChanged();
        }

        public View squareView;

        public ImageView imageView;

        public ConstraintLayout wrapper;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.square_view_item, parent, false);
        SquareViewHolder sqv = new SquareViewHolder(inflate);
        return sqv;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        SquareViewHolder squareViewHolder = (SquareViewHolder)holder;
        BackgroundItem item = this.items.get(position);
        // Same precedence as onClick: isColor first, then a non-null drawable, then value as a
        // resource id.
        if (item.isColor){
            squareViewHolder.squareView.setBackgroundColor(item.value);
        } else if (item.drawable!=null){
            squareViewHolder.squareView.setVisibility(View.GONE);
            squareViewHolder.imageView.setVisibility(View.VISIBLE);
            squareViewHolder.imageView.setImageDrawable(item.drawable);

        } else {
            squareViewHolder.squareView.setBackgroundResource(item.value);
        }
        // Each bind resets the border, so a recycled row never keeps the highlight from its
        // previous position.
        if (this.selectedIndex == position) {
            squareViewHolder.wrapper.setBackground(this.context.getDrawable(R.drawable.border_view));
        } else {
            squareViewHolder.wrapper.setBackground(this.context.getDrawable(R.drawable.border_transparent_view));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
