/*
 * Binds a message row made of a ConstraintLayout container and a TextView, both passed to
 * ContainerBaseBinding; it binds no expressions, so executeBindings only clears the initial-pass
 * bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.engine.R;

public final class MessageItemBinding extends ContainerBaseBinding {
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        // The message TextView carries no binding tag, so mapBindings locates it by id and puts it
        // in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the tagged root container and slot 1 is the message view found
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        ((ConstraintLayout) this.container).setTag(null);
        // Only the container's tag is cleared, because the message view was found by id and
        // carries no binding tag.
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
