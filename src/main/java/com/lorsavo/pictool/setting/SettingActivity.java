/*
 * Settings screen: inflates fragment_setting and binds a SettingViewModel as presenter and the
 * AuthManager singleton as item. It then asks the view model to compute the cache size.
 */
package com.lorsavo.pictool.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.auth.AuthManager;
import app.databinding.SettingFragmentBinding;
import app.viewmodel.BaseActivity;
import app.viewmodel2.SettingViewModel;

/**
 * The settings screen at "/app/setting".
 */
@Route(path = "/app/setting")
public final class SettingActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_setting);
        binding.setLifecycleOwner(this);
        // Scoped to this activity, so a rotation keeps the same view model, while calCacheSize
        // runs again on each create.
        SettingViewModel viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        observeState(viewModel);
        binding.setPresenter(viewModel);
        binding.setItem(AuthManager.getInstance());
        viewModel.calCacheSize(this);
    }
}
