/*
 * Base of a placed sticker. Subclasses supply its size and drawing, and this class keeps the
 * transform and the hit test. The mapped bounds and the hit test both go through the matrix, so
 * they follow every scale or move applied to it.
 */
package app.stickerview;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A sticker placed on a StickerView. Its matrix maps its own bounds (0, 0, width, height) onto
 * the view.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public float centerX;
    public float centerY;
    public boolean handling;
    public int progress = 100;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public int getProgress() {
        return progress;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public RectF getMappedBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    public boolean contains(float x, float y) {
        // The touch point is mapped back into sticker space and checked against the untransformed
        // box, so the test also works after rotation. A matrix that cannot be inverted, such as
        // one scaled to zero, hits nothing.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
