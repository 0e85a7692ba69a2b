/*
 * Hands out the default view model factory of the activity hosting the given fragment, so models
 * are built the way that activity builds them. Calling it before attachment throws.
 */
package com.lorsavo.pictool.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import xp.a_2;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer2 extends Lambda implements a_2 {
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProducer2(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object d() {
        ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
