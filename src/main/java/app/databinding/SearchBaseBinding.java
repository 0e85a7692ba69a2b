/*
 * Abstract base for a search layout binding that holds a PersistentSearchView and a bindable
 * SearchViewModel, leaving the setter to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvefen.persistentsearchview.PersistentSearchView;

import app.search2.SearchViewModel;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final PersistentSearchView searchView;
    @Bindable
    public SearchViewModel mSearchViewModel;

    public SearchBaseBinding(Object _bindingComponent, View _root, PersistentSearchView searchView) {
        // Two observable slots, which SearchListBinding fills with the view model's total count
        // (slot 0) and result list (slot 1).
        super(_bindingComponent, _root, 2);
        this.searchView = searchView;
    }

    public abstract void setSearchViewModel(@Nullable SearchViewModel SearchViewModel);
}
