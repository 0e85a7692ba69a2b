/*
 * Binds the home header: a search button in a LinearLayout, plus the tab strip and view pager held
 * by the parent binding. The only binding work is attaching the search click listener on the first
 * pass. A tap, once a HomeViewModel is set, opens the search route from the current activity for a
 * result. setViewModel and setVariable id 13 store the model and request a rebind; in this class
 * the model gates onClick.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.ActivityRequest;
import callback.ClickListener;
import ui.home.HomeViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import util.Utils;

import com.lorsavo.pictool.R;
import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding extends HomeTabsBinding implements ClickListener.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ImageButton searchButton;
    public final ClickListener searchClickListener;

    static {
        // Views found by id rather than by tag go to bindings indices 2 and 3, which the
        // constructor casts to the tab layout and pager.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public TabsPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.searchButton = (ImageButton) bindings[1];
        this.searchButton.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick. This is the only listener, so
        // the id is never checked there.
        this.searchClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        HomeViewModel viewModel = this.viewModel;
        // Without a view model a tap does nothing.
        if (viewModel != null) {
            Context context = getRoot().getContext();
            ActivityRequest searchNavigation = new ActivityRequest<>(Utils.getActivity(context));
            // The route is started for a result, with the request code held by the ActivityRequest
            // built for the same activity.
            ARouter.getInstance().build("/search/common").navigation(Utils.getActivity(context), searchNavigation.requestCode);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x2: first binding pass
        if ((dirtyFlags & 0x2L) != 0L) {
            this.searchButton.setOnClickListener(searchClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1, leaving only the first-pass bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 matches the id that setVariable accepts.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            // Any other id reports the variable as not belonging here.
            variableSet = false;
        }
        return variableSet;
    }
}
