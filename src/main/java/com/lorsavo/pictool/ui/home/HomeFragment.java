/*
 * Home screen fragment that inflates fragment_home, starts a refresh at once and binds two lazily
 * created view models to the layout. Each ViewModelLazy gets a store, factory and extras producer
 * that all read from the host activity. Both models therefore live in the activity's store and are
 * shared with other fragments of that activity, instead of being cleared along with this fragment.
 */
package com.lorsavo.pictool.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.viewmodel.SimpleFragment;

import app.databinding.FragmentListBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.home.HomeViewModel;

import app.meme.MemeViewModel;

import kotlin.jvm.internal.Reflection;

public final class HomeFragment extends SimpleFragment {
    /**
     * The constructor creates no models. The first getValue call builds or fetches the model, so
     * it must happen only once the fragment is attached.
     */
    public final ViewModelLazy homeViewModel;
    public final ViewModelLazy imageViewModel;

    public HomeFragment() {
        this.homeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this), new CreationExtrasProducer(this));
        this.imageViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MemeViewModel.class), new ViewModelStoreProducer2(this), new ViewModelFactoryProducer2(this), new CreationExtrasProducer2(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentListBinding inflate = (FragmentListBinding) DataBindingUtil.inflate(inflater, com.lorsavo.pictool.R.layout.fragment_home, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        FragmentListBinding binding = inflate;
        binding.refreshLayout.autoRefresh();
        // The view lifecycle owner is used so bound live data stops updating once the view is
        // destroyed, even if the fragment instance lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setRefreshModel((HomeViewModel) this.homeViewModel.getValue());
        binding.setViewModel((MemeViewModel) this.imageViewModel.getValue());
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
