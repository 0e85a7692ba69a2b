/*
 * Handles clicks in the main tab activity's navigation drawer menu. When the view has a listener,
 * the clicked item is unchecked and b() is called on the drawer layout. The item id then picks an
 * action: a login-guarded collection screen, one of two router destinations, or the rate prompt.
 * The rate prompt uses a shared handler held through a static weak reference, so it is rebuilt
 * whenever the old one has been collected.
 */
package com.google.android.material.navigation;

import android.view.MenuItem;

import androidx.activity.m;
import androidx.appcompat.view.menu.MenuBuilder;

import com.lorsavo.pictool.MainTabActivity;
import com.lorsavo.pictool.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.auth.LoginGuardKt;
import app.viewmodel.BaseActivity;
import app.databinding.BaseDrawerBinding;
import ui.home.HomeViewModel;
import kotlin.UninitializedPropertyAccessException;
import app.rate.RateClickHandler;
import app.rate.RateHelper;
import rate.RatePrompt;
import app.rate.RecyclerViewExt;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.CollectionNavigator;
import app.ui.NavigationItemListener;
import util.Utils;

public final class f_2 implements MenuBuilder.Callback {
    public final NavigationView a;

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        NavigationView.a_2 listener = this.a.h;
        if (listener == null) {
            // With no listener the click is reported as unhandled and nothing else runs.
            return false;
        }
        NavigationItemListener navigationItemListener = (NavigationItemListener) listener;
        MainTabActivity mainTabActivity = navigationItemListener.activity;
        HomeViewModel homeViewModel = navigationItemListener.presenter;
        int i = MainTabActivity.DEFAULT_FLAG;
        Objects.requireNonNull(mainTabActivity);
        Objects.requireNonNull(homeViewModel);
        // The item is unchecked so that no entry stays highlighted after the click.
        menuItem.setChecked(false);
        BaseDrawerBinding baseDrawerBinding = mainTabActivity.binding;
        if (baseDrawerBinding == null) {
            throw new UninitializedPropertyAccessException("mBinding");
        }
        baseDrawerBinding.drawerLayout.b();
        switch (menuItem.getItemId()) {
            case R.id.nav_collection:
                // The navigator is not run directly. It is handed to requireLogin along with the
                // view model.
                LoginGuardKt.requireLogin(homeViewModel, mainTabActivity, new CollectionNavigator(mainTabActivity));
                break;
            case R.id.nav_feed_back:
                ARouter.getInstance().build("/setting/feedback").navigation(mainTabActivity);
                break;
            case R.id.nav_rate_us: {
                RateHelper rateHelper = RateHelper.getInstance(mainTabActivity);
                BaseActivity baseActivity = Utils.getBaseActivity(mainTabActivity);
                RateClickHandler.Factory rateCache = rateHelper.factory;
                RecyclerViewExt rateClickHandler = rateHelper.recyclerViewExt;
                m lifecycle = rateHelper.lifecycle;
                Objects.requireNonNull(rateCache);
                // Lazily create the shared handler, double-checked under the class lock.
                if (RateClickHandler.instance != null && RateClickHandler.instance.get() != null) {
                    Objects.requireNonNull(RateClickHandler.instance.get());
                } else {
                    synchronized (RateClickHandler.class) {
                        if (RateClickHandler.instance != null && RateClickHandler.instance.get() != null) {
                            Objects.requireNonNull(RateClickHandler.instance.get());
                        } else {
                            // A reference whose handler was collected is cleared and replaced, not
                            // reused. The new handler is built from the current base activity and
                            // the rate helper's lifecycle and extension objects.
                            if (RateClickHandler.instance != null) {
                                RateClickHandler.instance.clear();
                            }
                            RateClickHandler.instance = new WeakReference<>(new RateClickHandler(baseActivity, rateClickHandler, lifecycle));
                        }
                    }
                }
                ((RateClickHandler) (RatePrompt) RateClickHandler.instance.get()).onRateClickListener.onClick(null, -1);
                break;
            }
            case R.id.nav_setting:
                ARouter.getInstance().build("/app/setting").navigation(mainTabActivity);
                break;
            default:
                break;
        }
        // Once a listener exists, every id counts as handled, including ids that match no case.
        return true;
    }

    public f_2(NavigationView navigationView) {
        this.a = navigationView;
    }
}
