/*
 * Shows a fixed row of effect categories in a RecyclerView and tracks which one is selected. The
 * adapter owns the selection index. Each bound row gets a CategoryClickListener that updates that
 * index, refreshes the old and new rows, and passes the choice on through the listener field.
 */
package app.effect.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.cgfay.video.bean.EffectMimeType;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {

  public Context context;
  public ArrayList<EffectMimeType> categories = new ArrayList<>();
  public OnCategorySelectedListener listener;
  public int selectedIndex = 0;
  /**
   * Categories are added in a fixed order, so position 0 is FILTER, 1 is TRANSITION, 2 is
   * MULTIFRAME and 3 is TIME. Because selectedIndex starts at 0, FILTER is highlighted first.
   */
  public CategoryAdapter(Context context) {
    this.context = context;
    categories.add(EffectMimeType.FILTER);
    categories.add(EffectMimeType.TRANSITION);
    categories.add(EffectMimeType.MULTIFRAME);
    categories.add(EffectMimeType.TIME);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_video_effect_category_view, parent, false);
    CategoryViewHolder viewHolder = new CategoryViewHolder(view);
    viewHolder.root = view.findViewById(R.id.item_category_root);
    viewHolder.name = view.findViewById(R.id.item_category_name);
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
    EffectMimeType mimeType = categories.get(position);
    viewHolder.name.setText(mimeType.b);
    // Only the row whose position equals selectedIndex is drawn white and every other row gets the
    // normal colour, so rebinding the previously selected row restores its normal colour.
    if (position == selectedIndex) {
      viewHolder.name.setTextColor(context.getResources().getColor(R.color.white));
    } else {
      viewHolder.name.setTextColor(context.getResources().getColor(R.color.video_edit_effect_category_text_normal));
    }
    // A new listener is created on each bind so it holds the position this holder was last bound
    // to.
    viewHolder.root.setOnClickListener(new CategoryClickListener(this, position));
  }

  @Override
  public final int getItemCount() {
    return categories.size();
  }

  public interface OnCategorySelectedListener {
  }

  public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout root;
    public TextView name;

    public CategoryViewHolder(View itemView) {
      super(itemView);
    }
  }
}
