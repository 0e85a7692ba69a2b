/*
 * Binding for a FrameLayout container with a Lottie fab view, handed to BaseFrameBinding, and no
 * variables or observed fields. The constructor finds the fab at index 1 through sViewsWithIds,
 * keeps index 0 as the container, tags the root and sets dirty bit 1. executeBindings only clears
 * that bit, so after one pass hasPendingBindings returns false. setVariable returns true for any
 * id and onFieldChange reports no changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.R;

public final class FabLayoutBinding extends BaseFrameBinding {

    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public FabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: 0 is the container and 1 is the fab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Lists the fab id so mapBindings puts that view at index 1 even though it has no binding
        // expression.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fab, 1);
    }
}
