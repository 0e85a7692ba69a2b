/*
 * Binds a layout whose root is a FrameLayout, exposed as frame, without setting any bound value:
 * the constructor maps and registers the root and schedules a first bind, which only clears the
 * dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

public final class FrameBinding extends BaseFrameBinding  {

    /**
     * Replaced by 0x1 in the constructor's invalidateAll; hasPendingBindings reports true while it
     * is nonzero.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout frame;

    public FrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Slot 0 of the one-slot array is the root FrameLayout.
        this.frame = (FrameLayout)bindings[0];
        this.frame.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // Reports success for every id and value without storing anything, so setVariable never
        // returns false here.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
