/*
 * Shows a full-screen dialog for manual matting of a caller-supplied bitmap. The caller sets the
 * bitmap and cropListener fields before showing it. onCreateView inflates a data-bound layout and
 * gets a ManualViewModel scoped to this fragment. It pushes the bitmap into the model, then wires
 * the observers and listeners. ModeObserver clears strokes when the model's edit mode returns to
 * DRAW. ResultObserver sends the trimmed result to cropListener once isFinished turns true.
 * BrushSizeListener maps the seek bar to brush size, and further listeners are attached to
 * isEnabled and the view's stroke callback.
 */
package bridavex;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lorsavo.pictool.R;

import app.ui.binding.BaseManualMattingBinding;
import event.EventObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ManualFragment extends DialogFragment {
    /**
     * Assigned in onCreateView and read by BrushSizeListener, ModeObserver and ResultObserver, so
     * none of them may run before the view is created.
     */
    public BaseManualMattingBinding binding;
    public ManualViewModel viewModel;

    /**
     * Read by ResultObserver when the model reports it is finished. If it is left null, the result
     * is not delivered.
     */
    public CropFragment.CropListener cropListener;
    /**
     * Must be set before onCreateView, which copies it into the view model's sourceBitmap.
     */
    public Bitmap bitmap;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Runs once the dialog exists and selects the NoneAnimation style for its window
        // transitions.
        window.getAttributes().windowAnimations = R.style.NoneAnimation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains the instance across configuration changes, so the bitmap and cropListener fields
        // set by the caller are kept.
        this.setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // requestFeature must come before the layout is inflated and attached, so the window is
        // configured first. Each step re-reads the dialog and window and checks them for null.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflating through DataBindingUtil returns the generated binding. The cast assumes
        // manual_layout generates BaseManualMattingBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.manual_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, viewGroup, false)");
        this.binding = (BaseManualMattingBinding) inflated;
        // Because this fragment is the ViewModelStoreOwner, the model lives as long as this
        // fragment. Together with retain-instance, it is reused rather than rebuilt when the view
        // is recreated.
        ViewModel model = (new ViewModelProvider((ViewModelStoreOwner) this)).get(ManualViewModel.class);
        this.viewModel = (ManualViewModel) model;
        BaseManualMattingBinding currentBinding = this.binding;
        // Each field is re-read and null-checked before use. An unset field throws an
        // uninitialized-property exception that names the field.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            ManualViewModel currentModel = this.viewModel;
            if (currentModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            } else {
                // Binds the model first, so layout expressions can reach it before any data is
                // pushed.
                currentBinding.setViewModel(currentModel);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else {
                    currentModel = this.viewModel;
                    if (currentModel != null) {
                        // Publishing the bitmap through LiveData lets the bound layout pick it up
                        // once a lifecycle owner is set below.
                        currentModel.sourceBitmap.setValue(this.bitmap);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        } else {
                            // Without a lifecycle owner, the binding would not observe LiveData
                            // changes from the model.
                            currentBinding.setLifecycleOwner((LifecycleOwner) this);
                            currentModel = this.viewModel;
                            if (currentModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                throw null;
                            } else {
                                Observer observer = (Observer) (new EventObserver(this, 1));
                                // Observers are tied to this fragment's lifecycle, so they are
                                // delivered only while it is at least started and are removed when
                                // it is destroyed.
                                currentModel.isEnabled.observe((LifecycleOwner) this, observer);
                                currentBinding = this.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                } else {
                                    // Attached only after the binding exists, because
                                    // BrushSizeListener dereferences the fragment's binding on
                                    // every change.
                                    currentBinding.seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new BrushSizeListener((ManualFragment) this)));
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    } else {
                                        currentBinding.cropView.onStrokeListener = new com.facebook.appevents.g_2(this, 1);
                                        currentModel = this.viewModel;
                                        if (currentModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                            throw null;
                                        } else {
                                            observer = (Observer) (new ModeObserver((ManualFragment) this));
                                            // When editMode changes back to DRAW, for example
                                            // through ResetAction, ModeObserver clears the view's
                                            // strokes.
                                            currentModel.editMode.observe((LifecycleOwner) this, observer);
                                            currentModel = this.viewModel;
                                            if (currentModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                throw null;
                                            } else {
                                                observer = (Observer) (new ResultObserver((ManualFragment) this));
                                                // Once isFinished is true, ResultObserver takes the
                                                // view's result bitmap and hands it to cropListener.
                                                currentModel.isFinished.observe((LifecycleOwner) this, observer);
                                                currentBinding = this.binding;
                                                if (currentBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                } else {
                                                    // The binding's root is the fragment's view, with
                                                    // every listener above already attached.
                                                    return currentBinding.getRoot();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // Applied in onStart, once the dialog window is available, to stretch it to the full
            // screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable((Drawable) (new ColorDrawable(-16777216)));
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
