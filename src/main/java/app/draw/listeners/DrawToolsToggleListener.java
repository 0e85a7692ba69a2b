/*
 * Click handler that makes the opacity seek bar the one visible panel, hiding the width seek bar
 * and the color palette. It first compares the draw_tools layout's vertical translation with
 * s0(56) and s0(0) and may pass that layout to the activity's static r0 with true or false. The
 * outcome depends on that translation and on the opacity bar's visibility from the previous click.
 */
package app.draw.listeners;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DrawToolsToggleListener implements View.OnClickListener {
    public final DrawingActivity activity;

    public DrawToolsToggleListener(DrawingActivity drawingActivity) {
        this.activity = drawingActivity;
    }

    @Override
    public final void onClick(View view) {
        DrawingActivity drawingActivity = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "draw_tools");
        float translationY = constraintLayout.getTranslationY();
        // Compared as exact floats; a translation equal to neither value, for example one lying
        // between them, skips r0 entirely.
        if (translationY == drawingActivity.s0(56)) {
            ConstraintLayout drawTools = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
            Intrinsics.checkExpressionValueIsNotNull(drawTools, "draw_tools");
            DrawingActivity.r0(drawingActivity, drawTools, true);
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "draw_tools");
            if (constraintLayout2.getTranslationY() == drawingActivity.s0(0)) {
                SeekBar seekBar = (SeekBar) drawingActivity.p0(R.id.seekBar_opacity);
                Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekBar_opacity");
                // Checked before the opacity bar is made visible below, so a second click while it
                // already shows at translation s0(0) sends false to r0, while switching over from
                // the palette sends nothing.
                if (seekBar.getVisibility() == View.VISIBLE) {
                    ConstraintLayout drawTools = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
                    Intrinsics.checkExpressionValueIsNotNull(drawTools, "draw_tools");
                    DrawingActivity.r0(drawingActivity, drawTools, false);
                }
            }
        }
        // Runs on every path, leaving only the opacity bar visible.
        SeekBar seekBar2 = (SeekBar) drawingActivity.p0(R.id.seekBar_width);
        Intrinsics.checkExpressionValueIsNotNull(seekBar2, "seekBar_width");
        seekBar2.setVisibility(View.GONE);
        SeekBar seekBar3 = (SeekBar) drawingActivity.p0(R.id.seekBar_opacity);
        Intrinsics.checkExpressionValueIsNotNull(seekBar3, "seekBar_opacity");
        seekBar3.setVisibility(View.VISIBLE);
        View colorPalette = drawingActivity.p0(R.id.draw_color_palette);
        Intrinsics.checkExpressionValueIsNotNull(colorPalette, "draw_color_palette");
        colorPalette.setVisibility(View.GONE);
    }
}
