/*
 * Returns the view model store of the activity hosting the given fragment, so models obtained
 * through it are kept and shared at activity scope. It throws when the fragment is detached.
 */
package com.lorsavo.pictool.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import xp.a_2;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements a_2 {
    public final Fragment $this_viewModels;

    public ViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object d() {
        ViewModelStore store = this.$this_viewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
