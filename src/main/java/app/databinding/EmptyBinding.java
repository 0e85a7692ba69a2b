/*
 * Declares the abstract binding for a layout whose only variable is a banner handler, which
 * subclasses set through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.BannerHandler;

public abstract class EmptyBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public BannerHandler item;

  public EmptyBinding(Object _bindingComponent, View _root) {
    // Reserves one observable slot.
    super(_bindingComponent, _root, 1);
  }

  public abstract void setItem(@Nullable BannerHandler item);
}
