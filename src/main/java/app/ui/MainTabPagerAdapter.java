/*
 * Serves the two pages of the main tab pager, using fragments that MainTabActivity already holds
 * instead of creating new ones.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorsavo.pictool.MainTabActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabPagerAdapter extends FragmentStateAdapter {
    public final MainTabActivity activity;

    public MainTabPagerAdapter(MainTabActivity activity) {
        // Using the activity's fragment manager and lifecycle ties the saving and restoring of
        // page state to that activity.
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Position 0 is the explorer page, and any other position falls through to the meme page.
        if (i == 0) {
            MainTabActivity activity = this.activity;
            Fragment explorerFragment = activity.explorerFragment;
            if (explorerFragment != null) {
                return explorerFragment;
            }
            // This throws if the activity has not yet set explorerFragment, so the following throw
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("explorerFragment");
            throw null;
        }
        MainTabActivity activity = this.activity;
        Fragment memeFragment = activity.memeFragment;
        if (memeFragment != null) {
            return memeFragment;
        }
        // This throws in the same way if memeFragment has not been set.
        Intrinsics.throwUninitializedPropertyAccessException("memeFragment");
        throw null;
    }
}
