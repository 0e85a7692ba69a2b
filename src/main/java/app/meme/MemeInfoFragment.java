/*
 * Fragment that inflates the meme info layout and, once its activity exists, requests
 * ZendeLixViewModel from the fragment's own provider.
 */
package app.meme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorsavo.pictool.R;

import kotlin.jvm.internal.Intrinsics;

public final class MemeInfoFragment extends Fragment {
    public static final Companion Companion = new Companion();

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // ViewModelProvider(this) scopes the model to this fragment, so it is created on the first
        // request and reused across configuration changes.
        new ViewModelProvider(this).get(ZendeLixViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing the container with attach false lets the layout use the parent's layout params
        // while the fragment manager adds the view.
        View inflate = layoutInflater.inflate(R.layout.fragment_meme_info, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026e_info, container, false)");
        return inflate;
    }

    public static final class Companion {
    }
}
