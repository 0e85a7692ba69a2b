/*
 * Shows the memes of one tag, reached at /app/meme_tag. The injected tag is required. It is handed
 * to the activity-scoped MemeTagViewModel's tagLiveData, and MemeTagFragment is placed in the
 * container.
 */
package com.lorsavo.pictool.meme;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.s;

import app.meme.MemeTagFragment;
import app.meme.MemeTagViewModel;
import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Tag;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/meme_tag")
public final class MemeTagActivity extends BaseActivity {
    @Autowired(name = "tag", required = true)
    public Tag tag;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a tag the activity closes at once, before any view model or layout is created.
        if (this.tag == null) {
            finish();
            return;
        }
        // ViewModelProvider(this) scopes the view model to this activity, so it survives rotation;
        // the tag is still passed to j on every onCreate.
        MemeTagViewModel viewModel = new ViewModelProvider(this).get(MemeTagViewModel.class);
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        s<Tag> liveData = viewModel.tagLiveData;
        Intrinsics.checkNotNull(this.tag);
        liveData.j(tag);

        setContentView(R.layout.activity_meme_tag);
        // Fresh start only; a recreated activity gets its fragment back from the FragmentManager.
        if (bundle == null) {
            FragmentManager j0 = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = j0.beginTransaction();
            MemeTagFragment.Companion companion = MemeTagFragment.Companion;
            transaction.replace(R.id.container, new MemeTagFragment(), null);
            transaction.commit();
        }
    }
}
