/*
 * Click handler for the drawing screen: calls b() on the draw_view widget, then hands the
 * draw_tools layout to the activity's static r0 with false.
 */
package app.draw.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;
import com.divyanshu.draw.widget.DrawView;

import kotlin.jvm.internal.Intrinsics;

public final class ClearDrawListener implements View.OnClickListener {
    public final DrawingActivity activity;

    public ClearDrawListener(DrawingActivity drawingActivity) {
        this.activity = drawingActivity;
    }

    @Override
    public final void onClick(View view) {
        ((DrawView) this.activity.p0(R.id.draw_view)).b();
        DrawingActivity drawingActivity = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
        // Throws at once, naming draw_tools, if the layout lookup returned null, so r0 never
        // receives a null layout.
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "draw_tools");
        DrawingActivity.r0(drawingActivity, constraintLayout, false);
    }
}
