/*
 * Binds a layout with a ConstraintLayout root and nothing bound from its data. It satisfies
 * PreviewBinding by accepting a ProjectEditorViewModel item and ignoring it, so the dirty flag
 * only records that the first pass has not yet run.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

import app.workshop.editor.ProjectEditorViewModel;

public final class EmptyStateBinding extends PreviewBinding {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        // One view slot is mapped, the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be looked up
        // from that view.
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
                // Leaves only 0x2 set, replacing the all-ones start value. executeBindings clears
                // it without touching any view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // The cast still throws ClassCastException for a value of the wrong type. A correct
            // value is discarded with no dirty bit or rebind.
            ProjectEditorViewModel item = (ProjectEditorViewModel) variable;
        }
        else {
            // Any id other than 13 returns false and leaves the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    // this layout binds nothing from the item
    @Override
    public final void setItem(ProjectEditorViewModel item) {}
}
