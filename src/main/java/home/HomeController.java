/*
 * Inflates the explorer layout, binds it to the HomeViewModel scoped to the host activity, and
 * fills the ViewPager2 with one fragment per feed through FeedPagerAdapter. TabLayoutMediator
 * labels each tab from the same TITLES array that the adapter counts, so tabs and pages stay equal
 * in number.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.ui.home.AnimFragment;
import com.lorsavo.pictool.ui.home.HomeFragment;
import com.lorsavo.pictool.ui.home.TagFragment;

import app.databinding.TabsPagerBinding;
import ui.home.HomeViewModel;

/**
 * The explorer page of the main screen (fragment_explorer): a tab strip over a pager of feeds, and
 * the search button. The view model is the host activity's, shared with the feeds.
 */
public final class HomeController extends Fragment {
    public static final Companion companion = new Companion();
    public TabsPagerBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TabsPagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_explorer, container, false);
        // With the view lifecycle owner, LiveData in the layout updates only while the view exists
        // and stops after onDestroyView.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Using the activity as the ViewModelStoreOwner returns the same instance to every
        // fragment of that activity that asks for HomeViewModel.
        binding.setViewModel(new ViewModelProvider(requireActivity()).get(HomeViewModel.class));
        binding.viewPager.setAdapter(new FeedPagerAdapter(this));
        // attach() runs after the pager has its adapter; the mediator then creates the tabs and
        // keeps them in step with page swipes.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(FeedPagerAdapter.TITLES[position])).attach();
        return binding.getRoot();
    }

    /** The feeds of the explorer, one tab each. */
    public static final class FeedPagerAdapter extends FragmentStateAdapter {
        /**
         * The order here fixes page positions, and createFragment must follow it: 0 hot, 1
         * animations, 2 tags.
         */
        public static final int[] TITLES = {R.string.tab_hot, R.string.tab_anim, R.string.tab_tags};

        public FeedPagerAdapter(Fragment fragment) {
            // Built from a fragment, the adapter keeps its pages in that fragment's child
            // FragmentManager and ties them to its lifecycle.
            super(fragment);
        }

        @Override
        public final int getItemCount() {
            return TITLES.length;
        }

        @NonNull
        @Override
        public final Fragment createFragment(int position) {
            if (position == 1) {
                return new AnimFragment();
            }
            if (position == 2) {
                return new TagFragment();
            }
            // Position 0, and any position not matched above, gets the hot feed.
            return new HomeFragment();
        }
    }

    public static final class Companion {
    }
}
