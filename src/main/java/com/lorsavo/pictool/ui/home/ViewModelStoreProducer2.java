/*
 * Gives the activity's view model store for the given fragment, so a model fetched through it
 * outlives the fragment and is shared across that activity. It throws when no activity is
 * attached.
 */
package com.lorsavo.pictool.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import xp.a_2;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer2 extends Lambda implements a_2 {
    public final Fragment $this_activityViewModels;

    public ViewModelStoreProducer2(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object d() {
        ViewModelStore store = this.$this_activityViewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
