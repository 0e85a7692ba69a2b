/*
 * Watches the edit mode in ManualViewModel. Each time it becomes DRAW, the observer puts the
 * fragment's matting view back to mode 0, drops all recorded strokes and schedules a redraw. Any
 * other mode, or a null value, does nothing.
 */
package bridavex;

import androidx.lifecycle.Observer;

import com.ralsanor.photoeditor.features.crop.ManualView;

import app.ui.binding.BaseManualMattingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ModeObserver implements Observer {
    public final ManualFragment fragment;

    public ModeObserver(ManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ManualFragment owner = fragment;
        // The cast throws ClassCastException if the observed value is not an EditMode, so this
        // observer must only watch editMode.
        ManualViewModel.EditMode it = (ManualViewModel.EditMode) o;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (it == ManualViewModel.EditMode.DRAW) {
            BaseManualMattingBinding manualBinding = owner.binding;
            if (manualBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ManualView cropView = manualBinding.cropView;
            // The mode is set before the strokes are cleared, so the view redraws with the new
            // mode and an empty stroke list.
            cropView.mode = 0;
            cropView.strokes.clear();
            // postInvalidate only schedules the redraw, so this works even when LiveData delivers
            // off a direct draw pass.
            cropView.postInvalidate();
        }
    }
}
