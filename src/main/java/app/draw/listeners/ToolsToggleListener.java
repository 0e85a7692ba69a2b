/*
 * Toggles the draw_tools panel by comparing its translationY with s0(56) and s0(0), calling
 * DrawingActivity.r0 with true or false to match. Afterwards it always leaves the width SeekBar as
 * the only visible control among width, opacity and colour palette.
 */
package app.draw.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsToggleListener implements View.OnClickListener {
    public final DrawingActivity activity;

    public ToolsToggleListener(DrawingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        view = this.activity.p0(R.id.draw_tools);
        Intrinsics.checkExpressionValueIsNotNull(view, "draw_tools");
        DrawingActivity drawingActivity;
        // This is an exact float comparison: if the panel sits between the two values, for example
        // during an animation, neither branch matches and only the visibility changes below take
        // effect.
        if (view.getTranslationY() == this.activity.s0(56)) {
            drawingActivity = this.activity;
            view = drawingActivity.p0(R.id.draw_tools);
            Intrinsics.checkExpressionValueIsNotNull(view, "draw_tools");
            DrawingActivity.r0(drawingActivity, (ConstraintLayout) view, true);
        } else {
            view = this.activity.p0(R.id.draw_tools);
            Intrinsics.checkExpressionValueIsNotNull(view, "draw_tools");
            if (view.getTranslationY() == this.activity.s0(0)) {
                view = this.activity.p0(R.id.seekBar_width);
                Intrinsics.checkExpressionValueIsNotNull(view, "seekBar_width");
                // This reads the width bar before it is forced visible below. So r0 with false
                // runs only when the panel is at s0(0) and already showing the width bar; if the
                // opacity bar or palette was showing, the tap only switches controls.
                if (view.getVisibility() == View.VISIBLE) {
                    drawingActivity = this.activity;
                    view = drawingActivity.p0(R.id.draw_tools);
                    Intrinsics.checkExpressionValueIsNotNull(view, "draw_tools");
                    DrawingActivity.r0(drawingActivity, (ConstraintLayout) view, false);
                }
            }
        }

        view = this.activity.p0(R.id.seekBar_width);
        Intrinsics.checkExpressionValueIsNotNull(view, "seekBar_width");
        view.setVisibility(View.VISIBLE);
        view = this.activity.p0(R.id.seekBar_opacity);
        Intrinsics.checkExpressionValueIsNotNull(view, "seekBar_opacity");
        view.setVisibility(View.GONE);
        view = this.activity.p0(R.id.draw_color_palette);
        Intrinsics.checkExpressionValueIsNotNull(view, "draw_color_palette");
        view.setVisibility(View.GONE);
    }
}
