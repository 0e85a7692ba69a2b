/*
 * Abstract base that keeps a binding's root FrameLayout in the container field and registers no
 * observable fields, which is what the 0 passed up means.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
  public final FrameLayout container;

  public FrameBindingBase(Object _bindingComponent, View _root,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
