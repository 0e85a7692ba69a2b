/*
 * Binding for a layout that holds a FrameLayout container and has no bound variables. The
 * constructor maps one view, tags the root with this binding and forces an initial rebind.
 * executeBindings only clears the dirty flag, so hasPendingBindings becomes false after the first
 * pass. setVariable returns true for any id without storing anything, and onFieldChange never
 * reports a change.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lorsavo.pictool.R;

public final class ContainerBinding extends BaseLinearBinding {
    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The single mapped view, at index 0, becomes the container.
        FrameLayout frameLayout = (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
            this.mDirtyFlags = 0;
        }
    }
}
