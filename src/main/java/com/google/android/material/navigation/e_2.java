/*
 * Sends item clicks from a bottom navigation bar's menu to the main tab activity. A click on the
 * item that is already selected is consumed with no page change, but only when a reselect listener
 * is set. Any other click goes to the selection listener, if present, which picks a view-pager
 * page from the item id.
 */
package com.google.android.material.navigation;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.lorsavo.pictool.MainTabActivity;
import com.lorsavo.pictool.R;

import java.util.Objects;

import app.databinding.BaseDrawerBinding;
import kotlin.UninitializedPropertyAccessException;
import app.ui.NavigationCallbacks;
import app.ui.TaskDispatcher;

public final class e_2 implements MenuBuilder.Callback {
    public final NavigationBarView a;

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Reselection is checked only when g is set. Returning true reports the event as handled,
        // so the menu goes no further with it.
        if (this.a.g != null && menuItem.getItemId() == this.a.getSelectedItemId()) {
            Objects.requireNonNull((NavigationCallbacks) this.a.g);
            int i = MainTabActivity.DEFAULT_FLAG;
            menuItem.getItemId();
            return true;
        }
        NavigationBarView.b_2 listener = this.a.f;
        if (listener != null) {
            MainTabActivity mainTabActivity = (MainTabActivity) ((TaskDispatcher) listener).activity;
            int i = MainTabActivity.DEFAULT_FLAG;
            int itemId = menuItem.getItemId();
            // home_navigation shows page 0 and local_navigation page 1, both without animation.
            // Any other id leaves the pager unchanged. A missing binding throws.
            if (itemId != R.id.home_navigation) {
                if (itemId == R.id.local_navigation) {
                    BaseDrawerBinding baseDrawerBinding = mainTabActivity.binding;
                    if (baseDrawerBinding == null) {
                        throw new UninitializedPropertyAccessException("mBinding");
                    }
                    baseDrawerBinding.viewPager.setCurrentItem(1, false);
                }
            } else {
                BaseDrawerBinding baseDrawerBinding = mainTabActivity.binding;
                if (baseDrawerBinding == null) {
                    throw new UninitializedPropertyAccessException("mBinding");
                }
                baseDrawerBinding.viewPager.setCurrentItem(0, false);
            }
        }
        // False is returned even after a page switch, so the menu keeps handling the item.
        return false;
    }

    public e_2(NavigationBarView navigationBarView) {
        this.a = navigationBarView;
    }
}
