/*
 * Shows effect thumbnails and names for the effect list currently chosen in the editor. Each bound
 * row gets an EffectClickListener that updates selectedPosition and forwards the tapped effect
 * through the listener field.
 */
package app.effect.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.cgfay.video.bean.EffectType;

import java.util.ArrayList;
import java.util.List;

import app.image.BitmapLoader;

/**
 * Lists the effects of one category. setItems swaps the list and clears the selection.
 */
public final class EffectAdapter extends RecyclerView.Adapter {

  public Context context;
  public ArrayList<EffectType> items = new ArrayList<>();
  public OnItemSelectedListener listener;
  /**
   * -1 means no effect of the current list has been tapped yet.
   */
  public int selectedPosition = -1;
  /**
   * The entries are copied into the adapter's own list, so later changes to the passed list are
   * not seen. A null list throws NullPointerException from addAll.
   */
  public EffectAdapter(Context context, List<EffectType> items) {
    this.context = context;
    this.items.addAll(items);
  }

  public final void setItems(List<EffectType> items) {
    this.items.clear();
    // The selection is cleared before the new entries arrive so an old position cannot point into
    // a different or shorter list.
    selectedPosition = -1;
    // A null list is allowed and leaves the adapter empty.
    if (items != null) {
      this.items.addAll(items);
    }
    notifyDataSetChanged();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_video_effect_view, parent, false);
    EffectViewHolder viewHolder = new EffectViewHolder(view);
    viewHolder.root = view.findViewById(R.id.item_effect_root);
    viewHolder.name = view.findViewById(R.id.item_effect_name);
    viewHolder.image = view.findViewById(R.id.item_effect_image);
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EffectViewHolder viewHolder = (EffectViewHolder) holder;
    if (items.get(position).b.startsWith("assets://")) {
      viewHolder.image.setImageBitmap(BitmapLoader.loadAsset(context, items.get(position).b.substring("assets://".length())));
    } else {
      viewHolder.image.setImageBitmap(BitmapLoader.load(items.get(position).b));
    }
    viewHolder.name.setText(items.get(position).c);
    // A new listener is created on each bind, so it carries the position this holder currently
    // shows.
    viewHolder.root.setOnClickListener(new EffectClickListener(this, position));
  }

  @Override
  public final int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public final class EffectViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout root;
    public ImageView image;
    public TextView name;

    public EffectViewHolder(View itemView) {
      super(itemView);
    }
  }

  public interface OnItemSelectedListener {
  }
}
