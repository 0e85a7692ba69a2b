/*
 * Binding for a layout holding a FrameLayout container and a Lottie view with the fab id, with no
 * variables or observed fields. The static sViewsWithIds puts the fab at index 1 of the mapped
 * views, so the constructor can pass it to AnimationBaseBinding, while index 0 is the container.
 * invalidateAll sets the single dirty bit and executeBindings only clears it, so a binding pass
 * only changes what hasPendingBindings reports. setVariable accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.R;

public final class FabContainerBinding extends AnimationBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public FabContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the container at 0 and the fab at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FabContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[1]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        // The fab has no binding expression, so it is listed here in order for mapBindings to
        // place it at index 1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fab, 1);
    }
}
