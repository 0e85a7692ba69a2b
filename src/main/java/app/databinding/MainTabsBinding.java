/*
 * Abstract binding exposing a TabLayout and a ViewPager2 plus a HomeViewModel slot. A concrete
 * subclass implements setTabModel, and the FIELD_COUNT of 0 matches the 0 observed fields passed
 * to the base constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.home.HomeViewModel;

public abstract class MainTabsBinding extends ViewDataBinding {
  public static final int FIELD_COUNT;

  public HomeViewModel mViewModel;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  static {
    FIELD_COUNT = 0;
  }

  public MainTabsBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setTabModel(HomeViewModel tabModel);
}
