package app.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Reselecting the bottom-navigation item that is already shown does nothing, so the pager stays
 * put.
 */
public final class NavigationCallbacks implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NavigationCallbacks navigationInstance = new NavigationCallbacks();

    @Override
    public final void onNavigationItemReselected(@NonNull MenuItem menuItem) {
    }
}
