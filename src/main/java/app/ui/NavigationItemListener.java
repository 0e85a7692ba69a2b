package app.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.navigation.NavigationView;
import com.lorsavo.pictool.MainTabActivity;
import com.lorsavo.pictool.R;

import java.lang.ref.WeakReference;

import app.auth.LoginGuardKt;
import app.databinding.BaseDrawerBinding;
import app.rate.RateClickHandler;
import app.rate.RateHelper;
import app.viewmodel.BaseActivity;
import kotlin.UninitializedPropertyAccessException;
import ui.home.HomeViewModel;
import util.Utils;

/**
 * Drawer items of the main screen. Each tap closes the drawer and is reported as handled, and the
 * item is unchecked so entries act as one-shot actions.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainTabActivity activity;
    public final HomeViewModel presenter;
    private static WeakReference<BaseActivity> handlerOwnerRef;

    public NavigationItemListener(MainTabActivity activity, HomeViewModel presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        menuItem.setChecked(false);
        BaseDrawerBinding baseDrawerBinding = activity.binding;
        if (baseDrawerBinding == null) {
            throw new UninitializedPropertyAccessException("mBinding");
        }
        baseDrawerBinding.drawerLayout.closeDrawers();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_collection) {
            // Collection needs a signed-in user; the login gate runs the navigator.
            LoginGuardKt.requireLogin(presenter, activity, new CollectionNavigator(activity));
        } else if (itemId == R.id.nav_feed_back) {
            ARouter.getInstance().build("/setting/feedback").navigation(activity);
        } else if (itemId == R.id.nav_rate_us) {
            RateHelper rateHelper = RateHelper.getInstance(activity);
            BaseActivity baseActivity = Utils.getBaseActivity(activity);
            // Only a weak reference is kept, so once the handler is collected the next tap builds
            // a new one bound to this activity.
            RateClickHandler rateClickHandler = RateClickHandler.handlerRef == null ? null : RateClickHandler.handlerRef.get();
            if (rateClickHandler == null || handlerOwnerRef == null || handlerOwnerRef.get() != baseActivity) {
                rateClickHandler = new RateClickHandler(baseActivity, rateHelper.cache, rateHelper.launcher);
                RateClickHandler.handlerRef = new WeakReference<>(rateClickHandler);
                handlerOwnerRef = new WeakReference<>(baseActivity);
            }
            // -1 is the positive button: rate the app now.
            rateClickHandler.handler.onClick(null, -1);
        } else if (itemId == R.id.nav_setting) {
            ARouter.getInstance().build("/app/setting").navigation(activity);
        }
        return true;
    }
}
