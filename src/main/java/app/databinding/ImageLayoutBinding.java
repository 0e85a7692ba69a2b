/*
 * Binds a ConstraintLayout-rooted layout that holds a PTImageView: the constructor finds the image
 * through sViewsWithIds, hands it to ImageBaseBinding, registers itself on the root and schedules
 * a first bind, after which executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.engine.R;
import com.lorsavo.pictool.lib.widget.PTImageView;

import app.workshop.editor.ProjectEditorViewModel;

public final class ImageLayoutBinding extends ImageBaseBinding  {

    /**
     * Maps the engine module's R.id.image to slot 1 of the two-slot array passed to mapBindings;
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
    }
    public long mDirtyFlags = -1;

    public ImageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PTImageView) bindings[1]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // The dataBinding tag id comes from the pictool R class, while the image id above comes
        // from the engine R class.
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 returns true; the value must be a ProjectEditorViewModel or null or the cast
        // throws, and no dirty bit is set.
        if (13 == variableId) {
            ProjectEditorViewModel androidDvViewmodel = (ProjectEditorViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
