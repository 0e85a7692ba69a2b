/*
 * Binds a Meme row with a tray image, a name, a delete button and an included image-list binding
 * that is fed the meme's thumbnail images. Clicks on the row or on the included list go to the
 * presenter's navigateToZendeLix. The delete button opens a bottom sheet with one delete entry
 * wired to a MemeSelectionCallback. Dirty bits are 0x1 for the presenter, 0x2 for the item and 0x4
 * for a full invalidation. Invalidation, pending checks, the lifecycle owner and binding all pass
 * through to the included binding as well.
 */
package app.databinding;


import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Meme;
import ui.dialog.ListDialogModel;
import image.ImageBindings;
import app.meme.MemeSelectionCallback;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BasicGridItem;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.bottomsheets.BottomSheetsKt;
import app.meme.MemeViewModel;
import app.selector.SelectionCallback;

import java.util.List;

public final class MemeItemBinding extends TabsBaseBinding implements ClickListener.ClickHandler {
  /**
   * Sized for the five binding slots; the include sits in view index 0 and fills slot 4 with its
   * own binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  static {
    sIncludes.setIncludes(0,
        new String[] {"widget_image_list"}
        , new int[] {4}
        , new int[] {R.layout.widget_image_list});
  }

  /**
   * -1 keeps every bit set until the constructor's invalidateAll sets 0x4.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public final ImageListBinding imageListInclude;

  public final PTImageView mboundView1;

  public final TextView mboundView2;

  public final ImageButton deleteButton;

  public final ClickListener mCallback9;

  public final ClickListener mCallback11;

  public final ClickListener mCallback10;

  public MemeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // Five slots: 0 is the root row, 1 the tray image, 2 the name, 3 the delete button and 4 the
    // included binding.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.imageListInclude = (ImageListBinding) bindings[4];
    if (this.imageListInclude != null) {
      // Registers the include as a child binding so the framework handles it together with this
      // one.
      setContainedBinding(this.imageListInclude);
    }
    this.mboundView1 = (PTImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.deleteButton = (ImageButton) bindings[3];
    this.deleteButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback9 = new ClickListener(this, 2);
    this.mCallback11 = new ClickListener(this, 3);
    this.mCallback10 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, since its pending work only runs through executeBindingsOn
    // at the end of this binding's executeBindings.
    imageListInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending for this binding.
    if (imageListInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {

    if (9 == variableId) {
      this.mPresenter = (MemeViewModel) variable;
      synchronized(this) {
          // Presenter bit 0x1 is outside every mask in executeBindings, because the presenter is
          // used only in onClick.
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
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner so any LiveData it observes follows this row's lifecycle.
    imageListInclude.setLifecycleOwner(lifecycleOwner);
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
    // 0x6 means item or full invalidation; a presenter change alone skips the view updates.
    long itemDirtyFlags = dirtyFlags & 0x6L;
    String itemName = null;
    String itemTrayUri;
    if (itemDirtyFlags != 0L && item != null) {
        itemTrayUri = item.getTrayUri();
        itemName = item.getName();
    } else {
        itemTrayUri = null;
    }
    // Listeners are set only on a full invalidation, which the constructor always requests.
    if ((dirtyFlags & 0x4L) != 0L) {
        this.mboundView0.setOnClickListener(mCallback10);
        this.imageListInclude.getRoot().setOnClickListener(mCallback9);
        this.deleteButton.setOnClickListener(mCallback11);
    }
    if (itemDirtyFlags != 0L) {
        ImageBindings.loadImage(this.mboundView1, itemTrayUri, null, null, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        // A null item hands the include a null list rather than skipping the call.
        this.imageListInclude.setImages(item != null ? item.getThumbImages() : null);
    }
    // Runs after setImages so the include binds the new thumbnails in this same pass.
    executeBindingsOn(this.imageListInclude);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    Meme item = (Meme) mItem;
    MemeViewModel presenter = (MemeViewModel) mPresenter;

    switch(sourceId) {
      // Sources 1 and 2 behave alike, so a tap on the row and a tap on the included list lead to
      // the same call.
      case 1: {
        if (presenter != null) {
          presenter.navigateToZendeLix(getRoot().getContext(), item);
        }
        break;
      }
      case 2: {
        if (presenter != null) {
          presenter.navigateToZendeLix(getRoot().getContext(), item);
        }
        break;
      }
      case 3: {
        if (presenter != null) {
          Context context = getRoot().getContext();
          // Builds a bottom sheet with a single grid entry labelled with the delete string.
          ListDialogModel dialogModel = new ListDialogModel();
          String deleteText = context.getString(R.string.delete);
          BasicGridItem deleteItem = new BasicGridItem(0, deleteText);
          dialogModel.items = java.util.Collections.singletonList(deleteItem);
          // The callback keeps the entry, the presenter, the context and the item, so a selection
          // acts on the meme bound at click time.
          dialogModel.onItemSelected = new MemeSelectionCallback(deleteItem, presenter, context, item);
          MaterialDialog dialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
          // Radius 16 with no dimension resource.
          dialog.cornerRadius(16.0F, null);
          BottomSheetsKt.gridItems(dialog, dialogModel.items, null, null, true,
              (shown, index, gridItem) -> dialogModel.onItemSelected.invoke(gridItem));
          dialog.show();
        }
        break;
      }
      default:
        break;
    }
  }
}
