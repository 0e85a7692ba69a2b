package app.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorsavo.pictool.MainTabActivity;
import com.lorsavo.pictool.R;
import com.torvefen.persistentsearchview.PersistentSearchView;

import app.databinding.BaseDrawerBinding;
import app.search2.SearchFragment;
import app.search2.SearchHistory2;
import kotlin.UninitializedPropertyAccessException;
import kotlin.text.StringsKt;

/**
 * Listener of two owners: the main screen's bottom navigation (home shows pager page 0 and local
 * page 1, both without animation) and the search fragment's confirmed search.
 */
public final class TaskDispatcher implements BottomNavigationView.OnNavigationItemSelectedListener,
        PersistentSearchView.OnSearchConfirmedListener {
    public final Object activity;

    public TaskDispatcher(Object activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        MainTabActivity mainTabActivity = (MainTabActivity) activity;
        int itemId = menuItem.getItemId();
        // Any other id leaves the pager as it is.
        if (itemId == R.id.home_navigation || itemId == R.id.local_navigation) {
            BaseDrawerBinding baseDrawerBinding = mainTabActivity.binding;
            if (baseDrawerBinding == null) {
                throw new UninitializedPropertyAccessException("mBinding");
            }
            baseDrawerBinding.viewPager.setCurrentItem(itemId == R.id.home_navigation ? 0 : 1, false);
        }
        return true;
    }

    @Override
    public final void onSearchConfirmed(PersistentSearchView searchView, String query) {
        // A query that searches moves to the front of history first, as a picked suggestion does.
        if (query != null && !StringsKt.isBlank(query)) {
            SearchHistory2.INSTANCE.addHistory(query);
        }
        ((SearchFragment) activity).applySearchQuery(query);
    }
}
