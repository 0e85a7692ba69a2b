/*
 * Binds the matting screen's views to a MattingViewModel and sends its button clicks back into
 * that view model. Five LiveData fields of the view model are observed under local ids 0 to 4, and
 * a change to one sets its bit in mDirtyFlags. executeBindings later reads those bits, re-reads
 * only the affected values and pushes them into the views. Replacing the view model marks every
 * value dirty. invalidateAll does the same and also reattaches the listeners. Clicks come back
 * through onItemClick with the id each ClickPositionListener was built with, and the check box
 * writes its state back through mCheckedListener.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import analytics.Analytics;
import app.clicks.ClickPositionListener;
import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;
import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.matting.MattingView;

import coroutines.CoroutineLauncherKt;

import matting.MattingCancelCoroutine;
import matting.MattingDoneCoroutine;
import matting.MattingViewModel;

import kotlinx.coroutines.GlobalScope;

/**
 * The class is both the binding and the click dispatcher, because each ClickPositionListener it
 * creates calls back into onItemClick on this object.
 */
public final class MattingBinding extends BaseMattingBinding implements ClickPositionListener.PositionClickCallback {

    /**
     * This loader is not a field of the base binding, so the class casts and holds it itself. Its
     * visibility follows vm.isProcessing.
     */
    public final AllianceLoader mboundView2;

    /**
     * The check box is bound both ways to vm.isSaving and is hidden whenever vm.maskBitmap holds
     * null.
     */
    public final CheckBox mboundView6;

    /**
     * The six listeners differ only in the id passed to their constructor, which selects the
     * branch of onItemClick. They are created once and attached when bit 0x40 is processed.
     */
    public final ClickPositionListener redoListener;

    public final ClickPositionListener doneListener;

    public final ClickPositionListener addListener;

    public final ClickPositionListener removeListener;

    public final ClickPositionListener undoListener;

    public final ClickPositionListener cancelListener;

    /**
     * Maps view ids to slots in the array that mapBindings fills. The array has 18 slots, 0 to 17,
     * and the views located by id take slots 11 to 17.
     */
    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    static {
        sViewIndexes.put(R.id.loadingView, 11);
        sViewIndexes.put(R.id.guideline, 12);
        sViewIndexes.put(R.id.rvSplashView, 13);
        sViewIndexes.put(R.id.drawLayout, 14);
        sViewIndexes.put(R.id.brushIntensity, 15);
        sViewIndexes.put(R.id.confirmToolbar, 16);
        sViewIndexes.put(R.id.center_guide, 17);
    }

    /**
     * Bit set of pending work: 0x1 isSaving, 0x2 isProcessing, 0x4 brushMode, 0x8 maskBitmap, 0x10
     * originalBitmap, 0x20 view model replaced and 0x40 full invalidation. It is read and written
     * under the lock on this object. The starting value -1 is replaced by 64 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // writes the check box state back into vm.isSaving
    public InverseBindingListener mCheckedListener = new InverseBindingListener() {
        // Does nothing when there is no view model or no isSaving LiveData, so toggling the box
        // before setViewModel is not stored anywhere.
        @Override
        public final void onChange() {
            boolean mboundView6Checked = mboundView6.isChecked();
            MattingViewModel viewModel = MattingBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> localVmIsSaving = viewModel.isSaving;
                if (localVmIsSaving != null) {
                    localVmIsSaving.setValue(mboundView6Checked);
                }
            }
        }
    };

    /**
     * Lets mapBindings collect the layout's 18 views into an array, then hands the array to the
     * private constructor, which casts each slot to its view type.
     */
    public MattingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, sViewIndexes));
    }

    private MattingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order must match the parameters of the base constructor. A slot whose view has a
        // different type fails its cast with a ClassCastException.
        super(bindingComponent, view,
                (ImageView) bindings[8], (SeekBar) bindings[15], (ConstraintLayout) bindings[16],
                (MattingView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[10],
                (RelativeLayout) bindings[3], (ImageView) bindings[5], (ImageView) bindings[9],
                (ImageView) bindings[4]);
        this.closeButton.setTag(null);
        this.mattingView.setTag(null);
        this.undoButton.setTag(null);
        this.redoButton.setTag(null);
        this.toolsLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (AllianceLoader) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.saveButton.setTag(null);
        this.zoomInButton.setTag(null);
        this.zoomOutButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from that view.
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.doneListener = new ClickPositionListener(this, 6);
        this.redoListener = new ClickPositionListener(this, 2);
        this.removeListener = new ClickPositionListener(this, 5);
        this.undoListener = new ClickPositionListener(this, 1);
        this.addListener = new ClickPositionListener(this, 4);
        this.cancelListener = new ClickPositionListener(this, 3);
        // Schedules the first full pass. The listeners must exist before it, because that pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40 is set here, yet every mask tested in executeBindings includes 0x40,
            // so one pass refreshes all values and attaches the listeners.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the variable id of viewModel and matches notifyPropertyChanged(13) in
        // setViewModel. Returning false tells the caller this layout has no such variable.
        if (13 == variableId) {
            setViewModel((MattingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(MattingViewModel ViewModel) {
        // The field is replaced before the bit is set, so the pass that requestRebind triggers
        // reads the new model. Bit 0x20 is in every value mask, so all five LiveData fields are
        // re-read and re-registered. The listeners bound under 0x40 stay as they are.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 isSaving, 1 isProcessing,
        // 2 brushMode, 3 maskBitmap and 4 originalBitmap. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsSaving((MutableLiveData) object, fieldId);
            case 1:
                return onChangeVmIsProcessing((MutableLiveData) object, fieldId);
            case 2:
                return onChangeVmBrushMode((MutableLiveData<MattingViewModel.ToolMode>) object, fieldId);
            case 3:
                return onChangeVmMaskBitmap((MutableLiveData) object, fieldId);
            case 4:
                return onChangeVmOriginalBitmap((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsSaving(MutableLiveData<Boolean> VmIsSaving, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the field dirty. Returning
        // true tells the base binding that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsProcessing(MutableLiveData<Boolean> VmIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmBrushMode(MutableLiveData<MattingViewModel.ToolMode> VmBrushMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMaskBitmap(MutableLiveData<Bitmap> VmMaskBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmOriginalBitmap(MutableLiveData<Bitmap> VmOriginalBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A change arriving during this pass
            // therefore sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MattingViewModel vm = this.viewModel;
        boolean vmIsSavingGetValue;
        int vmIsProcessingViewVISIBLEVmIsProcessingViewGONE;
        int vmMatting2NoneViewGONEVmMatting2NoneViewVISIBLE;
        Bitmap vmMaskBitmapGetValue;
        int vmMaskBitmapViewGONEVmMaskBitmapViewVISIBLE;
        Bitmap vmOriginalBitmapGetValue;

        // 0x7f covers all seven bits, and each inner mask joins one value bit with 0x20 and 0x40.
        // Example: after setViewModel alone the flags are 0x20, and 0x20 ANDed with 0x61, 0x62,
        // 0x64, 0x68 or 0x70 is nonzero each time, so every value is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<?> vmIsSaving = null;
                if (vm != null) {
                    // read vm.isSaving
                    vmIsSaving = vm.isSaving;
                }
                // Points slot 0 at the current model's LiveData, so a replaced model's LiveData no
                // longer triggers rebinds. A null model leaves slot 0 without a source.
                updateLiveDataRegistration(0, vmIsSaving);
                // safeUnbox turns a missing LiveData or a null value into false.
                vmIsSavingGetValue = ViewDataBinding.safeUnbox(vmIsSaving != null ? (Boolean) vmIsSaving.getValue() : null);
            } else {
                // These defaults never reach a view, because each value is applied below only
                // under the same mask that guarded its read.
                vmIsSavingGetValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<?> vmIsProcessing = null;
                if (vm != null) {
                    // read vm.isProcessing
                    vmIsProcessing = vm.isProcessing;
                }
                updateLiveDataRegistration(1, vmIsProcessing);
                boolean vmIsProcessingGetValue = ViewDataBinding.safeUnbox(vmIsProcessing != null ? (Boolean) vmIsProcessing.getValue() : null);
                dirtyFlags |= vmIsProcessingGetValue ? 0x100L : 0x80L;
                // Example: isProcessing holding true shows the loader, while false or null gives
                // GONE.
                vmIsProcessingViewVISIBLEVmIsProcessingViewGONE = vmIsProcessingGetValue ? View.VISIBLE : View.GONE;
            } else {
                vmIsProcessingViewVISIBLEVmIsProcessingViewGONE = View.VISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<?> vmBrushMode = null;
                if (vm != null) {
                    // read vm.brushMode
                    vmBrushMode = vm.brushMode;
                }
                updateLiveDataRegistration(2, vmBrushMode);
                // read vmBrushMode.getValue() == MattingViewModel.ToolMode.NONE
                boolean vmMatting2None = (vmBrushMode != null ? (MattingViewModel.ToolMode) vmBrushMode.getValue() : null) == MattingViewModel.ToolMode.NONE;
                dirtyFlags |= vmMatting2None ? 0x400L : 0x200L;
                vmMatting2NoneViewGONEVmMatting2NoneViewVISIBLE = vmMatting2None ? View.GONE : View.VISIBLE;
            } else {
                vmMatting2NoneViewGONEVmMatting2NoneViewVISIBLE = View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<?> vmMaskBitmap = null;
                if (vm != null) {
                    // read vm.maskBitmap
                    vmMaskBitmap = vm.maskBitmap;
                }
                updateLiveDataRegistration(3, vmMaskBitmap);
                vmMaskBitmapGetValue = vmMaskBitmap != null ? (Bitmap) vmMaskBitmap.getValue() : null;
                // read vm.maskBitmap.getValue() == null
                boolean vmMaskBitmapNull = vmMaskBitmapGetValue == null;
                dirtyFlags |= vmMaskBitmapNull ? 0x1000L : 0x800L;
                vmMaskBitmapViewGONEVmMaskBitmapViewVISIBLE = vmMaskBitmapNull ? View.GONE : View.VISIBLE;
            } else {
                vmMaskBitmapGetValue = null;
                vmMaskBitmapViewGONEVmMaskBitmapViewVISIBLE = View.VISIBLE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<?> vmOriginalBitmap = null;
                if (vm != null) {
                    // read vm.originalBitmap
                    vmOriginalBitmap = vm.originalBitmap;
                }
                updateLiveDataRegistration(4, vmOriginalBitmap);
                // originalBitmap is only handed to the MattingView; no visibility is derived from
                // it.
                vmOriginalBitmapGetValue = vmOriginalBitmap != null ? (Bitmap) vmOriginalBitmap.getValue() : null;
            } else {
                vmOriginalBitmapGetValue = null;
            }
        } else {
            // This branch runs only when no bit is pending, and then none of the blocks below runs
            // either.
            vmMaskBitmapViewGONEVmMaskBitmapViewVISIBLE = View.VISIBLE;
            vmIsSavingGetValue = false;
            vmOriginalBitmapGetValue = null;
            vmMatting2NoneViewGONEVmMatting2NoneViewVISIBLE = View.VISIBLE;
            vmMaskBitmapGetValue = null;
            vmIsProcessingViewVISIBLEVmIsProcessingViewGONE = View.VISIBLE;
        }
        // Click listeners and the check-box hook are attached only on a full invalidation, not
        // when the model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeButton.setOnClickListener(this.addListener);
            this.undoButton.setOnClickListener(this.cancelListener);
            this.redoButton.setOnClickListener(this.doneListener);
            // Passing null as the first listener and mCheckedListener as the second makes every
            // change of the box run mCheckedListener.onChange.
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mCheckedListener);
            this.saveButton.setOnClickListener(this.redoListener);
            this.zoomInButton.setOnClickListener(this.removeListener);
            this.zoomOutButton.setOnClickListener(this.undoListener);
        }
        // Image and mask go to the MattingView in separate blocks, so a change to the mask alone
        // does not reset the image.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mattingView.setImageBitmap(vmOriginalBitmapGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mattingView.setMaskBitmap(vmMaskBitmapGetValue);
            this.mboundView6.setVisibility(vmMaskBitmapViewGONEVmMaskBitmapViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The same isSaving value drives both the MattingView and the check box. setChecked
            // changes the box only when its state differs, so the write-back through
            // mCheckedListener does not repeat endlessly.
            this.mattingView.setShowOriginal(vmIsSavingGetValue);
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmIsSavingGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.toolsLayout.setVisibility(vmMatting2NoneViewGONEVmMatting2NoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView2.setVisibility(vmIsProcessingViewVISIBLEVmIsProcessingViewGONE);
        }
    }

    // sourceId is the id each ClickPositionListener was created with
    @Override
    public final void onItemClick(int sourceId, View argview) {
        // The model is read once, and every branch below does nothing when it is null.
        MattingViewModel viewModel = this.viewModel;
        switch (sourceId) {
            // Add here and remove in case 5 work as toggles: choosing the mode that is already
            // active gives NONE, and any other mode gives the chosen one. Example: with brushMode
            // at REMOVE, a click on id 4 passes ADD, and a second click on 4 passes NONE.
            case 4: {
                if (viewModel != null) {
                    Object currentMode = viewModel.brushMode.getValue();
                    if (currentMode == MattingViewModel.ToolMode.ADD) {
                        viewModel.brushMode.j(MattingViewModel.ToolMode.NONE);
                        // Leaving the switch here stops ADD from also being passed after NONE.
                        break;
                    }
                    viewModel.brushMode.j(MattingViewModel.ToolMode.ADD);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    // Logs the event, flags the model as exiting, gives the matting status 2 and
                    // starts MattingCancelCoroutine on GlobalScope, which is not tied to this
                    // view's lifecycle.
                    Analytics.INSTANCE.logEvent("image_process_matting_cancel", null);
                    viewModel.isExiting.j(Boolean.TRUE);
                    viewModel.getMatting().setStatus(2);
                    CoroutineLauncherKt.launch(GlobalScope.INSTANCE, null, 0, new MattingCancelCoroutine(viewModel, null), 3);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    Analytics.INSTANCE.logEvent("image_process_matting_done", null);
                    MutableLiveData<Boolean> isDone = viewModel.isDone;
                    Boolean value = Boolean.TRUE;
                    // isDone is set through setValue, which LiveData allows only on the main
                    // thread. This happens before status 1 and the done coroutine, and the same
                    // TRUE is then passed to isExiting.
                    isDone.setValue(value);
                    viewModel.isExiting.j(value);
                    viewModel.getMatting().setStatus(1);
                    CoroutineLauncherKt.launch(GlobalScope.INSTANCE, null, 0, new MattingDoneCoroutine(viewModel, null), 3);
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    // Undo here and redo in case 2 only pass a MattingEvent to historyAction and
                    // change nothing else.
                    viewModel.historyAction.j(MattingViewModel.MattingEvent.UNDO);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    Object currentMode = viewModel.brushMode.getValue();
                    if (currentMode == MattingViewModel.ToolMode.REMOVE) {
                        viewModel.brushMode.j(MattingViewModel.ToolMode.NONE);
                        break;
                    }
                    viewModel.brushMode.j(MattingViewModel.ToolMode.REMOVE);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.historyAction.j(MattingViewModel.MattingEvent.REDO);
                }
                break;
            }
            // Ids other than 1 to 6 are ignored.
            default:
                break;
        }
    }
}
