/*
 * Returns the default view model creation extras of the activity hosting the given fragment.
 * Calling it before that fragment is attached makes requireActivity throw.
 */
package com.lorsavo.pictool.ui.home;

import androidx.fragment.app.Fragment;

import xp.a_2;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda implements a_2 {
    public final Fragment $this_viewModels;

    public CreationExtrasProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object d() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
