/*
 * Hosts a single MemeInfoFragment in the container of meme_info_activity, reached through the
 * ARouter path /app/meme_info.
 */
package com.lorsavo.pictool.meme;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.meme.MemeInfoFragment;
import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

@Route(path = "/app/meme_info")
public final class MemeInfoActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.meme_info_activity);
        // Only on a fresh start; after recreation the FragmentManager restores the fragment
        // itself, and replacing it here would drop its saved state.
        if (bundle == null) {
            FragmentManager j0 = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = j0.beginTransaction();
            MemeInfoFragment.Companion companion = MemeInfoFragment.Companion;
            transaction.replace(R.id.container, new MemeInfoFragment(), null);
            transaction.commit();
        }
    }
}
