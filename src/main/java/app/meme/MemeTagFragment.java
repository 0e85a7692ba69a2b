/*
 * Fragment that shows the meme tag list through a refresh layout binding backed by the
 * activity-scoped MemeTagViewModel. onCreateView inflates the binding and makes the fragment its
 * lifecycle owner; onActivityCreated then fetches the model, calls init with the context and binds
 * the model as the item. Since the model is shared with the activity, init runs again each time
 * this fragment is created.
 */
package app.meme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.RefreshBaseBinding;
import app.viewmodel.SimpleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MemeTagFragment extends SimpleFragment {
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so the null check there only
     * fails if that order breaks.
     */
    public RefreshBaseBinding binding;
    public MemeTagViewModel viewModel;

    public static final class Companion {
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Activity scope lets this fragment share one tag model with other users of the same
        // activity.
        MemeTagViewModel viewModel2 = (MemeTagViewModel) new ViewModelProvider(requireActivity()).get(MemeTagViewModel.class);
        this.viewModel = viewModel2;
        if (viewModel2 != null) {
            // init runs before the model is bound, so the binding first sees a model that has been
            // initialised.
            viewModel2.init(requireContext());
            RefreshBaseBinding refreshBaseBinding = this.binding;
            if (refreshBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            MemeTagViewModel viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                refreshBaseBinding.setItem(viewModel3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RefreshBaseBinding inflate = RefreshBaseBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views
        // only while the fragment is active.
        inflate.setLifecycleOwner(this);
        RefreshBaseBinding refreshBaseBinding = this.binding;
        if (refreshBaseBinding != null) {
            View root = refreshBaseBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
