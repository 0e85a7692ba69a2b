/*
 * Binds a layout whose only mapped view is a root LinearLayout. Variable id 13 is accepted as a
 * ProjectEditorViewModel and kept in the inherited content field, but no dirty bit is set and no
 * rebind is requested. executeBindings only clears the flags, so no view is updated from that
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.workshop.editor.ProjectEditorViewModel;

import com.lorsavo.pictool.R;

public final class StickerItemBinding5 extends BaseFrameBinding {

    public long pendingFlags;

    public StickerItemBinding5(DataBindingComponent component, View root) {
        super(component, root);
        this.pendingFlags = -1L;

        // One slot is mapped; its root LinearLayout is not kept in a field.
        Object[] objs = ViewDataBinding.mapBindings(component, root, ((int) 1), null, null);
        ((LinearLayout) objs[((int) 0)]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; because there are no view bindings, the pass it triggers
            // only resets the flags.
            this.pendingFlags = (long) 2;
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
        boolean handled = true;
        if (13 == variableId) {
            // The cast throws ClassCastException for a value of another type before anything is
            // stored.
            this.content = (ProjectEditorViewModel) obj;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
