/*
 * Declares the abstract binding for a settings row with a switch button. It holds an item and a
 * presenter, which subclasses set through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

import app.auth.AuthManager;
import app.viewmodel2.SettingViewModel;

public abstract class SwitchItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final SwitchButton switchButton;

  public AuthManager mItem;

  public SettingViewModel mPresenter;

  public SwitchItemBinding(Object _bindingComponent, View _root,
      SwitchButton switchButton) {
    // Reserves three observable slots for the LiveData or observable registrations of subclasses.
    super(_bindingComponent, _root, 3);
    this.switchButton = switchButton;
  }

  public abstract void setItem(@Nullable AuthManager item);

  public abstract void setPresenter(@Nullable SettingViewModel presenter);
}
