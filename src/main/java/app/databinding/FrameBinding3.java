/*
 * Binds a layout whose root is one FrameLayout, without pushing any values into its views. The
 * constructor maps that view, tags the root with this binding and marks it dirty, and
 * executeBindings only clears the dirty mask, so hasPendingBindings turns false after the first
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.workshop.editor.TextEditorViewModel;

import com.lorsavo.pictool.R;

public final class FrameBinding3 extends SimpleBindingBase {
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    public FrameBinding3(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // This value is replaced by 2 in invalidateAll below before the constructor returns.
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed, and executeBindings resets it to zero.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 13 is accepted, and any other id returns false.
        if (13 == variableId) {
            TextEditorViewModel textEditorViewModel = (TextEditorViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(TextEditorViewModel textEditorViewModel) {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
