/*
 * Keeps the settings views in step with a SettingViewModel presenter and an AuthManager item
 * through one mDirtyFlags word. Bits 0x1, 0x2 and 0x4 mark changes in the analytics, cache-size
 * and push LiveData; 0x8 marks a new presenter, 0x10 a new item and 0x20 a full invalidation.
 * Setters and LiveData callbacks only set bits and request a rebind. executeBindings takes and
 * clears the bits, re-registers and reads the LiveData whose masks are hit, then writes the
 * matching views. Switch changes flow back through the two inverse listeners, and onClick reads
 * the presenter and item at click time.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import app.auth.AuthManager;
import callback.ClickListener;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.inmobi.ads.R;
import com.kyleduo.switchbutton.SwitchButton;
import app.share.ShareDialogFragment;
import util.Utils;
import app.viewmodel.BaseViewModel2;
import app.viewmodel2.ClearCacheCoroutine;
import app.viewmodel2.SettingViewModel;
import app.meme.ShareDismissAction;

/**
 * Binds the settings screen: two switches tied two-way to the presenter's push and analytics
 * LiveData, a cache-size label, and seven click targets that onClick routes by source id.
 */
public final class SettingFragmentBinding extends SwitchItemBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // Maps the title view's id to slot 11, so mapBindings returns that view even though no
    // expression touches it.
    VIEWS_WITH_IDS.put(R.id.title, 11);
  }

  public final ClickListener mCallback13;

  public final ClickListener mCallback14;

  public final ClickListener mCallback11;

  public final ClickListener mCallback12;

  public final ClickListener mCallback9;

  public final ClickListener mCallback10;

  public final ClickListener mCallback7;

  /**
   * Writes the first switch's state back into pushEnabled; with no presenter or no LiveData the
   * change is dropped. The write comes back through field slot 2 and rebinds the same switch.
   */
  public androidx.databinding.InverseBindingListener firstSwitchListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      boolean isChecked = firstSwitch.isChecked();
      SettingViewModel presenter = SettingFragmentBinding.this.mPresenter;
      if ((presenter != null) && (presenter.pushEnabled != null)) {
        androidx.lifecycle.MutableLiveData<Boolean> pushEnabled = presenter.pushEnabled;
        pushEnabled.setValue((isChecked));
      }
    }
  };
  /**
   * Same round trip for the superclass's switchButton and analyticsEnabled, coming back through
   * field slot 0.
   */
  public androidx.databinding.InverseBindingListener secondSwitchListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      boolean isChecked = switchButton.isChecked();
      SettingViewModel presenter = SettingFragmentBinding.this.mPresenter;
      if ((presenter != null) && (presenter.analyticsEnabled != null)) {
        androidx.lifecycle.MutableLiveData<Boolean> analyticsEnabled = presenter.analyticsEnabled;

        androidx.lifecycle.MutableLiveData<Boolean> isChecked1 = analyticsEnabled;
        isChecked1.setValue((isChecked));
      }
    }
  };

  /**
   * -1 marks everything pending until the constructor's invalidateAll sets 0x20.
   */
  public long mDirtyFlags = -1L;

  public final PTImageView mboundView1;

  public final LinearLayout mboundView10;

  public final LinearLayout mboundView2;

  public final SwitchButton firstSwitch;

  public final LinearLayout mboundView5;

  public final TextView mboundView6;

  public final LinearLayout mboundView7;

  public final LinearLayout mboundView8;

  public final LinearLayout mboundView9;

  public SettingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve slots: 0 to 10 are the bound views and 11 is the title from VIEWS_WITH_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
  }

  /**
   * A separate constructor lets one mapBindings array feed the super call, which Java requires
   * before any other statement.
   */
  private SettingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (SwitchButton) bindings[3]);
    RelativeLayout titleLayout = (RelativeLayout) bindings[11];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (PTImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.firstSwitch = (SwitchButton) bindings[4];
    this.firstSwitch.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.switchButton.setTag(null);
    root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
    // listeners
    this.mCallback13 = new ClickListener(this, 2);
    this.mCallback14 = new ClickListener(this, 7);
    this.mCallback11 = new ClickListener(this, 5);
    this.mCallback12 = new ClickListener(this, 3);
    this.mCallback9 = new ClickListener(this, 1);
    this.mCallback10 = new ClickListener(this, 6);
    this.mCallback7 = new ClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 is inside every mask in executeBindings (0x2f, 0x29, 0x2a, 0x2c, 0x30), so a full
        // invalidation rebinds all views and attaches the listeners.
        mDirtyFlags = 0x20L;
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
    // Id 13 is the presenter and id 1 the item; any other id returns false.
    if (13 == variableId) {
      setPresenter((SettingViewModel) variable);
    }
    else if (1 == variableId) {
      setItem((AuthManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setPresenter(SettingViewModel Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        // 0x8 falls in the 0x29, 0x2a and 0x2c masks, so a new presenter re-registers and rereads
        // all three LiveData.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void setItem(AuthManager Item) {
    this.mItem = Item;
    synchronized(this) {
        // 0x10 only meets the 0x30 mask, so a new item changes nothing but the logout row's
        // visibility.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 2 match the updateLiveDataRegistration slots for analytics, cache size
    // and push.
    switch (localFieldId) {
      case 0 :
        return onChangePresenterAnalyticsEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangePresenterCacheSizeText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangePresenterPushEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenterAnalyticsEnabled(androidx.lifecycle.MutableLiveData<Boolean> PresenterAnalyticsEnabled, int fieldId) {
    // Only fieldId 0, the LiveData value change, marks the bit; each of the three handlers follows
    // this rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterCacheSizeText(androidx.lifecycle.MutableLiveData<String> PresenterCacheSizeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterPushEnabled(androidx.lifecycle.MutableLiveData<Boolean> PresenterPushEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SettingViewModel presenter = mPresenter;
    AuthManager item = mItem;
    boolean presenterAnalyticsEnabledGetValue;
    String presenterCacheSizeTextGetValue;
    boolean presenterPushEnabledGetValue;

    // Example: after only the cache-size text changes, flags are 0x2. 0x2 & 0x2a is nonzero, while
    // 0x2 & 0x29 and 0x2 & 0x2c are 0, so only the label is reread and rebound.
    if ((dirtyFlags & 0x2fL) != 0L) {
        if ((dirtyFlags & 0x29L) != 0L) {
            LiveData presenterAnalyticsEnabled = presenter != null ? presenter.analyticsEnabled : null;
            // Re-registering on each pass follows a presenter swap; a null presenter registers
            // null and ends the old observation.
            updateLiveDataRegistration(0, presenterAnalyticsEnabled);
            // read safeUnbox(presenter.analyticsEnabled.getValue())
            presenterAnalyticsEnabledGetValue = ViewDataBinding.safeUnbox(
                presenterAnalyticsEnabled != null ? (Boolean) presenterAnalyticsEnabled.getValue() : null);
        } else {
            presenterAnalyticsEnabledGetValue = false;
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            LiveData presenterCacheSizeText = presenter != null ? presenter.cacheSizeText : null;
            updateLiveDataRegistration(1, presenterCacheSizeText);
            if (presenterCacheSizeText != null) {
                presenterCacheSizeTextGetValue = (String) presenterCacheSizeText.getValue();
            } else {
                presenterCacheSizeTextGetValue = null;
            }
        } else {
            presenterCacheSizeTextGetValue = null;
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            LiveData presenterPushEnabled = presenter != null ? presenter.pushEnabled : null;
            updateLiveDataRegistration(2, presenterPushEnabled);
            // read safeUnbox(presenter.pushEnabled.getValue())
            presenterPushEnabledGetValue = ViewDataBinding.safeUnbox(
                presenterPushEnabled != null ? (Boolean) presenterPushEnabled.getValue() : null);
        } else {
            presenterPushEnabledGetValue = false;
        }
    } else {
        presenterPushEnabledGetValue = false;
        presenterAnalyticsEnabledGetValue = false;
        presenterCacheSizeTextGetValue = null;
    }
    long itemDirtyFlags = dirtyFlags & 0x30L;
    int itemIsLoggedInViewGONEViewVISIBLE;
    if (itemDirtyFlags != 0L) {
        boolean itemIsLoggedIn;
        if (item != null) {
            itemIsLoggedIn = item.isLoggedIn();
        } else {
            itemIsLoggedIn = false;
        }
        if (itemDirtyFlags != 0L) {
            dirtyFlags |= itemIsLoggedIn ? 0x80L : 0x40L;
        }
        // item.isLoggedIn ? View.VISIBLE : View.GONE
        itemIsLoggedInViewGONEViewVISIBLE = itemIsLoggedIn ? View.VISIBLE : View.GONE;
    } else {
        // This 0 is never applied, because the visibility write below uses the same 0x30 mask as
        // itemDirtyFlags.
        itemIsLoggedInViewGONEViewVISIBLE = 0;
    }
    // Listeners are attached only on the full-invalidation bit, which the constructor's
    // invalidateAll always sets.
    if ((dirtyFlags & 0x20L) != 0L) {
        this.mboundView1.setOnClickListener(mCallback9);
        this.mboundView10.setOnClickListener(mCallback14);
        this.mboundView2.setOnClickListener(mCallback13);
        // No plain check listener is set, only the inverse listener that pushes the state into the
        // LiveData.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchListener);
        this.mboundView5.setOnClickListener(mCallback12);
        this.mboundView7.setOnClickListener(mCallback7);
        this.mboundView8.setOnClickListener(mCallback11);
        this.mboundView9.setOnClickListener(mCallback10);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchButton, null, secondSwitchListener);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
        this.mboundView10.setVisibility(itemIsLoggedInViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x2cL) != 0L) {
        // The adapter only calls setChecked when the state differs, which stops the inverse
        // listener's round trip from looping.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstSwitch, presenterPushEnabledGetValue);
    }
    if ((dirtyFlags & 0x2aL) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, presenterCacheSizeTextGetValue);
    }
    if ((dirtyFlags & 0x29L) != 0L) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, presenterAnalyticsEnabledGetValue);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    SettingViewModel presenter = mPresenter;
    AuthManager item = mItem;

    switch(sourceId) {
      case 1: {
        // finishActivity is reached through the presenter's BaseViewModel2 type.
        BaseViewModel2 basePresenter = presenter;
        if (basePresenter != null) {
          basePresenter.finishActivity(getRoot().getContext());
        }
        break;
      }
      case 2: {
        if (presenter != null) {
          Context context = getRoot().getContext();
          BindingAdapters bindingAdapters = new BindingAdapters();
          // Passes the base activity resolved from the root's context, a new BindingAdapters and
          // the shared dismiss action.
          ShareDialogFragment.FACTORY.newInstance(Utils.getBaseActivity(context), bindingAdapters, ShareDismissAction.INSTANCE);
        }
        break;
      }
      case 3: {
        if (presenter != null) {
          Context context = getRoot().getContext();
          // runs the cache clearing coroutine in the view model's scope
          coroutines.CoroutineLauncherKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(presenter), null, 0, new ClearCacheCoroutine(presenter, context, null), 3);
        }
        break;
      }
      case 4: {
        if (presenter != null) {
          presenter.openPrivacyPolicy(getRoot().getContext());
        }
        break;
      }
      case 5: {
        if (presenter != null) {
          presenter.openTermsConditions(getRoot().getContext());
        }
        break;
      }
      case 6: {
        // The presenter is only checked for null here, not used.
        if (presenter != null) {
          Context context = getRoot().getContext();
          t4.a_2.c().b("/setting/about").navigation(Utils.getActivity(context));
        }
        break;
      }
      case 7: {
        // Logout needs only the item, so unlike the other cases it runs without a presenter.
        if (item != null) {
          item.logout(getRoot().getContext());
        }
        break;
      }
      default:
        break;
    }
  }
}
