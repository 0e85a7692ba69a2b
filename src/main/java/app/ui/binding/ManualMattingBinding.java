/*
 * Binds the manual matting layout to a ManualViewModel. Three LiveData values drive the views:
 * editMode shows or hides the toolbar, sourceBitmap fills the ManualView, and isBusy shows or
 * hides the loading indicator. Each LiveData is registered as an observed field, so a change sets
 * a dirty bit through onFieldChange. The next executeBindings pass takes a snapshot of those bits
 * and updates only the affected views. Clicks on the cancel, confirm and reset buttons return
 * through onItemClick with an index. Each click reads the current model and either opens a
 * confirmation dialog or posts values to the model's LiveData.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;
import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.crop.ManualView;

import java.util.Objects;

import analytics.Analytics;
import app.clicks.ClickPositionListener;
import app.dialog.DialogFactory;
import bridavex.ManualViewModel;
import bridavex.ResetAction;
import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;
import kotlin.jvm.internal.Intrinsics;

public final class ManualMattingBinding extends BaseManualMattingBinding implements ClickPositionListener.PositionClickCallback {

    /**
     * Slots 7 to 16 come from view ids. Slots 0 to 6 are absent, so mapBindings fills them from
     * layout tags, and the array size of 17 covers index 16.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.loadingView, 7);
        VIEW_IDS.put(R.id.guideline, 8);
        VIEW_IDS.put(R.id.layoutSplash, 9);
        VIEW_IDS.put(R.id.rvSplashView, 10);
        VIEW_IDS.put(R.id.label, 11);
        VIEW_IDS.put(R.id.brushIntensity, 12);
        VIEW_IDS.put(R.id.confirmToolbar, 13);
        VIEW_IDS.put(R.id.center_guide, 14);
        // This id comes from a different R class, but the map is keyed only by the integer id, so
        // it resolves alongside the others.
        VIEW_IDS.put(com.lorsavo.engine.R.id.add, 15);
        VIEW_IDS.put(R.id.remove, 16);
    }

    /**
     * Bit layout: 0x1 editMode changed, 0x2 sourceBitmap changed, 0x4 isBusy changed, 0x8 a new
     * view model was set, 0x10 full invalidation. Starts as all ones until the constructor's
     * invalidateAll sets it to 0x10.
     */
    public long mDirtyFlags = -1L;
    public final AllianceLoader loadingIndicator;
    /**
     * Each listener carries the index that onItemClick switches on: 2 cancel, 3 confirm, 1 reset.
     */
    public final ClickPositionListener cancelListener;
    public final ClickPositionListener confirmListener;
    public final ClickPositionListener resetListener;

    public ManualMattingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, VIEW_IDS));
    }

    private ManualMattingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array slots map to base fields as follows: 12 seekBar, 1 cropView, 3 toolbar, 5
        // cancelButton, 6 confirmButton, 4 resetButton.
        super(bindingComponent, view, (SeekBar) bindings[12], (ManualView) bindings[1], (LinearLayout) bindings[3], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[4]);
        ImageView add = (ImageView) bindings[15];
        Guideline centerGuide = (Guideline) bindings[14];
        ConstraintLayout confirmToolbar = (ConstraintLayout) bindings[13];
        Guideline guideline = (Guideline) bindings[8];
        TextView label = (TextView) bindings[11];
        RelativeLayout layoutSplash = (RelativeLayout) bindings[9];
        RelativeLayout loadingView = (RelativeLayout) bindings[7];
        ImageView remove = (ImageView) bindings[16];
        RecyclerView rvSplashView = (RecyclerView) bindings[10];
        // Clears the layout tags that mapBindings used to find the tagged slots; slot 0 and slot 2
        // are cleared the same way below.
        cropView.setTag(null);
        toolbar.setTag(null);
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        ConstraintLayout loadingViewContainer = (ConstraintLayout) bindings[0];
        loadingViewContainer.setTag(null);
        loadingIndicator = (AllianceLoader) bindings[2];
        loadingIndicator.setTag(null);
        resetButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The final listener fields must be assigned before invalidateAll, because the pass it
        // triggers (bit 0x10) attaches them to the buttons.
        cancelListener = new ClickPositionListener(this, 2);
        confirmListener = new ClickPositionListener(this, 3);
        resetListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used in updateLiveDataRegistration: 0 editMode, 1
        // sourceBitmap, 2 isBusy. Returning true tells the framework to schedule a rebind, and any
        // other index is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEditMode((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSourceBitmap((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIsBusy((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsBusy(MutableLiveData viewModelIsBusy, int fieldId) {
        // LiveData changes arrive with field id 0; any other id means nothing this binding depends
        // on changed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelSourceBitmap(MutableLiveData viewModelSourceBitmap, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelEditMode(MutableLiveData viewModelEditMode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setViewModel(ManualViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((ManualViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, then works outside it, so a change that
        // arrives during this pass sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap viewModelSourceBitmap = null;
        LiveData viewModelIsBusy = null;
        boolean isBusyDyn = false;
        int viewModelEditModeViewVISIBLEViewGONE = 0;
        ManualViewModel viewModel = this.viewModel;
        int viewModelIsBusyViewVISIBLEViewGONE = 0;
        LiveData viewModelSourceBitmap1 = null;
        LiveData viewModelEditMode = null;
        boolean editModeADAPTER = false;
        // 0x1f covers the five bits from 0x1 to 0x10; when none is set, no value is read.
        if ((dirtyFlags & 0x1f) != 0) {
            // 0x19 is editMode, the new model or full invalidation. For example, if only isBusy
            // changed (0x4), then 0x4 & 0x19 is 0 and the toolbar is left untouched.
            if ((dirtyFlags & 0x19) != 0) {
                if (viewModel != null) {
                    viewModelEditMode = viewModel.editMode;
                }
                // Registering under id 0 replaces any LiveData held there before, so after a model
                // swap only the new model's editMode is observed.
                updateLiveDataRegistration(0, viewModelEditMode);

                // A null model, a null LiveData or a null value all compare unequal to ADAPTER,
                // which leaves the toolbar GONE.
                if (((viewModelEditMode != null) ? (ManualViewModel.EditMode) viewModelEditMode.getValue() : null) == ManualViewModel.EditMode.ADAPTER) {
                    editModeADAPTER = true;
                }
                if ((dirtyFlags & 0x19) != 0) {
                    if (editModeADAPTER) {
                        dirtyFlags |= 0x40;
                    } else {
                        dirtyFlags |= 0x20;
                    }
                }

                viewModelEditModeViewVISIBLEViewGONE = editModeADAPTER ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a) != 0) {
                if (viewModel != null) {
                    viewModelSourceBitmap1 = viewModel.sourceBitmap;
                }
                updateLiveDataRegistration(1, viewModelSourceBitmap1);

                // With no model or no value, the bitmap stays null and is still passed to
                // setImageBitmap below.
                if (viewModelSourceBitmap1 != null) {
                    viewModelSourceBitmap = (Bitmap) viewModelSourceBitmap1.getValue();
                }
            }
            if ((dirtyFlags & 0x1c) != 0) {
                if (viewModel != null) {
                    viewModelIsBusy = viewModel.isBusy;
                }
                updateLiveDataRegistration(2, viewModelIsBusy);

                // safeUnbox turns a null Boolean into false, so a missing model or value hides the
                // loading indicator.
                isBusyDyn = ViewDataBinding.safeUnbox(viewModelIsBusy != null ? (java.lang.Boolean) viewModelIsBusy.getValue() : null);
                if ((dirtyFlags & 0x1c) != 0) {
                    if (isBusyDyn) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }

                viewModelIsBusyViewVISIBLEViewGONE = isBusyDyn ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x1a) != 0) {
            this.cropView.setImageBitmap(viewModelSourceBitmap);
        }
        if ((dirtyFlags & 0x19) != 0) {
            this.toolbar.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, which means once after construction
        // and again on any later invalidateAll call.
        if ((dirtyFlags & 0x10) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
            this.confirmButton.setOnClickListener(confirmListener);
            this.resetButton.setOnClickListener(resetListener);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            this.loadingIndicator.setVisibility(viewModelIsBusyViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        ManualViewModel viewModel;
        switch (index) {
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The reset itself is not run here; it is handed to the dialog as its positive
                    // action and bound to this viewModel.
                    DialogModel dialog = new ConfirmDialogConfig();
                    dialog.title = "Reset?";
                    dialog.positiveAction = new ResetAction(viewModel);
                    DialogFactory.createDialog(context, dialog);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    Objects.requireNonNull(viewModel);
                    // Cancel sets only isEnabled to true and leaves isFinished untouched; that
                    // difference is what separates it from confirm.
                    Analytics.instance.logEvent("image_manual_matting_cancel", null);
                    viewModel.isEnabled.setValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Analytics.instance.logEvent("image_manual_matting_done", null);
                    // isFinished is set before isEnabled. An observer of isEnabled that
                    // LiveData.setValue notifies synchronously therefore already sees isFinished
                    // as true.
                    MutableLiveData<Boolean> doneEvent = viewModel.isFinished;
                    Boolean done = Boolean.TRUE;
                    doneEvent.setValue(done);
                    viewModel.isEnabled.setValue(done);
                }
                break;
            }
        }
    }
}
