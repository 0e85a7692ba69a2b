/*
 * Declares the abstract binding for a drawer screen. It holds the drawer layout, two navigation
 * views, a pager and the button that opens the drawer, and the subclass constructor supplies all
 * of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class BaseDrawerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageButton openDrawerButton;

  @NonNull
  public final ViewPager2 viewPager;

  public BaseDrawerBinding(Object _bindingComponent, View _root,
      DrawerLayout drawerLayout, NavigationView navView, ViewPager2 viewPager,
      BottomNavigationView bottomNav, ImageButton openDrawerButton) {
    // Zero observable slots, because this layout observes no data.
    super(_bindingComponent, _root, 0);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.bottomNav = bottomNav;
    this.openDrawerButton = openDrawerButton;
    this.viewPager = viewPager;
  }
}
