/*
 * Binds a search screen in which a RecyclerView shows the SearchViewModel's results under a
 * PersistentSearchView. Setting the view model, a LiveData change reported to onFieldChange, and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and refreshes only what they cover: 0x1 is the total count, 0x2 the result
 * list, 0x4 the view model and 0x8 a full rebind.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.BaseList;
import com.torvefen.persistentsearchview.PersistentSearchView;

import adapter.ItemAdapterConfig;
import app.rate.RecyclerViewExt;
import app.search2.SearchViewModel;
import app.viewmodel.StateLiveData;

public final class SearchListBinding extends SearchBaseBinding  {

    /**
     * Maps R.id.search_layout to slot 2, the PersistentSearchView passed to the base constructor;
     * slot 0 is the root and slot 1 the RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_layout, 2);
    }
    public long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView mboundView1;

    public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PersistentSearchView) bindings[2]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 goes through setSearchViewModel so the dirty bit and property notification follow;
        // other ids return false.
        if (13 == variableId) {
            this.setSearchViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        // The field is written before the bit is set so the scheduled bind reads the new model;
        // 0x4 lies in both 0xd and 0xe, so both LiveData are re-read and re-registered.
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving mid-bind sets a fresh
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseList searchViewModelResultsGetValue = null;
        SearchViewModel searchViewModel = mSearchViewModel;
        Integer searchViewModelTotalCountGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8: flags of 0x2 from a results change skip this block, leaving
            // the total count null, and the footer call below is skipped too because it uses the
            // same mask.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData searchViewModelTotalCount = null;
                if (searchViewModel != null) {
                    // read searchViewModel.totalCount
                    searchViewModelTotalCount = searchViewModel.totalCount;
                }
                // Watches the count in slot 0 so its changes reach onFieldChange; passing null
                // when the model is null drops any earlier observer.
                updateLiveDataRegistration(0, searchViewModelTotalCount);

                if (searchViewModelTotalCount != null) {
                    // read searchViewModel.totalCount.getValue()
                    searchViewModelTotalCountGetValue = (Integer) searchViewModelTotalCount.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData searchViewModelResults = null;
                if (searchViewModel != null) {
                    // read searchViewModel.results
                    searchViewModelResults = searchViewModel.listState;
                }
                updateLiveDataRegistration(1, searchViewModelResults);

                if (searchViewModelResults != null) {
                    // read searchViewModel.results.getValue()
                    searchViewModelResultsGetValue = (BaseList) searchViewModelResults.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on 0x2, 0x4 or 0x8; a null list is passed on when the model or its value is
            // null.
            RecyclerViewExt.bindBaseList(this.mboundView1, searchViewModelResultsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerView recyclerView = this.mboundView1;
            Context context = getRoot().getContext();
            // A new adapter config for the item layout is built on each footer update and carries
            // the root view's context.
            ItemAdapterConfig config = new ItemAdapterConfig<>(R.layout.item_remote_meme);
            config.context = context;
            RecyclerViewExt.setFooterAndEmptyViews(recyclerView, searchViewModel, null, searchViewModelTotalCountGetValue, config, null);
        }
        // The divider, sized from the sticker_space dimension, is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerView recyclerView = this.mboundView1;
            RecyclerViewExt.setDivider(recyclerView, recyclerView.getResources().getDimension(R.dimen.sticker_space));
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Marks only the bit of the slot that fired, 0x1 for slot 0 and 0x2 for slot 1, and only
        // when fieldId is 0; returning true lets the base schedule a rebind.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.s searchViewModelTotalCount = (androidx.lifecycle.s) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                StateLiveData searchViewModelResults = (StateLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

}
