/*
 * Feeds a ViewPager2 a fixed two pages, each a new MemeFragment. It uses the fragment manager and
 * lifecycle of the BaseActivity that Utils.getBaseActivity resolves from the given Context.
 */
package app.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.viewmodel.BaseActivity;
import com.lorsavo.pictool.meme.ui.main.MemeFragment;
import util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class MemeFragmentAdapter extends FragmentStateAdapter {
    public MemeFragmentAdapter(@NonNull Context context) {
        this(resolveActivity(context));
    }

    private MemeFragmentAdapter(BaseActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    // Checks the argument before the hosting activity is looked up once
    private static BaseActivity resolveActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Utils.getBaseActivity(context);
    }

    @Override
    public final int getItemCount() {
        // The count is a constant, so the pager always has exactly two pages whatever the data.
        return 2;
    }

    /**
     * Position is ignored, so pages 0 and 1 each get a new MemeFragment built without arguments.
     */
    @Override
    public final Fragment createFragment(int position) {
        MemeFragment.Companion companion = MemeFragment.Companion;
        return new MemeFragment();
    }
}
