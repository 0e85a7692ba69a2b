/*
 * Shows the collection screen at /my/collection by placing a MyCollectionFragment into the
 * container of activity_my_collection.
 */
package com.lorsavo.pictool.meme;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.meme.MyCollectionFragment;
import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

@Route(
        path = "/my/collection"
)
public final class MyCollectionActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_collection);
        // Skipped when restoring state, since the FragmentManager brings back the earlier fragment
        // itself.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            MyCollectionFragment.Companion companion = MyCollectionFragment.companion;
            MyCollectionFragment fragment = new MyCollectionFragment();
            int containerId = R.id.container;
            String fragmentTag = null;
            // replace removes whatever already sits in the container; with a null tag the fragment
            // can only be found by its container id.
            fragmentTransaction.replace(containerId, fragment, fragmentTag);
            fragmentTransaction.commit();
        }

    }
}
