/*
 * Binds a meme list screen with an empty-state animation to a MemeViewModel. The view model's
 * listState LiveData is observed in slot 0, and each change sets dirty bit 1. executeBindings
 * feeds the list to the RecyclerView, playing the Lottie animation when the list is empty and
 * resetting it otherwise. Replacing the view model (bit 2) or a full rebind (bit 4) also rebuilds
 * the adapter config, with an empty layout and an item layout, and binds the refresh layout again.
 * Clicking the animation opens the pack-name dialog.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.model.BaseList;
import com.inmobi.ads.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.rate.RecyclerViewExt;
import adapter.ItemAdapterConfig;
import app.meme.MemeViewModel;
import app.viewmodel.BaseListViewModel;
import app.viewmodel.StateLiveData;

public final class EmptyListBinding extends BaseListBinding implements ClickListener.ClickHandler {
    public final RecyclerView recyclerView;
    /**
     * Maps ids of views that have no binding expressions to their index in the mapBindings array;
     * the title view lands at index 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mboundView2;
    // Dirty bits: 1 = list data, 2 = view model, 4 = full rebind.
    public long mDirtyFlags = -1;

    public EmptyListBinding(DataBindingComponent bindingComponent, View view) {
        // 5 views are mapped: 0 root, 1 refresh layout, 2 recycler view, 3 Lottie view, 4 title
        // layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LottieAnimationView) bindings[3], (SmartRefreshLayout) bindings[1]);
        RelativeLayout titleLayout = (RelativeLayout) bindings[4];
        this.lottieView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        this.mboundView2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 13 is accepted, as a MemeViewModel.
        if (13 != variableId) {
            return false;
        }
        setViewModel((MemeViewModel) variable);
        return true;
    }

    /**
     * Only fieldId 0 marks the list dirty; other field ids return false.
     */
    private boolean onChangeViewModelLiveData(StateLiveData stateLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the listState LiveData, is the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLiveData((StateLiveData) object, fieldId);
    }

    @Override
    public final void setViewModel(MemeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData data;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseListViewModel viewModel = this.viewModel;
        // 7 = 1|2|4, so a list change, a new view model or a full rebind all read the list again
        // and re-register slot 0.
        long listFlags = dirtyFlags & 7;
        BaseList baseList = null;
        boolean isEmpty;
        if (listFlags != 0) {
            if (viewModel != null) {
                data = viewModel.listState;
            } else {
                data = null;
            }
            updateLiveDataRegistration(0, data);
            if (data != null) {
                baseList = (BaseList) data.getValue();
            }
            // A null list (no view model, no LiveData or no value yet) counts as non-empty, so the
            // animation is reset to frame 0 and cancelled rather than played.
            if (baseList != null) {
                isEmpty = baseList.isEmpty();
            } else {
                isEmpty = false;
            }
        } else {
            isEmpty = false;
        }
        if ((dirtyFlags & 4) != 0) {
            this.lottieView.setOnClickListener(this.mboundView2);
            RecyclerView recyclerView3 = this.recyclerView;
            RecyclerViewExt.setDivider(recyclerView3, recyclerView3.getResources().getDimension(com.lorsavo.pictool.R.dimen.sticker_space));
        }
        if (listFlags != 0) {
            LottieAnimationView lottieView = this.lottieView;
            Boolean mBoolean = isEmpty;
            Intrinsics.checkNotNull(lottieView, "lottieView");
            if (mBoolean != null) {
                if (!mBoolean) {
                    // A non-empty list resets the animation to its first frame and cancels it.
                    lottieView.setFrame(0);
                    lottieView.cancelAnimation();
                } else {
                    lottieView.playAnimation();
                }
            }
            // Runs on every list change and may pass a null list.
            RecyclerViewExt.bindBaseList(this.recyclerView, baseList);
        }
        // 6 = 2|4: a list change alone (bit 1) does not rebuild the adapter config or the refresh
        // binding.
        if ((dirtyFlags & 6) != 0) {
            RecyclerView recyclerView2 = this.recyclerView;
            Integer emptyLayout = com.lorsavo.pictool.R.layout.empty_meme;
            Context context = getRoot().getContext();
            Intrinsics.checkNotNull(context, "context");
            // Each row is inflated from item_meme; the empty_meme layout is passed as the empty
            // view, with no footer and no second config.
            ItemAdapterConfig itemAdapterConfig = new ItemAdapterConfig<>(com.lorsavo.pictool.R.layout.item_meme);
            itemAdapterConfig.context = context;
            RecyclerViewExt.setFooterAndEmptyViews(recyclerView2, viewModel, null, emptyLayout, itemAdapterConfig, null);
            RecyclerViewExt.bindRefreshLayout(this.refreshLayout, viewModel);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MemeViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.showPackNameDialog(getRoot().getContext());
        }
    }

    static {
        // The title id is placed at index 4, which the constructor casts to a RelativeLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 4);
    }
}
