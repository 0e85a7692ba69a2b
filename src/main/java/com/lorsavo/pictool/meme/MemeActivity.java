/*
 * Shows the meme screen as swipeable pages with matching tabs, registered with ARouter under
 * /app/meme. MemeFragmentAdapter supplies the ViewPager2 pages, and TabLayoutMediator keeps the
 * TabLayout in step, naming tabs through MemeTabCallbacks.TAB_TITLE_CALLBACK.
 */
package com.lorsavo.pictool.meme;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.home.MemeFragmentAdapter;
import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/meme")
public final class MemeActivity extends BaseActivity {
    public static final int initialTab = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_meme);
        MemeFragmentAdapter memeFragmentAdapter = new MemeFragmentAdapter(this);
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "findViewById(R.id.view_pager)");
        // The adapter must be set before attach(), which throws IllegalStateException when the
        // ViewPager2 has no adapter.
        viewPager.setAdapter(memeFragmentAdapter);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        Intrinsics.checkNotNullExpressionValue(tabs, "findViewById(R.id.tabs)");
        com.google.android.material.tabs.TabLayoutMediator mediator = new com.google.android.material.tabs.TabLayoutMediator(tabs, viewPager, app.home.MemeTabCallbacks.TAB_TITLE_CALLBACK);
        // attach() builds one tab per adapter item and keeps tab selection and page position in
        // sync both ways.
        mediator.attach();
    }
}
