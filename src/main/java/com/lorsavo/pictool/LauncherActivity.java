/*
 * Shows a launch screen, preloads native ads, and then opens the main tab either at once or after
 * an app-open ad attempt. When remote config enables open ads, proceed is reached from the ad's
 * load or failure callback, and a ReleaseTask is posted 3600 ms later. proceed opens the main tab
 * and finishes, and it is guarded so that later calls do nothing.
 */
package com.lorsavo.pictool;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorsavo.pictool.ads.AdNativeManager;
import com.lorsavo.pictool.ads.AppOpenManager;
import com.lorsavo.pictool.setting.model.AppConfig;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import app.ads.AdsManager;
import app.auth.AuthManager;
import app.databinding.ViewDataBindingBase;
import app.remote.RemoteConfigInit;
import app.ui.MainTabViewModel;
import app.ui.ReleaseTask;
import app.viewmodel.BaseActivity;

import analytics.Analytics;

import callback.AdEventCallback;

public final class LauncherActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public ViewDataBindingBase binding;
    public MainTabViewModel vm;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        proceed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        this.binding = (ViewDataBindingBase) viewDataBinding;
        this.binding.setLifecycleOwner(this);
        this.vm = new ViewModelProvider(this).get(MainTabViewModel.class);
        // The integer arguments are data binding variable ids for this layout.
        this.binding.setVariable(13, this.vm);
        this.binding.setVariable(1, AuthManager.getInstance());
        AdsManager adsManager = AdsManager.instance;
        AdNativeManager adNativeManager = AdNativeManager.INSTANCE;
        // Ads load only when two or fewer native ads are already held.
        if (AdNativeManager.nativeAds.size() <= 2) {
            adNativeManager.loadAds();
        }
        final long startTime = System.currentTimeMillis();
        RemoteConfigInit remoteConfig = RemoteConfigInit.INSTANCE;
        AppConfig appConfig = RemoteConfigInit.appConfig;
        // A null appConfig is treated the same as showOpenAds being false.
        if (appConfig != null && appConfig.getShowOpenAds()) {
            AppOpenManager.INSTANCE.fetchAd(new AdEventCallback() {
                @Override
                public final void onAdLoaded(Object result) {
                    AppOpenManager.showOnResume = true;
                    proceed();
                    // Duration is measured from startTime, taken before the fetch, so an ad that
                    // loads 1200 ms later logs 1200.
                    Analytics.INSTANCE.logEvent("ADS_LOAD_LAUNCH_OPEN_LOAD_SUCC", MapsKt.mapOf(new Pair<>("duration", System.currentTimeMillis() - startTime)));
                }

                @Override
                public final void onAdFailed(com.lorsavo.pictool.lib.network.Error error) {
                    proceed();
                }
            });
            ViewDataBinding rootBinding = this.binding;
            rootBinding.getRoot().postDelayed(new ReleaseTask(this, 0), 3600L);
        } else {
            proceed();
        }
    }

    public final void proceed() {
        // finish makes isFinishing true, so a second call, for example from an ad callback after
        // another path already proceeded, does nothing.
        if (!isFinishing() && !isDestroyed()) {
            MainTabViewModel viewModel = this.vm;
            viewModel.openMainTab(this);
            finish();
            return;
        }
    }
}
