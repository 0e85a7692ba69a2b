/*
 * Binds one banner view pager to a BannerHandler item. executeBindings reads the item's
 * banner-list LiveData, pushes its list and ratio into the pager, and on the first pass with an
 * item sets up the pager and its adapter. Shared state lives in mDirtyFlags: 0x1 marks a LiveData
 * change, 0x2 a new item and 0x4 a full invalidation. Setters and LiveData callbacks only set bits
 * and request a rebind. executeBindings takes and clears the bits, then does only the work whose
 * mask they hit.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.BannerList;
import com.zhpan.bannerview.BannerViewPager;
import app.home.BannerHandler;
import app.main.BannerAdapter;
import util.Utils;
import app.viewmodel.StateLiveData;

public final class BannerBinding extends EmptyBinding {
  /**
   * Starts with every bit set, so bindings count as pending until the constructor's invalidateAll
   * replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;

  public final BannerViewPager mboundView1;

  public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // Two slots: index 0 is the root ConstraintLayout and index 1 the banner pager.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (BannerViewPager) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x4 alone already falls inside both masks in
        // executeBindings (0x7 and 0x6), so a full invalidation redoes every step.
        mDirtyFlags = 0x4L;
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 13 is taken; for any other id nothing is stored and false is returned.
    if (13 == variableId) {
      setItem((BannerHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(BannerHandler Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field id 0 is the slot the banner-list LiveData is registered under in
        // executeBindings.
        return onChangeItemBannerList((StateLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemBannerList(StateLiveData ItemBannerList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and reset happen under one lock, so a change that lands while binding runs sets
      // fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BannerHandler item = this.item;
    long bannerDirtyFlags = dirtyFlags & 0x7L;
    BannerList itemBannerListGetValue = null;
    String itemBannerListGetValueGetRatio;

    if (bannerDirtyFlags != 0L) {
        LiveData itemBannerList;
        if (item != null) {
            // read item.banner_list
            itemBannerList = item.getBannerList();
        } else {
            itemBannerList = null;
        }
        // Re-registers slot 0 on every pass; with a null item this passes null and ends
        // observation of the old LiveData.
        updateLiveDataRegistration(0, itemBannerList);

        if (itemBannerList != null) {
            // read item.banner_list.getValue()
            itemBannerListGetValue = (BannerList) itemBannerList.getValue();
        } else {
            itemBannerListGetValue = null;
        }
        itemBannerListGetValueGetRatio = itemBannerListGetValue != null ? itemBannerListGetValue.getRatio() : null;
    } else {
        itemBannerListGetValueGetRatio = null;
    }
    if (bannerDirtyFlags != 0L) {
        BannerViewPager bannerView = this.mboundView1;
        Context context = bannerView.getContext();
        Utils.getActivity(context);
        // The page list is only replaced when the LiveData holds a value; with a null value the
        // old pages stay, while the ratio below is still set, to null.
        if (itemBannerListGetValue != null) {
            bannerView.j(itemBannerListGetValue.getList());
        }
        BindingAdapters.setAspectRatio(this.mboundView1, itemBannerListGetValueGetRatio);
    }
    // 0x6 skips a bare LiveData change: after the list updates, flags are 0x1, and 0x1 & 0x6 is 0,
    // so setup is not reached.
    if ((dirtyFlags & 0x6L) != 0L) {
        BannerViewPager bannerView = this.mboundView1;
        Context context = bannerView.getContext();
        ComponentActivity activity = Utils.getActivity(context);
        // set the banner up only once, when it has no adapter yet
        if (item != null && bannerView.getAdapter() == null) {
            BannerAdapter bannerAdapter = new BannerAdapter(item);
            bannerView.f.a().c = true;
            if (bannerView.h()) {
                bannerView.f.a().b = true;
            }
            bannerView.f.a().k = 500;
            bannerView.f.a().m = 0;
            bannerView.f.a().h = 4;
            bannerView.f.a().i = 0.85F;
            bannerView.h = bannerAdapter;
            activity.getLifecycle().addObserver(bannerView);
            bannerView.f.a().a = 3000;
            bannerView.f();
        }
    }
  }
}
