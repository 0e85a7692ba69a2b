/*
 * Binds a refreshable picker list to a MyCollectionViewModel: the model's listState LiveData fills
 * the RecyclerView through RecyclerViewExt.bindBaseList, the model also drives the footer and
 * empty views and the SmartRefreshLayout, and a tap on the image finishes the activity. Dirty bits
 * are 0x1 for a listState change, 0x2 for a new model and 0x4 for the initial pass; setItem and
 * the LiveData observer set them, and executeBindings applies and clears them.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.BaseList;
import com.inmobi.ads.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.ItemAdapterConfig;
import app.meme.MyCollectionViewModel;
import app.rate.RecyclerViewExt;
import app.viewmodel.BaseListViewModel;
import app.viewmodel.BaseViewModel2;
import app.viewmodel.StateLiveData;
import callback.ClickListener;

public final class PickerListBinding extends RefreshListBinding implements ClickListener.ClickHandler {

    /** Pending binding flags. */
    public long mDirtyFlags = -1;

    /** The Constant sViewsWithIds. */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title view has no binding tag, so it goes into slot 4 by id; it is not kept in a
        // field.
        sViewsWithIds.put(R.id.title, 4);
    }

    public final PTImageView mImage;

    /** The recycler. */
    public final RecyclerView mRecycler;

    public final ClickListener mCallback1;

    public PickerListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root ConstraintLayout, 1 image, 2 SmartRefreshLayout and 3 RecyclerView,
        // all located by tag, and 4 the title, located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PickerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (SmartRefreshLayout) bindings[2]);
        this.mImage = (PTImageView) bindings[1];
        this.mImage.setTag(null);
        this.mRecycler = (RecyclerView) bindings[3];
        this.mRecycler.setTag(null);
        this.mRoot.setTag(null);
        this.mRefresh.setTag(null);
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; the cast throws ClassCastException for a value of
        // another type.
        if (6 == variableId) {
            setItem((MyCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(MyCollectionViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 matches both the 0x7 and 0x6 masks, so a new model re-registers listState,
            // rebinds the list and rebuilds the adapter config and refresh binding.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntityListDataMutable((StateLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntityListDataMutable(StateLiveData MutableItemEntityListData, int fieldId) {
        // LiveData observers report fieldId 0; that sets bit 0x1, which lies inside 0x7 only.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseListViewModel item = this.mItem;
        BaseList listDataMutableGetValue = null;
        LiveData itemEntityListDataMutable = null;

        // Slot 0 is re-registered on each matching pass with the current model's listState, or
        // with null when no model is set, so the observer follows the model this binding holds.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    itemEntityListDataMutable = item.listState;
                }
                updateLiveDataRegistration(0, itemEntityListDataMutable);
            if (itemEntityListDataMutable != null) {
                listDataMutableGetValue = (BaseList) itemEntityListDataMutable.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mImage.setOnClickListener(this.mCallback1);

            // The divider uses the sticker_space dimension and is set once, on the initial pass,
            // together with the image click listener.
            RecyclerViewExt.setDivider((RecyclerView) this.mRecycler, this.mRecycler.getResources().getDimension(com.lorsavo.pictool.R.dimen.sticker_space));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerViewExt.bindBaseList((RecyclerView) this.mRecycler, listDataMutableGetValue);
        }
        // A listState emission leaves dirtyFlags at 0x1, which passes 0x7 but fails 0x6, so only
        // bindBaseList runs and the adapter config and refresh binding are not rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            Context context = getRoot().getContext();
            // Each time this branch runs, a new ItemAdapterConfig is built with the
            // item_remote_meme row layout and the root context.
            ItemAdapterConfig adapterConfig = new ItemAdapterConfig<>(com.lorsavo.pictool.R.layout.item_remote_meme);
            adapterConfig.context = context;

            RecyclerViewExt.setFooterAndEmptyViews((RecyclerView) this.mRecycler, item, null, null, adapterConfig, null);

            RecyclerViewExt.bindRefreshLayout(this.mRefresh, item);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        // The view id is ignored; with no model set the tap does nothing.
        BaseViewModel2 item = this.mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.finishActivity(getRoot().getContext());
        }
    }
}
