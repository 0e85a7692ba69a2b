/*
 * Connects the brush-size seek bar to the manual matting view held by a ManualFragment's binding.
 * ManualFragment attaches this listener in onCreateView after its binding has been inflated. While
 * the thumb moves, each progress value becomes the brush size, and lifting the finger resets the
 * current stroke.
 */
package bridavex;

import android.widget.SeekBar;

import app.ui.binding.BaseManualMattingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final ManualFragment fragment;

    public BrushSizeListener(ManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        BaseManualMattingBinding manualBinding = fragment.binding;
        if (manualBinding != null) {
            manualBinding.cropView.setBrushBitmapSize(i);
        } else {
            // The binding is only null if this fires before onCreateView has assigned it. The call
            // throws, so the throw that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        BaseManualMattingBinding manualBinding = fragment.binding;
        if (manualBinding != null) {
            manualBinding.cropView.resetStroke();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
