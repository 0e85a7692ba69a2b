/*
 * Binds a FrameLayout-rooted layout through the zero-slot RootBinding base and exposes the root as
 * frame; a bind changes no view, since executeBindings only clears the dirty flags that
 * invalidateAll set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

public final class FrameContainerBinding extends RootBinding  {

    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout frame;

    public FrameContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.frame = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the frame.
        this.frame.setTag(null);
        // Registered on the root so DataBindingUtil.getBinding returns this instance; this happens
        // before invalidateAll schedules the first bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored, so this always returns true.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
