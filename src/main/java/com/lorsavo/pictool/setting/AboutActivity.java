/*
 * About screen: inflates fragment_about through data binding and binds a CardViewModel scoped to
 * this activity, so the same instance survives configuration changes.
 */
package com.lorsavo.pictool.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.databinding.ItemBaseBinding;
import app.viewmodel.BaseActivity;
import app.viewmodel2.CardViewModel;

/**
 * The about screen at "/setting/about".
 */
@Route(path = "/setting/about")
public final class AboutActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItemBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_about);
        binding.setItemViewModel(new ViewModelProvider(this).get(CardViewModel.class));
    }
}
