/*
 * Routed screen that inflates activity_test_api through data binding and attaches a
 * NetworkViewModel, so the layout's bound expressions read their values from that model.
 */
package com.lorsavo.pictool.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.databinding.DialogButtonBinding;

import app.widgets.NetworkViewModel;

@Route(path = "/test/api")
public final class TestApiActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogButtonBinding binding = (DialogButtonBinding) DataBindingUtil.setContentView(this, R.layout.activity_test_api);
        // The model is scoped to this activity, so it survives configuration changes and is shared
        // with anything else that asks this activity's provider for it.
        NetworkViewModel vm = new ViewModelProvider(this).get(NetworkViewModel.class);
        binding.setViewModel(vm);
    }
}
