/*
 * Supplies the host activity's default view model creation extras for the fragment it was built
 * with. Models created with it get the activity's extras, and calling it before attachment throws.
 */
package com.lorsavo.pictool.ui.home;

import androidx.fragment.app.Fragment;

import xp.a_2;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer2 extends Lambda implements a_2 {
    public final Fragment $this_activityViewModels;

    public CreationExtrasProducer2(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object d() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
