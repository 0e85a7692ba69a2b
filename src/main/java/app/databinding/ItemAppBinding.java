/*
 * Binds an app item row. A CardViewModel (variable 13, dirty bit 1) is stored, and a full rebind
 * (bit 2) wires the icon's click listener and writes a fixed label into the title. Clicking the
 * icon finishes the activity through the stored item view model; with none set, the click does
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.viewmodel.BaseViewModel2;
import app.viewmodel2.CardViewModel;

import com.lorsavo.pictool.lib.widget.PTImageView;
import com.inmobi.ads.R;

public final class ItemAppBinding extends ItemBaseBinding implements ClickListener.ClickHandler {
    public final PTImageView appIcon;
    public final ClickListener mCallback1;
    public long mDirtyFlags;
    /**
     * An unqualified R in this file is com.inmobi.ads.R. This app's own ids are written with the
     * full com.lorsavo.pictool.R prefix.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public ItemAppBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 6 slots: slots 0 to 2 are tagged views, and slots 3 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.appIcon = (PTImageView) bindings[1];
        this.appIcon.setTag(null);
        this.title.setTag(null);
        // Uses the app's own dataBinding id, written out in full because the unqualified R is the
        // imported one.
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; bit 1 marks a new item view model.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        boolean updated = true;
        if (13 == variableId) {
            setItemViewModel((CardViewModel) value);
        } else {
            updated = false;
        }
        return updated;
    }

    @Override
    public final void setItemViewModel(CardViewModel item) {
        this.itemViewModel = item;
        synchronized (this) {
            // Only bit 1 is set here, and executeBindings does not test it, so a new item changes
            // no view output; it is read only on click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The icon listener and the fixed title text are applied only on a full rebind.
        if ((dirtyFlags & 2) != 0) {
            this.appIcon.setOnClickListener(this.mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, "1.5.5_2022/08/20-11:27");
        }
    }

    @Override // app.click.ClickListener.ClickHandler
    public final void onClick(int arg1, View arg2) {
        BaseViewModel2 item = this.itemViewModel;
        if (item != null) {
            item.finishActivity(getRoot().getContext());
        }
    }

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(com.lorsavo.pictool.R.id.app_name, 5);
    }
}
