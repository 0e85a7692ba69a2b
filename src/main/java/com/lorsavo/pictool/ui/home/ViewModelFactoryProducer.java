/*
 * Returns the host activity's default view model factory for the given fragment, after checking
 * that it is non-null. It throws if the fragment has no activity yet.
 */
package com.lorsavo.pictool.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import xp.a_2;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements a_2 {
    public final Fragment $this_viewModels;

    public ViewModelFactoryProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object d() {
        ViewModelProvider.Factory factory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
