/*
 * Click handler that makes the color palette the one visible panel, hiding the width and opacity
 * seek bars. Before swapping panels it reads the draw_tools layout's vertical translation and may
 * pass that layout to the activity's static r0 with true or false. Whether r0 is called therefore
 * depends on that translation and on whether the palette was already showing.
 */
package app.draw.listeners;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPaletteToggleListener implements View.OnClickListener {
    public final DrawingActivity activity;

    public ColorPaletteToggleListener(DrawingActivity drawingActivity) {
        this.activity = drawingActivity;
    }

    @Override
    public final void onClick(View view) {
        DrawingActivity drawingActivity = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "draw_tools");
        float translationY = constraintLayout.getTranslationY();
        // Exact float equality with s0(56) picks the true call; a translation matching neither
        // s0(56) nor s0(0) leads to no r0 call at all.
        if (translationY == drawingActivity.s0(56)) {
            ConstraintLayout drawTools = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
            Intrinsics.checkExpressionValueIsNotNull(drawTools, "draw_tools");
            DrawingActivity.r0(drawingActivity, drawTools, true);
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "draw_tools");
            if (constraintLayout2.getTranslationY() == drawingActivity.s0(0)) {
                View colorPalette = drawingActivity.p0(R.id.draw_color_palette);
                Intrinsics.checkExpressionValueIsNotNull(colorPalette, "draw_color_palette");
                // Read before the palette is forced visible below, so it reflects the previous
                // click: at translation s0(0) with the palette already up, r0 gets false; with the
                // opacity bar up instead, r0 is not called.
                if (colorPalette.getVisibility() == View.VISIBLE) {
                    ConstraintLayout drawTools = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
                    Intrinsics.checkExpressionValueIsNotNull(drawTools, "draw_tools");
                    DrawingActivity.r0(drawingActivity, drawTools, false);
                }
            }
        }
        // Runs on every path, so the palette is always left visible and both seek bars hidden.
        SeekBar seekBar = (SeekBar) drawingActivity.p0(R.id.seekBar_width);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekBar_width");
        seekBar.setVisibility(View.GONE);
        SeekBar seekBar2 = (SeekBar) drawingActivity.p0(R.id.seekBar_opacity);
        Intrinsics.checkExpressionValueIsNotNull(seekBar2, "seekBar_opacity");
        seekBar2.setVisibility(View.GONE);
        View colorPalette2 = drawingActivity.p0(R.id.draw_color_palette);
        Intrinsics.checkExpressionValueIsNotNull(colorPalette2, "draw_color_palette");
        colorPalette2.setVisibility(View.VISIBLE);
    }
}
