/*
 * Seek bar listener that sets the editor view's filter intensity on every progress change, whether
 * from the user or from code. Touch start and stop are ignored.
 */
package app.editor.ui;

import android.widget.SeekBar;

import com.ralsanor.photoeditor.activities.EditImageActivity;

public final class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public IntensitySeekListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Scales progress by 100; for example, progress 45 gives intensity 0.45.
        this.activity.photoEditorView.setFilterIntensity(((float) i) / 100.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
