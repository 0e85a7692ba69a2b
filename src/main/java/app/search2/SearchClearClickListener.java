/*
 * Click listener that SearchFragment puts on the search view's clear-input button. It sets the
 * shared view model's keyword to an empty string.
 */
package app.search2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        SearchFragment.Companion companion = SearchFragment.Companion;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        SearchViewModel searchViewModel = searchFragment.viewModel;
        if (searchViewModel != null) {
            // Only the keyword is reset. No list is cleared and no load or analytics event
            // follows, unlike applySearchQuery.
            searchViewModel.keyword.j("");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public SearchClearClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }
}
