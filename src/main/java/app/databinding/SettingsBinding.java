/*
 * Binds a settings layout with a root ScrollView and a Lottie animation view. It takes no
 * variables and observes nothing. Its only work happens on a full pass, when bit 1 from
 * invalidateAll makes executeBindings hand the animation view and Boolean.TRUE to a helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.R;

public final class SettingsBinding extends AnimatedScrollBinding {

    public long pendingFlags;

    public SettingsBinding(DataBindingComponent component, View root) {
        // Maps the four slots once and passes the array to the private constructor, because the
        // views are needed as super constructor arguments and the super call has to come first.
        this(component, root, ViewDataBinding.mapBindings(component, root, ((int) 4), null, sparseIdViews));
    }

    private SettingsBinding(DataBindingComponent component, View root, Object[] objs) {
        // Index 0 is the root ScrollView and index 1 the animation view; the other two slots are
        // filled through sparseIdViews.
        super(component, root, ((LottieAnimationView) objs[((int) 1)]), ((ScrollView) objs[((int) 0)]));
        this.pendingFlags = -1L;

        this.animationView.setTag(null);
        ((ScrollView) objs[((int) 0)]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = (long) 1;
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so this call runs after construction and after any
        // later invalidateAll, never for a variable change.
        if (((dirtyFlags & 1L) != 0)) {
            androidx.appcompat.widget.n_2.E(this.animationView, Boolean.TRUE);
        }
    }

    public static final SparseIntArray sparseIdViews;

    static {
        // Places the your_id view in slot 2 and the animation_view view in slot 3 of the mapped
        // array.
        sparseIdViews = new SparseIntArray();
        sparseIdViews.put(R.id.your_id, ((int) 2));
        sparseIdViews.put(R.id.animation_view, ((int) 3));
    }
}
