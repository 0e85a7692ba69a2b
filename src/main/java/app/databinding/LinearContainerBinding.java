/*
 * Binds a layout whose single LinearLayout becomes the inherited container. setVariable accepts id
 * 13 as a ZendeLixViewModel and stores it, but sets no dirty bit and requests no rebind.
 * executeBindings only clears the flags, so the stored value never reaches a view here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.meme.ZendeLixViewModel;

import com.lorsavo.pictool.R;

public final class LinearContainerBinding extends ContainerBaseBinding {

    public long pendingFlags;

    public LinearContainerBinding(DataBindingComponent component, View root) {
        // Mapped inline because the LinearLayout must be passed to the super constructor, which
        // has to be called first.
        super(component, root, ((LinearLayout) ViewDataBinding.mapBindings(component, root, ((int) 1), null, null)[((int) 0)]));
        this.pendingFlags = -1L;

        ((LinearLayout) this.container).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; no code in this class sets bit 1.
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
            // The cast throws ClassCastException for a value of any other type before anything is
            // stored.
            this.label = (ZendeLixViewModel) obj;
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
