/*
 * Widens or narrows each sticker region through the activity's deform wrapper by pulling its left
 * and right edges in opposite directions along the sticker's center row. The sign of steps picks
 * the direction and its magnitude sets the number of repeats. Width and height are fixed at
 * construction. A null wrapper makes the run do nothing.
 */
package app.editor.face;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import dm.DrawableSticker;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class EdgeDeformTask implements Runnable {
    public final FaceEditorActivity.FaceEditorTaskHost outer;
    public final int steps;
    public final float width;
    public final float height;

    public EdgeDeformTask(FaceEditorActivity.FaceEditorTaskHost outer, int steps, float width, float height) {
        this.outer = outer;
        this.steps = steps;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        CGEDeformFilterWrapper wrapper = outer.activity.deformWrapper;
        if (wrapper != null) {
            // Called once before any edge pairs are applied, as in the other deform tasks.
            wrapper.b();
            // This is an unchecked cast of the raw list, so a sticker that isn't a DrawableSticker
            // throws ClassCastException when the loop reaches it.
            for (DrawableSticker sticker : (List<DrawableSticker>) (List) outer.activity.stickerView.getStickers()) {
                PointF center = sticker.centerPoint;
                RectF rect = sticker.getBounds();
                for (int i = 0; i < Math.abs(steps); i++) {
                    // Positive steps pass point pairs that run from 20 inside each edge to 20
                    // outside it. They pass the task's width and height.
                    if (steps > 0) {
                        CGEDeformFilterWrapper wrapper2 = outer.activity.deformWrapper;
                        wrapper2.a(rect.right - 20.0f, center.y,
                                rect.right + 20.0f, center.y,
                                width, height, sticker.radius, 0.01f);
                        CGEDeformFilterWrapper wrapper3 = outer.activity.deformWrapper;
                        wrapper3.a(rect.left + 20.0f, center.y,
                                rect.left - 20.0f, center.y,
                                width, height, sticker.radius, 0.01f);
                    } else {
                        // Negative steps reverse each pair so it runs from outside the edge to
                        // inside. With rect.right 300, steps -2 passes 320 to 280 twice per
                        // sticker. Steps 0 never gets here because the loop doesn't run.
                        CGEDeformFilterWrapper wrapper4 = outer.activity.deformWrapper;
                        wrapper4.a(rect.right + 20.0f, center.y,
                                rect.right - 20.0f, center.y,
                                width, height, sticker.radius, 0.01f);
                        CGEDeformFilterWrapper wrapper5 = outer.activity.deformWrapper;
                        wrapper5.a(rect.left - 20.0f, center.y,
                                rect.left + 20.0f, center.y,
                                width, height, sticker.radius, 0.01f);
                    }
                }
            }
        }
    }
}
