/*
 * RecyclerView adapter over its own copy of a FilterItem list, inflating item_video_filter_view
 * for each row. Its holder keeps only the panel view. selectedPosition starts at 0, and listener
 * is typed by an interface with no methods.
 */
package app.effect.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.filter.FilterItem;

public final class FilterAdapter extends RecyclerView.Adapter {

  public Context context;
  public ArrayList<FilterItem> items = new ArrayList<>();
  public FilterListener listener;
  public int selectedPosition = 0;
  /**
   * Copies the given entries, so the caller's list can change without affecting this adapter.
   * Passing null throws NullPointerException from addAll.
   */
  public FilterAdapter(Context context, List<FilterItem> items) {
    this.context = context;
    this.items.addAll(items);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_video_filter_view, parent, false);
    FilterViewHolder viewHolder = new FilterViewHolder(view);
    LinearLayout root = view.findViewById(R.id.item_filter_root);
    viewHolder.panel = view.findViewById(R.id.item_filter_panel);
    TextView name = view.findViewById(R.id.item_filter_name);
    ImageView image = view.findViewById(R.id.item_filter_image);
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FilterViewHolder viewHolder = (FilterViewHolder) holder;
    // requireNonNull throws for a null entry at this position.
    Objects.requireNonNull(items.get(position));
    // Binding always ends in a NullPointerException
    throw null;
  }

  @Override
  public final int getItemCount() {
    // The public items field can be replaced from outside, so a null list counts as zero rows.
    return items == null ? 0 : items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Delegates to RecyclerView's default, which returns 0, so every row shares one view type and
    // one holder layout.
    return super.getItemViewType(position);
  }

  public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout panel;
    public FilterViewHolder(View itemView) {
      super(itemView);
    }
  }

  public interface FilterListener {
  }
}
