/*
 * Keeps a single pending-rebind flag for a layout that binds nothing. Construction tags the root
 * and invalidates, requestRebind queues the work, and executeBindings resets the flag without
 * touching any view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the devlib mock layout. No variables.
 */
public class MockBinding extends ViewDataBinding {
    /**
     * Any nonzero value means bindings are pending; invalidateAll narrows the initial -1 to the
     * bit 0x1.
     */
    private long mDirtyFlags = -1;

    public MockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to push into views, resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
