/*
 * Reshapes the sides of each sticker region through the activity's deform wrapper by moving six
 * anchor points sideways by half the sticker radius. Positive steps move the right-side points
 * left and the left-side points right, pulling inward. Negative steps move them outward, and steps
 * 0 does nothing after b(). Strength rises from 0.002 at the top corners to 0.007 at mid-height,
 * and abs(steps) sets how many times the six pairs repeat. A null wrapper returns at once.
 */
package app.editor.face;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import dm.DrawableSticker;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class OutlineDeformTask implements Runnable {
    public final FaceEditorActivity.FaceEditorTaskHost outer;
    public final int steps;
    public final float width;
    public final float height;

    public OutlineDeformTask(FaceEditorActivity.FaceEditorTaskHost outer, int steps, float width, float height) {
        this.outer = outer;
        this.steps = steps;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        CGEDeformFilterWrapper wrapper = outer.activity.deformWrapper;
        if (wrapper == null) return;
        wrapper.b();
        for (DrawableSticker sticker : (List<DrawableSticker>) (List) outer.activity.stickerView.getStickers()) {
            PointF center = sticker.centerPoint;
            RectF rect = sticker.getBounds();
            // This is integer division, so a radius of 45 gives 22.
            int halfRadius = sticker.radius / 2;
            // Three anchor points on each side, between the outer edge and the center
            float centerBottomX = (rect.left + center.x) / 2.0f;
            float centerLeftX = rect.left + (centerBottomX - rect.left) / 2.0f;
            float centerY = (rect.bottom + rect.top) / 2.0f;
            float centerLeftY = rect.top + (centerY - rect.top) / 2.0f;
            float centerTopX = (center.x + rect.right) / 2.0f;
            float centerRightX = rect.right - (rect.right - centerTopX) / 2.0f;
            // This equals centerY, and centerRightTopY equals centerLeftY, so both sides use
            // matching heights.
            float centerRightY = (rect.bottom + rect.top) / 2.0f;
            float centerRightTopY = rect.top + (centerRightY - rect.top) / 2.0f;
            for (int i = 0; i < Math.abs(steps); i++) {
                if (steps > 0) {
                    // The pairs run on the right side first (top corner, quarter height, mid
                    // height) and then the same on the left. The wrapper is read again from the
                    // activity before each call.
                    CGEDeformFilterWrapper w2 = outer.activity.deformWrapper;
                    w2.a(rect.right, rect.top, rect.right - halfRadius, rect.top,
                            width, height, sticker.radius, 0.002f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(centerRightX, centerRightTopY, centerRightX - halfRadius, centerRightTopY,
                            width, height, sticker.radius, 0.005f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(centerTopX, centerRightY, centerTopX - halfRadius, centerRightY,
                            width, height, sticker.radius, 0.007f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(rect.left, rect.top, rect.left + halfRadius, rect.top,
                            width, height, sticker.radius, 0.002f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(centerLeftX, centerLeftY, centerLeftX + halfRadius, centerLeftY,
                            width, height, sticker.radius, 0.005f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(centerBottomX, centerY, centerBottomX + halfRadius, centerY,
                            width, height, sticker.radius, 0.007f);
                } else {
                    CGEDeformFilterWrapper w2 = outer.activity.deformWrapper;
                    w2.a(rect.right, rect.top, rect.right + halfRadius, rect.top,
                            width, height, sticker.radius, 0.002f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(centerRightX, centerRightTopY, centerRightX + halfRadius, centerRightTopY,
                            width, height, sticker.radius, 0.005f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(centerTopX, centerRightY, centerTopX + halfRadius, centerRightY,
                            width, height, sticker.radius, 0.007f);
                    w2 = outer.activity.deformWrapper;
                    // Unlike the other outward pairs, this one starts halfRadius inside the left
                    // edge and ends on the edge.
                    w2.a(rect.left + halfRadius, rect.top, rect.left, rect.top,
                            width, height, sticker.radius, 0.002f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(centerLeftX, centerLeftY, centerLeftX - halfRadius, centerLeftY,
                            width, height, sticker.radius, 0.005f);
                    w2 = outer.activity.deformWrapper;
                    w2.a(centerBottomX, centerY, centerBottomX - halfRadius, centerY,
                            width, height, sticker.radius, 0.007f);
                }
            }
        }
    }
}
