/*
 * Binds a tag list screen: a CoordinatorLayout root containing a SmartRefreshLayout and a
 * RecyclerView. Setting the StickerListViewModel (variable id 13) marks bit 2. executeBindings
 * then registers the model's listState LiveData as observed field 0, so later changes reach
 * onFieldChange and mark bit 1. Each pass feeds the current list into the RecyclerView. When the
 * model or everything changed, it also wires the empty view, the item layout and the refresh
 * layout to the model, and it sets the divider only on a full rebind.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapterConfig;
import app.rate.RecyclerViewExt;
import app.home.StickerListViewModel;
import app.viewmodel.BaseListViewModel;
import app.viewmodel.StateLiveData;

import com.lorsavo.pictool.model.BaseList;
import com.inmobi.ads.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class TagListBinding extends BaseRefreshBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    // bit 1: list state changed, bit 2: view model set, bit 4: full rebind
    public long dirtyFlags;
    public final RecyclerView recyclerView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // This lets mapBindings find the title view by its id and place it in slot 3.
        sparseIntArray.put(R.id.title, 3);
    }

    public TagListBinding(DataBindingComponent bindingComponent, View view) {
        // There are four slots: 0 is the root, 1 is the refresh layout handed to the superclass, 2
        // is the list and 3 is the title view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_WITH_IDS));
    }

    private TagListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SmartRefreshLayout) bindings[1]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        RecyclerView listView = (RecyclerView) bindings[2];
        this.recyclerView = listView;
        listView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0 (the listState LiveData) with property id 0 marks bit 1. Anything
        // else returns false and triggers no rebind.
        if (localFieldId != 0) {
            return false;
        }
        StateLiveData stateLiveData = (StateLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            this.viewModel = (StickerListViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        RecyclerView listView;
        Integer num;
        BaseList baseList;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseListViewModel baseListViewModel = this.viewModel;
        // Any dirty bit re-reads the list. For example, the first pass after construction has
        // flags 4, so 4&7, 4&6 and 4&4 are all nonzero and every branch below runs.
        long listFlags = flags & 7;
        if (listFlags != 0) {
            LiveData liveData = baseListViewModel != null ? baseListViewModel.listState : null;
            // Registering on each pass moves observation to the current model's LiveData, or drops
            // it when the model is null.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                baseList = (BaseList) liveData.getValue();
            } else {
                baseList = null;
            }
        } else {
            baseList = null;
        }
        if (listFlags != 0) {
            RecyclerViewExt.bindBaseList(this.recyclerView, baseList);
        }
        // For bits 2 and 4, the empty_default view and an item_tag_lite config built with the
        // root's context are set on the list, and the refresh layout is then bound to the same
        // model.
        if ((6 & flags) != 0) {
            listView = this.recyclerView;
            num = Integer.valueOf(com.lorsavo.pictool.R.layout.empty_default);
            Context context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            ItemAdapterConfig config = new ItemAdapterConfig(com.lorsavo.pictool.R.layout.item_tag_lite);
            config.context = context;
            RecyclerViewExt.setFooterAndEmptyViews(listView, baseListViewModel, null, num, config, null);
            RecyclerViewExt.bindRefreshLayout(this.refreshLayout, baseListViewModel);
        }
        if ((flags & 4) != 0) {
            listView = this.recyclerView;
            RecyclerViewExt.setDivider(listView, listView.getResources().getDimension(com.lorsavo.pictool.R.dimen.sticker_space));
        }
    }
}
