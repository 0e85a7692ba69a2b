/*
 * Binds a meme tag screen to a MemeTagViewModel: the model's listState LiveData fills the
 * RecyclerView, its tagLiveData supplies the title text, the model configures the list's footer
 * and empty views and the SmartRefreshLayout, and a tap on the header image finishes the activity.
 * Dirty bits are 0x1 for listState, 0x2 for tagLiveData, 0x4 for a new model and 0x8 for the
 * initial pass. executeBindings matches them against 0xd, 0xe and 0xc, so each change redoes only
 * its own views.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.BaseList;
import com.lorsavo.pictool.model.Tag;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.ItemAdapterConfig;
import app.meme.MemeTagViewModel;
import app.rate.RecyclerViewExt;
import app.viewmodel.BaseViewModel2;
import app.viewmodel.StateLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public final class RemoteMemeBinding extends RefreshBaseBinding  implements ClickListener.ClickHandler {
    public long mDirtyFlags = -1;
    public final PTImageView mboundView0_mboundView1;
    public final AppCompatTextView mboundView0_mboundView2;
    public final RecyclerView mboundView4;

    public final ClickListener mCallback1;

    public static final SparseIntArray sViewsWithIds;

    public RemoteMemeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root ConstraintLayout, 1 image, 2 title text, 3 SmartRefreshLayout and 4
        // RecyclerView, all located by binding tag, and 5 the title layout, located by id through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RemoteMemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SmartRefreshLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0_mboundView1 = (PTImageView) bindings[1];
        this.mboundView0_mboundView1.setTag(null);
        this.mboundView0_mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView0_mboundView2.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setItem((MemeTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(MemeTagViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x4 lies in 0xd, 0xe and 0xc, so a new model re-registers both LiveData slots,
            // rebinds the list and title, and rebuilds the adapter config and refresh binding.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the listState registration and slot 1 the tagLiveData registration made in
        // executeBindings; LiveData observers report fieldId 0, and returning true asks the
        // library for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeListDataMutable((StateLiveData) object, fieldId);
            case 1 :
                return onChangeItemTagLiveData((androidx.lifecycle.s) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListDataMutable(StateLiveData MutableItemListData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTagLiveData(androidx.lifecycle.s ItemTagLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets new
            // bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MemeTagViewModel item = this.item;
        String javaLangStringItemTagLiveDataGetValueName = null;
        BaseList listDataMutableGetValue = null;
        LiveData listDataMutable = null;
        LiveData itemTagLiveData = null;
        Tag itemTagLiveDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is listState (0x1) plus a new model (0x4) plus the initial pass (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            listDataMutable = item.listState;
                        }
                        // Registering on each matching pass moves the observer to the current
                        // model's listState, or clears it with null when no model is set.
                        updateLiveDataRegistration(0, listDataMutable);
                    if (listDataMutable != null) {
                        listDataMutableGetValue = (BaseList) listDataMutable.getValue();
                    }
                }
                // 0xe is tagLiveData (0x2) plus a new model (0x4) plus the initial pass (0x8). For
                // example, a tag emission alone gives dirtyFlags 0x2, so only this branch and the
                // setText below run.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            itemTagLiveData = item.tagLiveData;
                        }
                        updateLiveDataRegistration(1, itemTagLiveData);
                    if (itemTagLiveData != null) {
                        itemTagLiveDataGetValue = (Tag) itemTagLiveData.getValue();
                    }
                    // A missing model, LiveData or Tag value leaves the name null, and setText
                    // then applies that null to the title.
                    if (itemTagLiveDataGetValue != null) {
                        javaLangStringItemTagLiveDataGetValueName = itemTagLiveDataGetValue.getName();
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0_mboundView1.setOnClickListener(this.mCallback1);

            // The divider, sized by the sticker_space dimension, and the image click listener are
            // installed once, on the initial pass.
            RecyclerViewExt.setDivider((RecyclerView) this.mboundView4, this.mboundView4.getResources().getDimension(R.dimen.sticker_space));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // TextViewBindingAdapter.setText skips the update when the text has not changed.
                TextViewBindingAdapter.setText(this.mboundView0_mboundView2, javaLangStringItemTagLiveDataGetValueName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                RecyclerViewExt.bindBaseList((RecyclerView) this.mboundView4, listDataMutableGetValue);
        }
        // 0xc is a new model or the initial pass only, so LiveData emissions alone never rebuild
        // the adapter config. Each rebuild creates a new ItemAdapterConfig with the
        // item_remote_meme row layout and the root context.
        if ((dirtyFlags & 0xcL) != 0) {
            Context context = getRoot().getContext();
            ItemAdapterConfig adapterConfig = new ItemAdapterConfig<>(R.layout.item_remote_meme);
            adapterConfig.context = context;

            RecyclerViewExt.setFooterAndEmptyViews(this.mboundView4, item, null, null, adapterConfig, null);

            RecyclerViewExt.bindRefreshLayout(this.refreshLayout, item);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        // The view id is ignored because callback 1 is the only one; with no model set the tap
        // does nothing.
        BaseViewModel2 item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.finishActivity(getRoot().getContext());
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // The title layout has no binding tag, so mapBindings puts it in slot 5 by id; it is not
        // kept in a field.
        sViewsWithIds.put(R.id.title_layout, 5);
    }

}
