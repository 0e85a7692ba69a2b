package com.lorsavo.pictool.workshop;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

/**
 * Hosts ProjectFragment at "/editor/project". Extras: pId, uriStr, selectImage, toEdit.
 */
@Route(path = "/editor/project")
public final class ProjectActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_project);
        // Add the fragment only on a fresh start; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ProjectFragment(), null)
                    .commit();
        }
    }
}
