/*
 * Click listener for the search view's left button. It asks the fragment's SearchViewModel, typed
 * here as BaseViewModel2, to finish with a null result using the fragment's context.
 */
package app.search2;

import android.view.View;

import app.viewmodel.BaseViewModel2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchLeftButtonListener implements View.OnClickListener {
    public final SearchFragment fragment;

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        SearchFragment.Companion companion = SearchFragment.Companion;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        BaseViewModel2 baseViewModel2 = searchFragment.viewModel;
        if (baseViewModel2 != null) {
            // requireContext throws IllegalStateException if the fragment is detached when the
            // click arrives.
            baseViewModel2.finishWithResult(searchFragment.requireContext(), null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public SearchLeftButtonListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }
}
