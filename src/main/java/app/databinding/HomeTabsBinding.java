package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.home.HomeViewModel;

/**
 * Base of the explorer layout (tab strip, pager and search button), with the home view model as
 * its variable.
 */
public abstract class HomeTabsBinding extends MainTabsBinding {
    public HomeViewModel viewModel;

    public HomeTabsBinding(Object bindingComponent, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, tabLayout, viewPager);
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    @Override
    public void setTabModel(HomeViewModel tabModel) {
        setViewModel(tabModel);
    }
}
