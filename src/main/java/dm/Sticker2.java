package dm;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Something placed on a StickerView: its content is drawn through matrix.
 */
public abstract class Sticker2 {
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    /** The centre of the sticker as drawn, written into dst. */
    public void getCenterPoint(PointF dst) {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        dst.set(point[0], point[1]);
    }

    /** The sticker's drawn bounds. */
    public RectF getBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    public boolean contains(float x, float y) {
        return getBounds().contains(x, y);
    }
}
