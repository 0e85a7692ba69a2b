/*
 * Routed screen, built on BaseActivity, that shows a SearchFragment in the container view of
 * activity_search_image.
 */
package com.lorsavo.pictool.web;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import search.SearchFragment;

@Route(path = "/search/image")
public final class SearchImageActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_image);
        // The fragment is added only on first creation. When the activity is recreated the
        // fragment manager restores it, and replacing it here would reset its state.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction tx = manager.beginTransaction();
            tx.replace(R.id.container, new SearchFragment(), null);
            tx.commit();
        }
    }
}
