package dm;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable. centerPoint and radius follow the sticker as it is moved and
 * scaled; type tags what the sticker marks.
 */
public class DrawableSticker extends Sticker2 {
    public final Drawable drawable;
    public final PointF centerPoint = new PointF();
    public int radius;
    public int type;

    public DrawableSticker(Drawable drawable, int type) {
        this.drawable = drawable;
        this.type = type;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        setMatrix(matrix);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setMatrix(Matrix matrix) {
        super.setMatrix(matrix);
        getCenterPoint(centerPoint);
        radius = (int) (getBounds().width() / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}
