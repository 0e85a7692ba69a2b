/*
 * Binds a single clickable LinearLayout that asks the ZendeLixViewModel held in the inherited
 * field ad to open the editor when tapped. Setting ad through setVariable id 9 marks 0x1 and
 * requests a rebind. The listener, however, is attached only when invalidateAll sets 0x2, because
 * the click reads ad at tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

import callback.ClickListener;
import app.meme.ZendeLixViewModel;

public final class StickerOptionBinding extends PreviewBaseBinding implements ClickListener.ClickHandler {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout mboundView0;
    // listeners
    public final ClickListener mCallback3;

    public StickerOptionBinding(DataBindingComponent bindingComponent, View root) {
        // One view slot is mapped, the LinearLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private StickerOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // only one listener is registered, so the source id is not checked
        final ZendeLixViewModel ad = this.ad;
        boolean adJavaLangObjectNull = false;
        adJavaLangObjectNull = (ad) != (null);
        // A tap before ad is set, or after it is set to null, does nothing.
        if (adJavaLangObjectNull) {
            ad.openEditor(getRoot().getContext());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches the listener, so a pass caused by a new ad (0x1)
        // changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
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
                // Replaces the all-ones start value with 0x2, so the first pass attaches the
                // listener and hasPendingBindings stays true until then.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids return false without touching the flags.
        if (9 == variableId) {
            this.ad = (ZendeLixViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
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
