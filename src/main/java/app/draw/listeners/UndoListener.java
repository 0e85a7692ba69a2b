/*
 * Click handler that moves one entry from the draw view's map c into its map a, then passes
 * draw_tools to the activity's static r0 with false. The r0 call happens whether or not c had
 * anything to move.
 */
package app.draw.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;
import com.divyanshu.draw.widget.DrawView;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.drawing.path.RecordingPath;
import app.drawing.path.PaintOptions;

public final class UndoListener implements View.OnClickListener {
    public final DrawingActivity activity;

    public UndoListener(DrawingActivity drawingActivity) {
        this.activity = drawingActivity;
    }

    @Override
    public final void onClick(View view) {
        DrawView drawView = (DrawView) this.activity.p0(R.id.draw_view);
        // Moves the most recently undone path back into the drawn paths
        if (!drawView.c.keySet().isEmpty()) {
            // CollectionsKt.last walks each collection to its final element; pairing the last key
            // with the last value relies on keySet and values iterating c in the same order.
            Set<RecordingPath> keySet = drawView.c.keySet();
            Intrinsics.checkExpressionValueIsNotNull(keySet, "mUndonePaths.keys");
            RecordingPath lastKey = CollectionsKt.last(keySet);
            Intrinsics.checkExpressionValueIsNotNull(lastKey, "lastKey");
            Collection<PaintOptions> values = drawView.c.values();
            Intrinsics.checkExpressionValueIsNotNull(values, "mUndonePaths.values");
            Object lastValue = CollectionsKt.last(values);
            Intrinsics.checkExpressionValueIsNotNull(lastValue, "mUndonePaths.values.last()");
            PaintOptions paintOptions = (PaintOptions) lastValue;
            drawView.a.put(lastKey, paintOptions);
            drawView.c.remove(lastKey);
            // invalidate schedules a redraw so the moved entry shows; with c empty this whole
            // block is skipped and nothing is redrawn.
            drawView.invalidate();
        }
        DrawingActivity drawingActivity = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "draw_tools");
        DrawingActivity.r0(drawingActivity, constraintLayout, false);
    }
}
