/*
 * Uses the same mapping as the other intensity listener. Each progress change is divided by 100
 * and sent to the editor view as filter intensity, so progress 30 gives 0.3.
 */
package app.editor.ui;

import android.widget.SeekBar;

import com.ralsanor.photoeditor.activities.EditImageActivity;

public final class IntensitySeekListenerAlt implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public IntensitySeekListenerAlt(EditImageActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.activity.photoEditorView.setFilterIntensity(((float) i) / 100.0f);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
