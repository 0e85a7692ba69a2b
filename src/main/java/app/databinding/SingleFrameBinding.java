/*
 * Binds a layout that holds a single frame container. It accepts a title variable but binds no
 * expressions, so executeBindings only clears the flags that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleFrameBinding extends CardBindingBase {

    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    public SingleFrameBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // One slot, the container, found by its binding tag.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }
    private SingleFrameBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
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
            // Value 2 marks a full invalidation; no other bit is set anywhere in this class.
            dirtyFlags = 2;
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
        // Id 6 stores the title without setting a dirty bit or requesting a rebind, and no view
        // reads it; other ids return false.
        if (6 == variableId) {
            this.title = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
