/*
 * Shows a list of image strings in a RecyclerView. The first pass, set up by invalidateAll, builds
 * an adapter config for item_thumb_image rows, sets the layout manager and adds a divider sized
 * from a dimension resource. Any pass with the list bit or the first-pass bit submits the current
 * list. setImages, reached directly or through setVariable id 5, stores the list and requests a
 * rebind.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapterConfig;
import app.rate.RecyclerViewExt;

import com.lorsavo.pictool.R;

import java.util.List;

public final class ThumbListBinding extends ImageListBinding {
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public List<String> images;

    public ThumbListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ThumbListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        List<String> images = this.images;
        // 0x3 is a new list or the first pass; a later setImages gives 0x1 and submits without
        // rebuilding the adapter, while the first pass submits the list as it is then, possibly
        // null.
        if ((0x3L & dirtyFlags) != 0L) {
            RecyclerViewExt.submitList(this.recyclerView, images);
        }
        // 0x2: first binding pass sets up adapter, layout and spacing
        if ((dirtyFlags & 0x2L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            Context context = getRoot().getContext();
            ItemAdapterConfig adapter = new ItemAdapterConfig<>(R.layout.item_thumb_image);
            // The adapter config gets the context before it is handed to the recycler helper.
            adapter.context = context;
            RecyclerViewExt.setFooterAndEmptyViews(recyclerView, null, null, null, adapter, null);
            RecyclerViewExt.setLayoutManager(this.recyclerView, null, null, Boolean.TRUE);
            RecyclerView list = this.recyclerView;
            RecyclerViewExt.setDivider(list, list.getResources().getDimension(R.dimen.sticker_space));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1, so only the setup bit is pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setImages(List<String> images) {
        this.images = images;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // The cast is unchecked, so a value that is not a List fails here with
            // ClassCastException.
            setImages((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
