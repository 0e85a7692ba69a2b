/*
 * Binds a layout whose only mapped view is the FrameLayout container handed to FrameBindingBase;
 * it has no variables and observes nothing, so executeBindings just clears the initial-pass bit
 * 0x1 that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

public final class FrameContainerBinding3 extends FrameBindingBase {
    public long mDirtyFlags = -1;

    public FrameContainerBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one slot from the layout's binding tag, and slot 0 is cast to the
        // FrameLayout the base class stores as container.
        super(bindingComponent, root, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null,
                null)[0]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
