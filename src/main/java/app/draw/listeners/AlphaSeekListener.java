/*
 * Forwards every progress value of a SeekBar straight to setAlpha on the DrawView that the
 * activity's p0 returns for R.id.draw_view. Touch start and stop do nothing.
 */
package app.draw.listeners;

import android.widget.SeekBar;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;
import com.divyanshu.draw.widget.DrawView;

public final class AlphaSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final DrawingActivity activity;

    public AlphaSeekListener(DrawingActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * fromUser is not checked, so calls to setProgress from code change the alpha too.
     */
    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        ((DrawView) activity.p0(R.id.draw_view)).setAlpha(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {

    }
}
