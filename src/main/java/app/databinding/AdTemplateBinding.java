/*
 * Binds an ad template layout the same way as the ad card binding, but keeps the AdData in the
 * inherited animationView field and passes true as the third argument to
 * BannerAds.bindTemplateView. setVariable with id 6 stores the ad, sets bit 1 and schedules a
 * rebind, and invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock,
 * then binds when either bit is present.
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

public final class AdTemplateBinding extends CardBindingBase {

    public long pendingFlags;

    public AdTemplateBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.pendingFlags = -1L;

        // Two view slots: index 0 is the root ConstraintLayout and index 1 the TemplateView, and
        // each has its binding tag cleared once captured.
        Object[] objs = ViewDataBinding.mapBindings(component, root, ((int) 2), null, null);
        ((ConstraintLayout) objs[((int) 0)]).setTag(null);
        this.templateView = ((TemplateView) objs[((int) 1)]);
        this.templateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Stored in the Object-typed field from CardBindingBase, so executeBindings casts it
            // back to AdData.
            this.animationView = (AdData) obj;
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
        // Reading and zeroing under the same lock means a setVariable that lands after the
        // snapshot raises its bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ad2 = (AdData) this.animationView;

        if (((dirtyFlags & 3L) != 0)) {
            BannerAds.bindTemplateView(this.templateView, ad2, true);
        }
    }

    public final TemplateView templateView;
}
