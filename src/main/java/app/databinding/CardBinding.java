/*
 * Binds a layout whose root is a ConstraintLayout and that has no bound expressions, so the
 * binding only tracks a dirty flag. Construction marks the flag dirty, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.workshop.editor.ProjectEditorViewModel;

import com.lorsavo.pictool.R;

public final class CardBinding extends AnimationBaseBinding {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for a single view slot, the root, whose tag the private constructor
        // then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets data binding find this object again from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever used, and it replaces the all-ones start value. It
                // stays nonzero until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is the only variable id accepted, and it sets no dirty bit and requests no rebind.
        // Any other id returns false and changes nothing.
        if (13 == variableId) {
            // the view model is stored but not bound to any view
            this.mViewModel = (ProjectEditorViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
