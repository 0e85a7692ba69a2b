/*
 * Binding for a layout whose only mapped view is a LinearLayout root; nothing in it is bound. It
 * accepts variable 9 without using it, and executeBindings only clears the pending bits.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.meme.ZendeLixViewModel;

import com.lorsavo.pictool.R;

public final class LayoutBinding extends SingleLayoutBaseBinding {
    /**
     * Set to -1 during construction, then to 2 by invalidateAll; 0 means nothing is pending.
     */
    public long pendingFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.pendingFlags = -1L;
        // Maps a single slot, the root LinearLayout, which is kept in no field.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; any nonzero value makes hasPendingBindings return true.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        boolean updated = true;
        if (9 == variableId) {
            // The variable is accepted but nothing in this layout is bound to it.
            ZendeLixViewModel viewModel = (ZendeLixViewModel) value;
        } else {
            updated = false;
        }
        return updated;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, so hasPendingBindings returns false until the
            // next invalidateAll.
            this.pendingFlags = 0L;
        }
    }
}
