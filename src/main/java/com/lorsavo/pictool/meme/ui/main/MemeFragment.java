/*
 * Fragment that shows MemeViewModel data through a BaseListBinding. onCreateView inflates
 * fragment_meme and keeps the binding. onActivityCreated obtains the activity-shared view model,
 * registers it with the base activity's observeState, loads data and binds it. onResume loads
 * again.
 */
package com.lorsavo.pictool.meme.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.BaseListBinding;
import app.meme.MemeViewModel;

import com.lorsavo.pictool.R;

import kotlin.jvm.internal.Intrinsics;

import app.rate.AndroidUtils;

public final class MemeFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public MemeViewModel viewModel;
    public BaseListBinding binding;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to requireActivity(), so other fragments of the same activity asking for
        // MemeViewModel get this same instance.
        this.viewModel = new ViewModelProvider(requireActivity()).get(MemeViewModel.class);
        util.Utils.getBaseActivity(requireActivity()).observeState(viewModel);
        viewModel.load(requireContext());
        // binding was set in onCreateView, which runs before onActivityCreated, so it is non-null
        // here.
        binding.setViewModel(viewModel);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BaseListBinding inflate = (BaseListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_meme, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // With the fragment as lifecycle owner, LiveData bound in the layout updates only while
        // the fragment is at least started.
        inflate.setLifecycleOwner(this);
        BaseListBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading runs on every resume, including the first one right after the call in
        // onActivityCreated.
        viewModel.load(requireContext());
    }

    public static final class Companion {
    }
}
