/*
 * Binds the sticker panel layout: it resolves five view slots, passes the tab layout, root panel,
 * view pager and container frame to the base class, and accepts a StickerPageFragment variable. No
 * observable fields are registered. The dirty flag therefore only records whether the initial pass
 * has run, and executeBindings updates no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.sticker.adapter.RecyclerTabLayout;

import app.sticker.StickerPageFragment;

public final class StickerPanelBinding extends BaseStickerPanelBinding {

    /**
     * Maps view ids to slots 1 to 4; slot 0, the root panel, is filled from its layout tag, which
     * is why mapBindings is asked for 5 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.wrapStickerList, 1);
        VIEW_IDS.put(R.id.wrapper_ntb_horizontal, 2);
        VIEW_IDS.put(R.id.recycler_tab_layout, 3);
        VIEW_IDS.put(R.id.sticker_viewpaper, 4);
    }

    public long mDirtyFlags = -1L;

    public StickerPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private StickerPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots map to base fields as follows: 3 tabLayout, 0 rootPanel, 4 viewPager, 2
        // ntbContainer.
        super(bindingComponent, view, (RecyclerTabLayout) bindings[3], (ConstraintLayout) bindings[0], (ViewPager) bindings[4], (FrameLayout) bindings[2]);
        LinearLayout wrapStickerList = (LinearLayout) bindings[1];
        rootPanel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding sets, so hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            variable = (StickerPageFragment) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void bindViews() {

    }
}
