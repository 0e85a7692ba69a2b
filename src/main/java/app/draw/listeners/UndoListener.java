package app.draw.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;
import com.divyanshu.draw.widget.DrawView;

import java.util.Collection;
import java.util.Set;

import g8.g_2;
import mp.n_2;
import app.drawing.path.d_2;
import app.drawing.path.e_2;

/**
 * Always ends with r0(..., false) on the tools panel, even when c is empty and no path moves.
 */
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
            Set<d_2> keySet = drawView.c.keySet();
            g_2.f(keySet, "mUndonePaths.keys");
            // The key and the value come from separate views of c. They belong together only while
            // keySet and values iterate the map in the same order.
            d_2 lastKey = n_2.J(keySet);
            g_2.f(lastKey, "lastKey");
            Collection<e_2> values = drawView.c.values();
            g_2.f(values, "mUndonePaths.values");
            Object lastValue = n_2.J(values);
            g_2.f(lastValue, "mUndonePaths.values.last()");
            e_2 paintOptions = (e_2) lastValue;
            // The entry is copied into a under the same key and then dropped from c, so a path is
            // never held in both maps.
            drawView.a.put(lastKey, paintOptions);
            drawView.c.remove(lastKey);
            drawView.invalidate();
        }
        DrawingActivity drawingActivity = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) drawingActivity.p0(R.id.draw_tools);
        g_2.f(constraintLayout, "draw_tools");
        DrawingActivity.r0(drawingActivity, constraintLayout, false);
    }
}
