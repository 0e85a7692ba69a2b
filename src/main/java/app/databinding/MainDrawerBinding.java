/*
 * Binds the drawer screen, which has no variables or expressions. The constructor collects the
 * drawer, pager, bottom navigation, drawer button and navigation view from the mapped slots and
 * hands them to the base. The remaining methods keep only the dirty-flag bookkeeping, so
 * hasPendingBindings is true from invalidation until the next bind pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class MainDrawerBinding extends BaseDrawerBinding {

    /**
     * The ids map to slots 1 to 5; slot 0 is the drawer layout, and slot 1 is looked up but not
     * kept.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.lorsavo.pictool.R.id.container, 1);
        viewIdMap.put(com.lorsavo.pictool.R.id.nav_host_fragment, 2);
        viewIdMap.put(com.lorsavo.pictool.R.id.nav_view, 3);
        viewIdMap.put(com.lorsavo.pictool.R.id.open_drawer, 4);
        viewIdMap.put(com.lorsavo.pictool.R.id.drawer_nav_view, 5);
    }

    public long dirtyFlags = -1L;
    public MainDrawerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }
    private MainDrawerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base constructor takes the pager before the bottom navigation, so slot 2 goes to
        // viewPager and slot 3 to bottomNav.
        super(component, root, (DrawerLayout) bindings[0], (NavigationView) bindings[5], (ViewPager2) bindings[2], (BottomNavigationView) bindings[3], (ImageButton) bindings[4]);
        this.drawerLayout.setTag(null);
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

}
