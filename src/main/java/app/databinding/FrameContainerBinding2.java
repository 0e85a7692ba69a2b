/*
 * Binds a layout with one FrameLayout, exposed as frame, on top of RootBinding. No data reaches
 * any view: invalidateAll marks bit 1 and requests a rebind, and executeBindings only clears the
 * flags, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

public final class FrameContainerBinding2 extends RootBinding {

    public long pendingFlags;

    public FrameContainerBinding2(DataBindingComponent component, View root) {
        super(component, root);
        this.pendingFlags = -1L;

        // One slot is mapped; index 0 is the FrameLayout, whose binding tag is cleared once it is
        // stored.
        Object[] objs = ViewDataBinding.mapBindings(component, root, ((int) 1), null, null);
        this.frame = ((FrameLayout) objs[((int) 0)]);
        this.frame.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    public final FrameLayout frame;
}
