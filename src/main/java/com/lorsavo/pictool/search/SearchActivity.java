/*
 * Hosts SearchFragment in a container built in code. The container has the id R.id.container,
 * which the later fragment lookup uses, and voice-recognition results are passed on to the
 * fragment.
 */
package com.lorsavo.pictool.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.search2.SearchFragment;
import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

/**
 * Host of the pack search (the explorer's search button) at "/search/common".
 */
@Route(path = "/search/common")
public final class SearchActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // Only on the first create: after recreation the fragment manager restores the fragment,
        // and replacing it again would build a fresh one and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SearchFragment()).commit();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The voice delegate starts the recogniser from this activity, so its result is handed on.
        if (requestCode == vk.d_2.REQUEST_CODE) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            // Null when no fragment is attached to the container, in which case the result is
            // dropped.
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
