/*
 * Runs the search screen. onCreateView binds the shared SearchViewModel and wires the search
 * view's buttons, voice delegate, confirm handler and suggestion listener. applySearchQuery stores
 * a keyword, clears the current list and reloads. onPause saves the SearchHistory2 list and
 * onResume shows it again as suggestions. A voice result comes in through onActivityResult and is
 * fed back into the search view as a confirmed search.
 */
package app.search2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.Analytics;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SearchBaseBinding;
import app.storage.KeyValueStore;
import app.ui.TaskDispatcher;

import com.lorsavo.pictool.model.BaseList;
import kotlin.collections.MapsKt;
import com.torvefen.persistentsearchview.PersistentSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search screen around a PersistentSearchView. The view model is shared through a
 * ViewModelProvider over requireActivity().
 */
public final class SearchFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView. Every method here throws if it reads the binding before then.
     */
    public SearchBaseBinding binding;
    public SearchViewModel viewModel;

    public static final class Companion {
    }

    /**
     * Called from SearchSuggestionListener after the term is added to history. The keyword is
     * stored even when it is blank.
     */
    public final void applySearchQuery(String query) {
        SearchViewModel searchViewModel = this.viewModel;
        if (searchViewModel != null) {
            searchViewModel.keyword.j(query);
            SearchViewModel searchViewModel2 = this.viewModel;
            if (searchViewModel2 != null) {
                Context context = requireContext();
                String keyword = searchViewModel2.keyword.d();
                // For a null keyword, or one StringsKt.isBlank accepts, nothing is reloaded or logged.
                // searchView.c(true) still runs.
                if (!(keyword == null || StringsKt.isBlank(keyword))) {
                    // Clearing the held page data in place drops results from the previous keyword
                    // before load is called.
                    BaseList<Object> baseList = searchViewModel2.listState.d();
                    if (baseList != null) {
                        List<Object> data = baseList.getData();
                        if (data != null) {
                            data.clear();
                        }
                    }
                    searchViewModel2.listState.l();
                    searchViewModel2.load(context);
                    // The logged keyword is read back from the view model rather than from query.
                    Analytics.instance.logEvent("meme_search", MapsKt.mapOf(new Pair<>("keyword", searchViewModel2.keyword.d())));
                }
                SearchBaseBinding searchBaseBinding = this.binding;
                if (searchBaseBinding != null) {
                    searchBaseBinding.searchView.c(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SearchBaseBinding searchBaseBinding = this.binding;
        if (searchBaseBinding != null) {
            PersistentSearchView persistentSearchView = searchBaseBinding.searchView;
            // Objects.requireNonNull throws NullPointerException with this message if the search
            // view is null.
            Objects.requireNonNull(persistentSearchView, "The argument must be non-null!");
            // Feeds a successful voice recognition result into the search view.
            if (requestCode == 9999 && resultCode == -1 && intent != null) {
                // This extra holds the recognizer's candidate transcriptions. Only the first is
                // used, and a missing or empty list leaves the search view untouched.
                List<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                if (results != null && results.size() > 0) {
                    persistentSearchView.setInputQuery(results.get(0));
                    TextView.OnEditorActionListener onEditorActionListener = persistentSearchView.J0;
                    if (onEditorActionListener != null) {
                        // Action id 3 is EditorInfo.IME_ACTION_SEARCH, and the event is
                        // KeyEvent.ACTION_UP with KEYCODE_SEARCH (84). The query is handled as if
                        // the user had pressed search, but only when the listener J0 is set.
                        onEditorActionListener.onEditorAction(persistentSearchView.inputEt, 3, new KeyEvent(1, 84));
                    }
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated against the container with attachToRoot false, so layout params come from the
        // parent while the fragment manager adds the view.
        SearchBaseBinding searchBaseBinding = (SearchBaseBinding) DataBindingUtil.inflate(layoutInflater, com.lorsavo.pictool.R.layout.fragment_search, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(searchBaseBinding, "inflate(inflater, container, false)");
        this.binding = searchBaseBinding;
        // Must be assigned before setSearchViewModel below reads it.
        this.viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
            SearchBaseBinding searchBaseBinding2 = this.binding;
            if (searchBaseBinding2 != null) {
                SearchViewModel searchViewModel = this.viewModel;
                if (searchViewModel != null) {
                    searchBaseBinding2.setSearchViewModel(searchViewModel);
                    SearchBaseBinding searchBaseBinding3 = this.binding;
                    if (searchBaseBinding3 != null) {
                        searchBaseBinding3.searchView.d(true);
                        SearchBaseBinding searchBaseBinding4 = this.binding;
                        if (searchBaseBinding4 != null) {
                            PersistentSearchView persistentSearchView = searchBaseBinding4.searchView;
                            // The left button finishes through the view model with a null result,
                            // and the clear button empties the keyword.
                            persistentSearchView.setOnLeftBtnClickListener(new SearchLeftButtonListener(this));
                            persistentSearchView.setOnClearInputBtnClickListener(new SearchClearClickListener(this));
                            persistentSearchView.setVoiceRecognitionDelegate(new vk.d_2(requireActivity()));
                            persistentSearchView.setOnSearchConfirmedListener(new TaskDispatcher(this));
                            persistentSearchView.setSuggestionsDisabled(false);
                            // Choosing a suggestion adds it to SearchHistory2 and runs
                            // applySearchQuery. Removing one deletes it from the in-memory
                            // history.
                            persistentSearchView.setOnSuggestionChangeListener(new SearchSuggestionListener(this));
                            ViewDataBinding viewDataBinding2 = this.binding;
                            if (viewDataBinding2 != null) {
                                View view = viewDataBinding2.getRoot();
                                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                                return view;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Persists the search history.
    @Override
    public final void onPause() {
        super.onPause();
        SearchHistory2 searchHistory2 = SearchHistory2.INSTANCE;
        // The whole in-memory list is written under SUGGEST_HIS. SearchHistory2's static
        // initializer reads that key back when the class is next loaded.
        KeyValueStore.INSTANCE.putObject(SearchHistory2.historyKey, SearchHistory2.history);
    }

    // Shows the search history as suggestions.
    @Override
    public final void onResume() {
        super.onResume();
        SearchHistory2 searchHistory2 = SearchHistory2.INSTANCE;
        List<String> list = SearchHistory2.history;
        SearchBaseBinding searchBaseBinding = this.binding;
        if (searchBaseBinding != null) {
            PersistentSearchView persistentSearchView = searchBaseBinding.searchView;
            if (TextUtils.isEmpty("recent_search_suggestion")) {
                throw new IllegalArgumentException("You must specify a valid raw text.");
            }
            // SearchHistory2's initializer never leaves history null. A null here can only come
            // from a later assignment to the public field.
            Objects.requireNonNull(list, "The argument must be non-null!");
            ArrayList suggestions = new ArrayList<>();
            // Entries keep list order, and addHistory inserts at index 0, so the most recent
            // search becomes the first suggestion.
            for (String str : list) {
                uk.a_2 suggestionItem = new uk.a_2();
                suggestionItem.a = "recent_search_suggestion";
                suggestionItem.b = str;
                suggestions.add(new qk.a_2(suggestionItem));
            }
            persistentSearchView.m(suggestions, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
