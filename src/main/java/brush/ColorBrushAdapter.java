/*
 * Backs a RecyclerView of fixed colour swatches built in code rather than from a layout file. The
 * adapter holds the selected position; a holder's click updates it, reports the colour, then
 * rebinds every row so the dimming follows the new choice.
 */
package brush;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of colour swatches; a tap hands the swatch's colour, as "#RRGGBB", to the listener.
 */
public final class ColorBrushAdapter extends RecyclerView.Adapter<ColorBrushAdapter.ColorViewHolder> {
    /**
     * The order here is both the display order and the index that selectedPosition points into.
     * Because selectedPosition starts at 0, white is shown as chosen before any tap.
     */
    public static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0", "#E91E63", "#795548"};

    public final Context context;
    public final ColorSplashListener listener;
    public int selectedPosition;

    public ColorBrushAdapter(Context context, ColorSplashListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each swatch is 40 dp square. At density 3.0 that is 120 px, with a 15 px margin (size /
        // 8) on every side.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        View view = new View(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        view.setLayoutParams(params);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(Color.parseColor(COLORS[position]));
        // The chosen swatch is drawn at full opacity, the others dimmed.
        holder.itemView.setAlpha(position == selectedPosition ? 1f : 0.6f);
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                // A holder being removed or not yet laid out has no adapter position, so ignoring
                // the click avoids indexing COLORS with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = getAdapterPosition();
                listener.onColorSelected(COLORS[selectedPosition]);
                // The whole list is rebound because both the old and the new swatch must change
                // their alpha.
                notifyDataSetChanged();
            });
        }
    }
}
