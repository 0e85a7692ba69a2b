/*
 * Binds a LinearLayout holding a RecyclerView of sticker thumbnails. setStickers stores the list,
 * marks 0x1 and requests a rebind, and executeBindings submits the current list whenever 0x1 or
 * the full-invalidate bit 0x2 is set. Adapter, layout manager and divider are configured only on
 * 0x2, which the constructor sets through invalidateAll.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapterConfig;
import app.rate.RecyclerViewExt;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Sticker;

import java.util.List;

public final class StickerRecyclerBinding extends StickerListBinding {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final RecyclerView mboundView1;

    public StickerRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Two view slots: the LinearLayout root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private StickerRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets a setStickers call during this
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        final List<Sticker> stickers = this.mStickers;
        if ((dirtyFlags & 0x3L) != 0) {
            // If no stickers have been set yet, null is submitted as is.
            RecyclerViewExt.submitList(this.mboundView1, stickers);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // one-time setup of the sticker thumbnail list
            RecyclerView recyclerView = this.mboundView1;
            Context context = getRoot().getContext();
            // Each full invalidate builds a new adapter config for the item_thumb_sticker layout,
            // carrying the root's context.
            ItemAdapterConfig adapter = new ItemAdapterConfig<>(R.layout.item_thumb_sticker);
            adapter.context = context;
            RecyclerViewExt.setFooterAndEmptyViews(recyclerView, null, null, null, adapter, null);
            RecyclerViewExt.setLayoutManager(this.mboundView1, null, null, Boolean.TRUE);
            RecyclerView dividerTarget = this.mboundView1;
            // The spacing comes from the sticker_space dimension, which getDimension returns in
            // pixels.
            RecyclerViewExt.setDivider(dividerTarget, dividerTarget.getResources().getDimension(R.dimen.sticker_space));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setStickers(final List<Sticker> stickers) {
        this.mStickers = stickers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 11 matches the id setVariable accepts, so both routes notify the same
        // property.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 reaches setStickers; the cast checks that the value is a List but not its
        // element type, and other ids return false.
        if (11 == variableId) {
            setStickers((List<Sticker>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
