/*
 * Binds an ad banner layout that has no variables or expressions: the constructor finds the
 * container and the two banner views, and the base class takes the banner views. The rest only
 * keeps the dirty-flag bookkeeping the binding framework expects. invalidateAll sets one bit and
 * executeBindings clears it, so hasPendingBindings is true only from construction or invalidation
 * until the next bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.ElementBaseBinding;

public final class AdBannerBinding extends ElementBaseBinding {

    /**
     * Maps the two banner view ids to slots 1 and 2 of the array that mapBindings fills; slot 0 is
     * the container.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.lorsavo.pictool.R.id.admob_banner, 1);
        viewIdMap.put(com.lorsavo.pictool.R.id.fb_banner, 2);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout adContainer;
    public AdBannerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots: the container plus the two id-mapped banner views that go to the base
        // class.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }
    private AdBannerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        this.adContainer = (FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.adContainer.setTag(null);
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
