/*
 * Binds a layout whose only mapped view is a FrameLayout, which is handed to the FrameBindingBase
 * constructor as container. It has no variables to apply: invalidateAll sets bit 1 and
 * executeBindings just clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

public final class FrameBinding4 extends FrameBindingBase {

    public long pendingFlags;

    public FrameBinding4(DataBindingComponent component, View root) {
        // The view is mapped inline because the super call has to be the first statement; slot 0
        // of this one-slot map is the FrameLayout.
        super(component, root, ((FrameLayout) ViewDataBinding.mapBindings(component, root, ((int) 1), null, null)[((int) 0)]));
        this.pendingFlags = -1L;

        this.container.setTag(null);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass only resets the flags, after which
            // hasPendingBindings reports false.
            this.pendingFlags = 0L;
        }
    }
}
