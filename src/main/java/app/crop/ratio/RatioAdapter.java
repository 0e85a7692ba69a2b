/*
 * Shows a fixed list of aspect ratios in a RecyclerView as icon tiles and keeps exactly one of
 * them selected. onCreateViewHolder inflates each tile, and RatioViewHolder attaches the click
 * handler to its image. onBindViewHolder chooses the selected or plain icon by comparing the
 * tile's position with selectedPosition. A click on a different tile updates selectedRatio and
 * selectedPosition together, tells the optional listener, then rebinds every tile so the old
 * highlight clears.
 */
package app.crop.ratio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;

import crop.BaseAspectRatio;

import java.util.Arrays;
import java.util.List;

public final class RatioAdapter extends RecyclerView.Adapter
{
    public OnRatioSelectedListener listener;
    public List<AspectRatio> ratios;
    /**
     * Starts at 0, matching selectedRatio = ratios.get(0) in both constructors; the two fields
     * must always point at the same entry.
     */
    public int selectedPosition;
    public AspectRatio selectedRatio;

    public RatioAdapter() {
        // Ten entries, the first 10:10 with the crop_free icons, then ratios in pairs such as 4:3
        // and 3:4. Arrays.asList gives a fixed-size list, so entries can be replaced but not added
        // or removed.
        this.ratios = Arrays.asList(new AspectRatio[] { new AspectRatio(10, 10, R.drawable.crop_free, R.drawable.crop_free_click), new AspectRatio(1, 1, R.drawable.ratio_1_1, R.drawable.ratio_1_1_click), new AspectRatio(4, 3, R.drawable.ratio_4_3, R.drawable.ratio_4_3_click), new AspectRatio(3, 4, R.drawable.ratio_3_4, R.drawable.ratio_3_4_click), new AspectRatio(5, 4, R.drawable.ratio_5_4, R.drawable.ratio_5_4_click), new AspectRatio(4, 5, R.drawable.ratio_4_5, R.drawable.ratio_4_5_click), new AspectRatio(3, 2, R.drawable.ratio_3_2, R.drawable.ratio_3_2_click), new AspectRatio(2, 3, R.drawable.ratio_2_3, R.drawable.ratio_2_3_click), new AspectRatio(9, 16, R.drawable.ratio_9_16, R.drawable.ratio_9_16_click), new AspectRatio(16, 9, R.drawable.ratio_16_9, R.drawable.ratio_16_9_click) });
        this.selectedRatio = this.ratios.get(0);
    }

    /**
     * The boolean is never read; this constructor builds the nine-entry list without the 10:10
     * entry, so index 0 and the initial selection are 1:1.
     */
    public RatioAdapter(final boolean b) {
        this.ratios = Arrays.asList(new AspectRatio[] { new AspectRatio(1, 1, R.drawable.ratio_1_1, R.drawable.ratio_1_1_click), new AspectRatio(4, 3, R.drawable.ratio_4_3, R.drawable.ratio_4_3_click), new AspectRatio(3, 4, R.drawable.ratio_3_4, R.drawable.ratio_3_4_click), new AspectRatio(5, 4, R.drawable.ratio_5_4, R.drawable.ratio_5_4_click), new AspectRatio(4, 5, R.drawable.ratio_4_5, R.drawable.ratio_4_5_click), new AspectRatio(3, 2, R.drawable.ratio_3_2, R.drawable.ratio_3_2_click), new AspectRatio(2, 3, R.drawable.ratio_2_3, R.drawable.ratio_2_3_click), new AspectRatio(9, 16, R.drawable.ratio_9_16, R.drawable.ratio_9_16_click), new AspectRatio(16, 9, R.drawable.ratio_16_9, R.drawable.ratio_16_9_click) });
        this.selectedRatio = this.ratios.get(0);
    }

    @Override
    public int getItemCount() {
        return this.ratios.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final RatioViewHolder ratioViewHolder = (RatioViewHolder)viewHolder;
        final AspectRatio aspectRatio = this.ratios.get(n);
        // Only one position can equal selectedPosition, so at most one tile shows its selected
        // icon.
        if (n == this.selectedPosition) {
            ratioViewHolder.preview.setImageResource(aspectRatio.selectedIconRes);
        }
        else {
            ratioViewHolder.preview.setImageResource(aspectRatio.iconRes);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new RatioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aspect_ratio, viewGroup, false));
    }

    public final class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView preview;

        public RatioViewHolder(final View view) {
            super(view);
            (this.preview = view.findViewById(R.id.aspect_ratio_preview)).setOnClickListener((View.OnClickListener)this);
        }

        @Override
        public void onClick(final View view) {
            // A holder that is no longer tied to an adapter item reports NO_POSITION, and using it
            // as an index into ratios would throw.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Tapping the tile that is already selected does nothing, with no listener call and no
            // redraw.
            if (RatioAdapter.this.selectedPosition != this.getAdapterPosition()) {
                final RatioAdapter adapter = RatioAdapter.this;
                adapter.selectedRatio = adapter.ratios.get(this.getAdapterPosition());
                RatioAdapter.this.selectedPosition = this.getAdapterPosition();
                final RatioAdapter outer = RatioAdapter.this;
                final OnRatioSelectedListener listener = outer.listener;
                if (listener != null) {
                    // The listener's parameter is a BaseAspectRatio, so it receives the ratio
                    // values without needing the icon fields.
                    listener.onRatioSelected(outer.selectedRatio);
                }
                // Rebinds all tiles rather than two positions, because the old selected index was
                // overwritten just above.
                RatioAdapter.this.notifyDataSetChanged();
            }
        }
    }

    public interface OnRatioSelectedListener
    {
        void onRatioSelected(final BaseAspectRatio ratio);
    }
}
