/*
 * Binds a layout whose root is a LinearLayout without changing any view: the constructor maps the
 * root, registers itself on it and schedules a first bind, and executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

import app.meme.ZendeLixViewModel;

public final class ContainerLinearBinding extends RootBinding  {

    /**
     * The -1 is overwritten by the constructor's invalidateAll; any nonzero value keeps
     * hasPendingBindings true until executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    public ContainerLinearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ContainerLinearBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        final LinearLayout root = (LinearLayout)bindings[0];
        root.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 9 returns true; its value must be a ZendeLixViewModel or null, otherwise the
        // cast throws ClassCastException.
        if (9 == variableId) {
            ZendeLixViewModel androidDvViewmodel = (ZendeLixViewModel) variable;
        }
        else {
            variableSet = false;
        }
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
