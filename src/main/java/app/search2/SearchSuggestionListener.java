/*
 * Suggestion listener that SearchFragment sets on its search view. a() moves the chosen term to
 * the front of SearchHistory2 and runs it through applySearchQuery. b() removes the term from the
 * history list.
 */
package app.search2;

import tk.e_2;

import uk.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionListener implements e_2 {
    public final SearchFragment fragment;

    @Override
    public final void a(qk.a_2 suggestion) {
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        // The suggestion's a field is cast to uk.a_2, whose b field holds the term that
        // SearchFragment.onResume stored.
        String query = ((a_2) suggestion.a).b;
        SearchHistory2 searchHistory2 = SearchHistory2.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(query, "query");
        searchHistory2.addHistory(query);
        this.fragment.applySearchQuery(query);
    }

    @Override
    public final void b(qk.a_2 suggestion) {
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        String query = ((a_2) suggestion.a).b;
        SearchHistory2 searchHistory2 = SearchHistory2.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(query, "query");
        // Only the in-memory list changes. Storage is updated the next time SearchFragment.onPause
        // saves it.
        SearchHistory2.history.remove(query);
    }

    public SearchSuggestionListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }
}
