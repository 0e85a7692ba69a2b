package app.draw.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;
import com.divyanshu.draw.widget.DrawView;
import kotlin.jvm.internal.Intrinsics;

/**
 * After clearing the drawing, passes false for the tool panel to r0, as ToolsToggleListener does
 * when the width bar is already open.
 */
public final class ClearCanvasListener implements View.OnClickListener {
    public final DrawingActivity activity;

    public ClearCanvasListener(DrawingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((DrawView) this.activity.p0(R.id.draw_view)).a();
        DrawingActivity drawingActivity = this.activity;
        view = (View) ((ConstraintLayout) drawingActivity.p0(R.id.draw_tools));
        Intrinsics.checkExpressionValueIsNotNull(view, "draw_tools");
        DrawingActivity.r0(drawingActivity, (ConstraintLayout) view, false);
    }
}
