/*
 * Binding with no variables or expressions over a single root FrameLayout: construction maps that
 * one view, and each later rebind only clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

public final class EmptyFrameBinding extends FrameBindingBase {
  public long mDirtyFlags = -1L;

  public EmptyFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Reports success for every id without storing anything.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing is the whole binding step, and afterwards hasPendingBindings returns false.
        mDirtyFlags = 0L;
    }
  }
}
