/*
 * Binds a list row whose root LinearLayout has no bound expressions, so executeBindings only
 * clears the flag that invalidateAll set. The one accepted variable, id 9, is stored in the
 * inherited ad field and no rebind is scheduled for it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

import app.meme.ZendeLixViewModel;

public final class ListItemBinding extends PreviewBaseBinding {

    public long mDirtyFlags = -1;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // One slot, located through the binding tag; the LinearLayout is not kept in a field, only
        // its tag is cleared.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null,
                null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // The cast throws ClassCastException when a value of another type is passed under id
            // 9.
            this.ad = (ZendeLixViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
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
