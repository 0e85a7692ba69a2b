/*
 * Observer that opens the meme detail overflow popup anchored at the view it receives. A null view
 * opens nothing; otherwise the menu resource is chosen by whether the current meme is the user's
 * own, and a TaskCallbackAdapter wrapping the fragment handles the clicks.
 */
package app.meme;

import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Meme;

import app.model.UserContentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ZendeLixMenuObserver implements Observer {
    public final ZendeLixFragment fragment;

    public ZendeLixMenuObserver(ZendeLixFragment zendeLixFragment) {
        this.fragment = zendeLixFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ZendeLixFragment fragment = this.fragment;
        View view = (View) value;
        ZendeLixFragment.Companion companion = ZendeLixFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null anchor shows no popup.
        if (view != null) {
            FragmentActivity activity = fragment.requireActivity();
            androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(activity, view);
            ZendeLixViewModel zendeLixViewModel = fragment.viewModel;
            int i;
            if (zendeLixViewModel != null) {
                UserContentInfo userContentInfo = (Meme) zendeLixViewModel.meme.getValue();
                // A missing meme counts as not the user's own, so the general menu is inflated.
                if (userContentInfo == null ? false : userContentInfo.isSelf()) {
                    i = R.menu.meme_detail_menu_self;
                } else {
                    i = R.menu.meme_detail_menu;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            new SupportMenuInflater(activity).inflate(i, popupMenu.getMenu());
            popupMenu.show();
            // The adapter gets the fragment as its target, which onMenuItemClick casts back to
            // ZendeLixFragment.
            popupMenu.setOnMenuItemClickListener(new TaskCallbackAdapter(fragment));
        }
    }
}
