/*
 * Binds a row whose root LinearLayout has no bound expressions: invalidateAll sets the
 * initial-pass bit 0x2 and executeBindings only clears it. Nothing is observed, so onFieldChange
 * never asks for a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

import app.meme.ZendeLixViewModel;

public final class SimpleItemBinding extends RootBinding {
    public long mDirtyFlags = -1;

    public SimpleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // One slot, located through the root's binding tag; the view is not kept in a field, and
        // only its tag is cleared before the root is tagged with this binding.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null,
                null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            ZendeLixViewModel vm = (ZendeLixViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
