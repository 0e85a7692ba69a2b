/*
 * Binds a refreshable list screen to a HomeViewModel (the refresh model) and a MemeViewModel. The
 * screen has a RecyclerView, a pull-to-refresh layout and a Lottie animation view. Setters and
 * LiveData observers set dirty bits. executeBindings copies and clears those bits under lock,
 * re-registers observers on the refresh model's listState and banners LiveData, and pushes their
 * current values to RecyclerViewExt and BannerHeader. A full rebind (bit 16) also sets the list
 * divider and attaches the animation view's click handler, which opens the pack-name dialog
 * through the MemeViewModel.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BannerAdapterConfig;
import adapter.StickerAdapterConfig;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.BannerList;
import com.lorsavo.pictool.model.BaseList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.rate.RecyclerViewExt;
import ui.home.HomeViewModel;
import app.meme.MemeViewModel;
import app.viewmodel.StateLiveData;

public final class BannerListBinding2 extends FragmentListBinding implements ClickListener.ClickHandler {

    public final ClickListener mboundView2;
    // Dirty bits: 1 = list data, 2 = banners, 4 = view model, 8 = refresh model, 16 = full rebind.
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;

    public BannerListBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 4 views: 0 root CoordinatorLayout, 1 refresh layout, 2 recycler
        // view, 3 animation view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
    }

    private BannerListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LottieAnimationView) bindings[3], (SmartRefreshLayout) bindings[1]);
        this.animationView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 8 goes to the MemeViewModel and id 13 to the HomeViewModel; any other id
        // returns false, and a value of the wrong type fails the cast.
        if (8 == variableId) {
            setViewModel((MemeViewModel) variable);
        } else if (13 != variableId) {
            return false;
        } else {
            setRefreshModel((HomeViewModel) variable);
        }
        return true;
    }

    /**
     * Reached through onFieldChange for slot 0 (listState); only fieldId 0 sets bit 1, any other
     * field id is ignored and returns false.
     */
    private boolean onChangeRefreshModelLiveData(StateLiveData stateLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reached through onFieldChange for slot 1 (banners); only fieldId 0 sets bit 2.
     */
    private boolean onChangeRefreshModelBanners(StateLiveData stateLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // listState, 1 for banners.
        switch (localFieldId) {
            case 0:
                return onChangeRefreshModelLiveData((StateLiveData) object, fieldId);
            case 1:
                return onChangeRefreshModelBanners((StateLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(MemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setRefreshModel(HomeViewModel RefreshModel) {
        this.mRefreshModel = RefreshModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData adapterBanners;
        BaseList baseList = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeViewModel refreshModel = this.mRefreshModel;
        BannerList bannerList = null;
        // 27 = 1|2|8|16, so any change to the list, the banners or the refresh model, or a full
        // rebind, reads LiveData; a MemeViewModel-only change (bit 4) skips this block.
        if ((27 & dirtyFlags) != 0) {
            // 25 = 1|8|16. Re-registering slot 0 moves the observer to a new refresh model's
            // listState, or drops it when the refresh model is null.
            if ((dirtyFlags & 25) != 0) {
                LiveData liveData = refreshModel != null ? refreshModel.listState : null;
                updateLiveDataRegistration(0, liveData);
                baseList = (BaseList) (liveData != null ? liveData.getValue() : null);
            } else {
                baseList = null;
            }
            // 26 = 2|8|16; slot 1 follows the refresh model's banners the same way, and bannerList
            // stays null if there is no LiveData.
            if ((dirtyFlags & 26) != 0) {
                if (refreshModel != null) {
                    adapterBanners = refreshModel.banners;
                } else {
                    adapterBanners = null;
                }
                updateLiveDataRegistration(1, adapterBanners);
                if (adapterBanners != null) {
                    bannerList = (BannerList) adapterBanners.getValue();
                }
            }
        } else {
            bannerList = null;
        }
        // The divider and click listener do not depend on any variable, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 16) != 0) {
            this.animationView.setOnClickListener(this.mboundView2);
            RecyclerView recyclerView2 = this.recyclerView;
            RecyclerViewExt.setDivider(recyclerView2, recyclerView2.getResources().getDimension(R.dimen.sticker_space));
        }
        if ((dirtyFlags & 25) != 0) {
            RecyclerViewExt.bindBaseList(this.recyclerView, baseList);
        }
        // 24 = 8|16: the adapters and the refresh layout are bound again only when the refresh
        // model is replaced or on a full rebind, not on every list update; each pass creates new
        // config objects carrying the root's context.
        if ((dirtyFlags & 24) != 0) {
            RecyclerView recyclerView3 = this.recyclerView;
            Context context = getRoot().getContext();
            Intrinsics.checkNotNull(context, "context");
            BannerAdapterConfig bannerAdapterConfig = new BannerAdapterConfig();
            bannerAdapterConfig.context = context;
            Context context2 = getRoot().getContext();
            Intrinsics.checkNotNull(context2, "context");
            StickerAdapterConfig stickerAdapterConfig = new StickerAdapterConfig();
            stickerAdapterConfig.context = context2;
            RecyclerViewExt.setFooterAndEmptyViews(recyclerView3, refreshModel, null, null, bannerAdapterConfig, stickerAdapterConfig);
            RecyclerViewExt.bindRefreshLayout(this.refreshLayout, refreshModel);
        }
        if ((dirtyFlags & 26) != 0) {
            // Runs for banner changes, a new refresh model or a full rebind, and may pass a null
            // bannerList.
            app.main.BannerHeader.bind(this.recyclerView, bannerList, refreshModel);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MemeViewModel viewModel = this.mViewModel;
        // No MemeViewModel set means the click does nothing.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.showPackNameDialog(getRoot().getContext());
        }
    }
}
