/*
 * Tags tab: inflates fragment_tag, starts a refresh at once and binds the activity-scoped
 * StickerListViewModel.
 */
package com.lorsavo.pictool.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.TagListBinding;
import app.home.StickerListViewModel;
import app.viewmodel.SimpleFragment;

import com.lorsavo.pictool.R;

/**
 * The explorer's tags tab (fragment_tag): the tag list; a tag opens its packs.
 */
public final class TagFragment extends SimpleFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TagListBinding binding = (TagListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tag, container, false);
        binding.refreshLayout.autoRefresh();
        // Uses the view's lifecycle, so observers end when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // 13 is BR.viewModel. setVariable returns false and binds nothing if the layout declares
        // no such variable.
        binding.setVariable(13, new ViewModelProvider(requireActivity()).get(StickerListViewModel.class));
        return binding.getRoot();
    }
}
