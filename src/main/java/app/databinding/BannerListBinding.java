/*
 * Binds a refreshable list screen, with a loading animation, a banner header and item rows, to an
 * AnimViewModel and a MemeViewModel event handler. Setters and LiveData callbacks each set a dirty
 * bit and request a rebind. executeBindings takes the bits, re-registers and reads the view
 * model's item and banner LiveData, and updates only the affected parts of the RecyclerView and
 * refresh layout. After the first pass, the LiveData observers keep the list current by setting
 * their bits through onFieldChange. Tapping the loading view runs onClick, which asks the event
 * handler to show its pack-name dialog.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.meme.MemeViewModel;
import app.rate.RecyclerViewExt;
import app.viewmodel.StateLiveData;
import callback.ClickListener;
import adapter.BannerAdapterConfig;
import adapter.StickerAdapterConfig;
import ui.home.AnimViewModel;

public final class BannerListBinding extends LoadingListBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 items LiveData, 0x2 banners LiveData, 0x4 event handler, 0x8 view model, 0x10 full
     * invalidation.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;

    public final ClickListener clickListener;
    public BannerListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four tagged slots: 0 is the coordinator root, 1 the refresh layout, 2 the list and 3 the
        // loading animation.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }
    private BannerListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LottieAnimationView) bindings[3], (SmartRefreshLayout) bindings[1]);
        this.loadingView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the event handler and id 13 the view model; any other id returns false.
        if (8 == variableId) {
            setEventHandler((app.meme.MemeViewModel) variable);
        }
        else if (13 == variableId) {
            setViewModel((AnimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEventHandler(@Nullable MemeViewModel eventHandler) {
        this.eventHandler = eventHandler;
        synchronized (this) {
            // Bit 0x4 falls in none of the masks executeBindings tests; the handler is read only
            // when onClick runs.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();    }
    @Override
    public final void setViewModel(@Nullable AnimViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x18, so a new view model re-reads both LiveData
            // fields and rebuilds the adapter configs.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the items LiveData and 1 is the banners LiveData, matching the ids
                // passed to updateLiveDataRegistration in executeBindings.
                return onChangeViewModelItemsLiveData((StateLiveData<com.lorsavo.pictool.model.BaseList>) _variable, fieldId);
            case 1 :
                return onChangeViewModelBannersLiveData((StateLiveData<com.lorsavo.pictool.model.BannerList>) _variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsLiveData(StateLiveData<com.lorsavo.pictool.model.BaseList> ViewModelItemsLiveData, int fieldId) {
        // Field id 0 is what a LiveData change reports; returning true tells the framework to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannersLiveData(StateLiveData<com.lorsavo.pictool.model.BannerList> ViewModelBannersLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnimViewModel viewModel = this.viewModel;
        com.lorsavo.pictool.model.BaseList viewModelItemsLiveDataD = null;
        StateLiveData<com.lorsavo.pictool.model.BaseList> viewModelItemsLiveData = null;
        StateLiveData<com.lorsavo.pictool.model.BannerList> viewModelBannersLiveData = null;
        com.lorsavo.pictool.model.BannerList viewModelBannersLiveDataD = null;

        // 0x19 covers an items change, a view model change or a full invalidation. Example: when
        // only the banner LiveData emits, the flags are 0x2, so this block and the list rebind are
        // skipped while the banner header block (0x1a) still runs.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItemsLiveData = (StateLiveData) viewModel.listState;
                }
                // Re-registering moves the observer to the current view model's LiveData; passing
                // null when there is no view model drops the earlier observer.
                updateLiveDataRegistration(0, viewModelItemsLiveData);


                if (viewModelItemsLiveData != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsLiveDataD = viewModelItemsLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.banners
                    viewModelBannersLiveData = viewModel.banners;
                }
                updateLiveDataRegistration(1, viewModelBannersLiveData);


                if (viewModelBannersLiveData != null) {
                    // read viewModel.banners.getValue()
                    viewModelBannersLiveDataD = viewModelBannersLiveData.getValue();
                }
        }
        // Only a full invalidation, such as the one in the constructor, attaches the click
        // listener and the divider, so data changes do not repeat them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.loadingView.setOnClickListener(this.clickListener);
            RecyclerViewExt.setDivider(this.recyclerView, this.recyclerView.getResources().getDimension(com.lorsavo.pictool.R.dimen.sticker_space));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            RecyclerViewExt.bindBaseList(this.recyclerView, viewModelItemsLiveDataD);
        }
        // The adapter configs take the root's context and are rebuilt, along with the
        // refresh-layout binding, whenever the view model changes or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            Context context = this.getRoot().getContext();
            StickerAdapterConfig stickerAdapterConfig = new StickerAdapterConfig();
            stickerAdapterConfig.context = context;
            Context context1 = this.getRoot().getContext();
            BannerAdapterConfig secondaryAdapterConfig = new BannerAdapterConfig();
            secondaryAdapterConfig.context = context1;
            RecyclerViewExt.setFooterAndEmptyViews(this.recyclerView, viewModel, null, null, stickerAdapterConfig, secondaryAdapterConfig);
            RecyclerViewExt.bindRefreshLayout(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The header receives the banner list, which is null when there is no view model, no
            // LiveData or no value yet.
            app.main.BannerHeader.bind(this.recyclerView, viewModelBannersLiveDataD, viewModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg, View callbackArg1) {
        // localize variables for thread safety
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        app.meme.MemeViewModel eventHandler = this.eventHandler;



        // Without an event handler the click is ignored.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            eventHandler.showPackNameDialog(getRoot().getContext());
        }
    }
}
