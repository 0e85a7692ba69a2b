/*
 * Fills FacePickerBinding from an inflated layout. mapBindings walks the root and puts each view
 * whose id is in sViewsWithIds into the array slot given there, with the root in slot 0. The
 * public constructor passes that array to the private one, which casts each slot to its view type.
 * With no variables, a rebind only clears the dirty flag.
 */
package mediabinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorsavo.pictool.R;

public class FacePickerBindingImpl extends FacePickerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor; a mismatch hands
        // over the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.first_preview, 1);
        sViewsWithIds.put(R.id.fourth_preview, 2);
        sViewsWithIds.put(R.id.pick_button, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.second_preview, 5);
        sViewsWithIds.put(R.id.surface_view, 6);
        sViewsWithIds.put(R.id.third_preview, 7);
    }

    private long mDirtyFlags = -1;

    public FacePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FacePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextureView) bindings[1], (TextureView) bindings[2], (View) bindings[3],
                (PlayerView) bindings[4], (TextureView) bindings[5], (SurfaceView) bindings[6],
                (TextureView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which executeBindings answers by clearing
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, so hasPendingBindings sees the
        // latest value on any thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
