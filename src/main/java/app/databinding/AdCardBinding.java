/*
 * Binds an ad card layout: the constructor finds the root ConstraintLayout and a TemplateView, and
 * each rebind passes the current AdData to BannerAds.bindTemplateView. Bit 1 of pendingFlags marks
 * a new ad from setVariable and bit 2 marks a full refresh from invalidateAll. executeBindings
 * takes a snapshot of these bits, clears them, and then acts on the snapshot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.BannerAds;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.AdData;
import com.google.android.ads.nativetemplates.TemplateView;

public final class AdCardBinding extends BaseFrameBinding {

    /**
     * Dirty bits waiting for executeBindings; the -1 set in the constructor is replaced by
     * invalidateAll before the constructor returns.
     */
    public long pendingFlags;

    public AdCardBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.pendingFlags = -1L;

        Object[] objs = ViewDataBinding.mapBindings(component, root, ((int) 2), null, null);
        ((ConstraintLayout) objs[((int) 0)]).setTag(null);
        this.templateView = ((TemplateView) objs[((int) 1)]);
        this.templateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 2 so that the first pass calls bindTemplateView even before any ad has been
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        if (6 == variableId) {
            this.content = (AdData) obj;
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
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
        long dirtyFlags;
        AdData ad2;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ad2 = (AdData) this.content;

        // Mask 3 covers both bits, so either a new ad (flags 1) or a full refresh (flags 2)
        // rebinds the template; the third argument here is null, where AdTemplateBinding passes
        // true.
        if (((dirtyFlags & 3L) != 0)) {
            BannerAds.bindTemplateView(this.templateView, ad2, null);
        }
    }

    public final TemplateView templateView;
}
