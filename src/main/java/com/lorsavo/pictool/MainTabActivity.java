/*
 * Hosts the main screen, made of a drawer, a bottom navigation bar and a pager holding a home and
 * a meme fragment. BACK first closes an open drawer and otherwise needs a second press to exit.
 * onCreate wires the navigation listeners, binds the drawer header to the user LiveData, handles
 * any deep link in the launching intent, and counts app opens in persistent storage. On the first
 * counted open it also logs which messaging apps are installed and the install time.
 */
package com.lorsavo.pictool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.meme.ui.main.MemeFragment;
import kotlin.collections.MapsKt;

import toast.Toasts;

import deeplink.DeepLinkHandler;

import appcontext.AppContextHolder;

import apputil.PackageUtils;

import app.auth.AuthManager;
import app.databinding.BaseDrawerBinding;
import app.databinding.UserAvatarBinding;
import app.remote.AppPrefs;
import app.storage.KeyValueStore;
import app.ui.ClickHandler;
import app.ui.LiveDataObserver;
import app.ui.MainTabPagerAdapter;
import app.ui.NavigationCallbacks;
import app.ui.NavigationItemListener;
import app.ui.ResetFlagTask;
import app.ui.TaskDispatcher;
import app.viewmodel.BaseActivity;

import analytics.Analytics;

import home.HomeController;
import ui.home.HomeViewModel;

@Route(path = "/app/maintab")
public final class MainTabActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by the first BACK press; while it is true, the next BACK leaves the activity.
     */
    public boolean exitPrompted;
    public HomeController explorerFragment;
    public MemeFragment memeFragment;
    public BaseDrawerBinding binding;

    @Override
    public final void onBackPressed() {
        BaseDrawerBinding baseDrawerBinding = this.binding;
        DrawerLayout drawerLayout = baseDrawerBinding.drawerLayout;
        boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
        // An open drawer takes priority: BACK closes it and leaves exitPrompted untouched.
        if (drawerOpen) {
            this.binding.drawerLayout.closeDrawers();
            return;
        } else if (this.exitPrompted) {
            super.onBackPressed();
            return;
        }
        // The toast and the delayed ResetFlagTask are scheduled only on this first press.
        this.exitPrompted = true;
        Toasts.make(this, "Please click BACK again to exit").show();
        ViewDataBinding viewDataBinding = this.binding;
        viewDataBinding.getRoot().postDelayed(new ResetFlagTask(this), 2000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        this.binding = (BaseDrawerBinding) viewDataBinding;
        this.binding.bottomNav.setItemIconTintList(null);
        HomeController.Companion homeCompanion = HomeController.companion;
        this.explorerFragment = new HomeController();
        MemeFragment.Companion memeCompanion = MemeFragment.Companion;
        this.memeFragment = new MemeFragment();
        MainTabPagerAdapter pagerAdapter = new MainTabPagerAdapter(this);
        // With user input disabled, the pager does not change pages on swipes.
        this.binding.viewPager.setUserInputEnabled(false);
        this.binding.viewPager.setAdapter(pagerAdapter);
        this.binding.bottomNav.setOnNavigationItemReselectedListener(NavigationCallbacks.navigationInstance);
        this.binding.bottomNav.setOnNavigationItemSelectedListener(new TaskDispatcher(this));
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        this.binding.openDrawerButton.setOnClickListener(new ClickHandler(this, 0));
        // The header view is bound separately from the activity layout. bind may return null, so
        // each use below checks for it, though the LiveData observer still receives the possibly
        // null binding.
        UserAvatarBinding userAvatarBinding = (UserAvatarBinding) DataBindingUtil.bind(this.binding.navView.getHeaderView(0));
        if (userAvatarBinding != null) {
            userAvatarBinding.setLifecycleOwner(this);
        }
        if (userAvatarBinding != null) {
            userAvatarBinding.setUserViewModel(AuthManager.Companion.getInstance());
        }
        AuthManager.Companion.getInstance().userLiveData.observe(this, new LiveDataObserver(userAvatarBinding, 0));
        this.binding.navView.setNavigationItemSelectedListener(new NavigationItemListener(this, homeViewModel));
        Uri data = getIntent().getData();
        if (data != null) {
            DeepLinkHandler.handle(this, data);
        }
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        // The counter is incremented in memory and then persisted, so a value of 0 becomes 1,
        // which the check below treats as the first open.
        int openTime = ++AppPrefs.openTime;
        KeyValueStore.INSTANCE.putInt("openTime", openTime);
        Analytics analytics = Analytics.INSTANCE;
        analytics.logEvent("open_time", MapsKt.mapOf(new kotlin.Pair<>("open_time_num", AppPrefs.openTime)));
        // Only an openTime of 1 or less logs the installed messaging apps and the install time.
        if (AppPrefs.openTime <= 1) {
            Context context = AppContextHolder.context;
            boolean whatsAppInstalled = PackageUtils.isWhatsAppInstalled(context.getPackageManager());
            Context context2 = AppContextHolder.context;
            boolean whatsAppBusinessInstalled = PackageUtils.isWhatsAppBusinessInstalled(context2.getPackageManager());
            Context context3 = AppContextHolder.context;
            boolean telegramInstalled = PackageUtils.isAppInstalled("org.telegram.messenger", context3.getPackageManager());
            analytics.logEvent("check_app_install",
                    MapsKt.mapOf(new kotlin.Pair<>("wa", whatsAppInstalled), new kotlin.Pair<>("wasmb", whatsAppBusinessInstalled), new kotlin.Pair<>("telegram", telegramInstalled)));
            analytics.logEvent("first_open", MapsKt.mapOf(new kotlin.Pair<>("install_time", ((Number) AppPrefs.firstOpenTime.getValue()).longValue())));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Deep links that arrive while this activity already exists come here instead of onCreate.
        // Intents without data are ignored.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                DeepLinkHandler.handle(this, data);
            }
        }
    }

    @Override
    public final void setupStatusBar() {
        super.setupStatusBar();
        // The white status bar is applied after the base class's own status bar setup.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.white);
        statusBar.init();
    }
}
