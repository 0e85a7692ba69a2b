/*
 * Binds a Meme card: its image is loaded from the meme's try-image value, its name goes into a
 * text view, and a click on the root row forwards the meme to the MemeRouter presenter. Dirty bits
 * are 0x1 for the presenter, 0x2 for the item and 0x4 for a full invalidation. executeBindings
 * clears them and only reloads views whose mask is hit. The click path reads the fields at click
 * time, so it needs no rebind after the presenter changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import base.ElementBaseBinding;
import callback.ClickListener;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Meme;
import image.ImageBindings;
import app.meme.MemeRouter;

public final class MemeCardBinding extends ElementBaseBinding implements ClickListener.ClickHandler {
  /**
   * -1 keeps every bit set until the constructor's invalidateAll sets 0x4.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public final PTImageView mboundView1;

  public final TextView mboundView2;

  public final ClickListener mCallback1;

  public MemeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // Three slots: 0 is the root row, 1 the image and 2 the name text.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (PTImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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

    // Ids 9 (presenter) and 6 (item) are stored directly; other ids return false and change
    // nothing.
    if (9 == variableId) {
      this.mPresenter = (MemeRouter) variable;
      synchronized(this) {
          // Presenter bit 0x1 is in no mask in executeBindings, because the presenter is only read
          // inside onClick.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(9);
      requestRebind();
    }
    else if (6 == variableId) {
      this.mItem = (Meme) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Meme item = (Meme) mItem;
    // 0x6 means item or full invalidation; a presenter change alone (0x1) gives 0 here and leaves
    // the views as they are.
    long itemDirtyFlags = dirtyFlags & 0x6L;
    String itemName = null;
    String itemTryImage;
    // With a null item both strings stay null, so the image is loaded with null and the text is
    // cleared.
    if (itemDirtyFlags != 0L && item != null) {
        itemName = item.getName();
        itemTryImage = item.getTryImage();
    } else {
        itemTryImage = null;
    }
    // The listener is attached only on a full invalidation, which the constructor always triggers.
    if ((dirtyFlags & 0x4L) != 0L) {
        this.mboundView0.setOnClickListener(mCallback1);
    }
    if (itemDirtyFlags != 0L) {
        ImageBindings.loadImage(this.mboundView1, itemTryImage, null, null, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    Meme item = (Meme) mItem;
    MemeRouter presenter = (MemeRouter) mPresenter;

    if (presenter != null) {
        // The item may be null here and is passed on unchecked; nothing happens when the presenter
        // is null.
        presenter.openZendeLix(getRoot().getContext(), item);
    }
  }
}
