/*
 * Anim tab: inflates fragment_anim and starts a refresh of its list at once. It binds view models
 * obtained from the host activity, so they are shared with the activity's other fragments and
 * outlive this view.
 */
package com.lorsavo.pictool.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.BannerListBinding;
import app.meme.MemeViewModel;
import app.viewmodel.SimpleFragment;

import com.lorsavo.pictool.R;

import ui.home.AnimViewModel;

/**
 * The explorer's anim tab (fragment_anim): the animated packs, with the host activity's view models.
 */
public final class AnimFragment extends SimpleFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BannerListBinding binding = (BannerListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_anim, container, false);
        binding.refreshLayout.autoRefresh();
        // Uses the view's lifecycle, not the fragment's, so LiveData observers stop when the view
        // is destroyed while the fragment stays.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        binding.setViewModel(provider.get(AnimViewModel.class));
        binding.setEventHandler(provider.get(MemeViewModel.class));
        return binding.getRoot();
    }
}
