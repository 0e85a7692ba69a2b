/*
 * Keeps ItemAdapterConfig objects keyed by row type in a SparseArray, plus a list of types in the
 * order they were first added. For each position, getDefItemViewType asks the configs in that
 * order which one accepts the item. The chosen type then routes view holder creation, binding and
 * recycling to the same config, so configs must be added before the list shows data.
 */
package i6;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import adapter.ItemAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter of every feed: each item is drawn by the first added ItemAdapterConfig that
 * takes it. A config with the same row type as an earlier one replaces it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    private final SparseArray<ItemAdapterConfig> configs = new SparseArray<>();

    // Kept apart from the SparseArray because SparseArray iterates in key order, not insertion
    // order.
    private final List<Integer> order = new ArrayList<>();

    public ItemAdapter() {
        // Layout id 0 is passed because every holder comes from a config in onCreateDefViewHolder.
        super(0, null);
    }

    public void addItemConfig(ItemAdapterConfig config) {
        // A replacement keeps the type's original place in order. For example, adding type 2, then
        // type 1, then a new type 2 leaves the order 2, 1, with the new config serving type 2.
        int index = this.configs.indexOfKey(config.getItemViewType());
        if (index >= 0) {
            this.configs.setValueAt(index, config);
        } else {
            this.configs.append(config.getItemViewType(), config);
            this.order.add(config.getItemViewType());
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = getData().get(position);
        for (int viewType : this.order) {
            if (this.configs.get(viewType).isForItem(item)) {
                return viewType;
            }
        }
        // An item that no config accepts fails at layout time.
        throw new IllegalStateException("No ItemAdapterConfig takes " + item);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAdapterConfig config = this.configs.get(viewType);
        return config.onCreateViewHolder(parent);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        ItemAdapterConfig config = this.configs.get(holder.getItemViewType());
        // Holder types with no registered config are skipped rather than failing.
        if (config != null) {
            config.convert(holder, item);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // The config gets the holder after the base adapter's own recycling.
        ItemAdapterConfig config = this.configs.get(holder.getItemViewType());
        if (config != null) {
            config.onViewRecycled(holder);
        }
    }
}
