/*
 * Draws an outline and four corner icons over i when it is a DecorationElement, and turns touches
 * on those icons into actions. onDownOther picks the corner under the finger and, for the scale
 * corner, records where the drag started; onMoveOther scales and rotates against that record;
 * onUpOther acts on the corner picked at down. mCorner carries that choice across the three calls.
 * Listener calls go through b with lambdas that reach only listeners implementing a_2.
 */
package com.whensunset.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import cn.g_2;
import decoration.DecorationCache;

/**
 * The container of decoration elements: draws the selected element's frame and corner icons and
 * handles them. A tap on delete removes the element, on edit or add tells the listeners (q, e);
 * dragging the scale icon scales and rotates the element about its centre (g, m, i).
 */
public class DecorationElementContainerView extends d_2 {

    /** Decoration actions, on top of the element actions. */
    public interface a_2 extends d_2.b_2 {
        /** The add (copy) icon was tapped. */
        void e(DecorationElement element);

        /** One-finger scale and rotate started. */
        void g();

        /** One-finger scale and rotate ended. */
        void i(g_2 element);

        /** One-finger scale and rotate in progress. */
        void m();

        /** The edit icon was tapped. */
        void q(DecorationElement element);
    }

    /**
     * Corner hit at the last down, 0 to 3, or -1 for none. Move and up act on this value, not on
     * where the finger is later.
     */
    private int mCorner = -1;
    /**
     * Distance and angle in degrees from the element's centre to the down point, with the scale
     * and rotation at that moment. A drag is applied as a ratio and a difference against these.
     */
    private float mStartVectorLength;
    private float mStartVectorAngle;
    private float mStartScale;
    private float mStartRotate;
    /**
     * Set on the first move of a scale drag, so g fires once per drag and i fires on up only if a
     * move happened.
     */
    private boolean mScaleStarted;
    private final Path mFramePath = new Path();

    public DecorationElementContainerView(Context context) {
        super(context);
    }

    public DecorationElementContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hit radius for every icon: half the delete bitmap's width, e.g. 24 for a 48 px bitmap, or 24
     * dp when that bitmap is not loaded.
     */
    private float iconRadius() {
        Bitmap bitmap = DecorationCache.deleteBitmap;
        return bitmap != null ? bitmap.getWidth() / 2.0f : 24.0f * getResources().getDisplayMetrics().density;
    }

    private static Bitmap icon(int corner) {
        switch (corner) {
            case DecorationElement.CORNER_DELETE:
                return DecorationCache.deleteBitmap;
            case DecorationElement.CORNER_EDIT:
                return DecorationCache.editBitmap;
            case DecorationElement.CORNER_SCALE:
                return DecorationCache.scaleBitmap;
            default:
                return DecorationCache.addBitmap;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The outline and icons are drawn after the children so they sit on top.
        if (!(i instanceof DecorationElement)) {
            return;
        }
        DecorationElement element = (DecorationElement) i;
        mFramePath.reset();
        // Corners 0 to 3 run round the rotated rectangle, so joining them in order and closing the
        // path gives its outline.
        for (int corner = 0; corner < 4; corner++) {
            PointF p = element.getCorner(corner);
            if (corner == 0) {
                mFramePath.moveTo(p.x, p.y);
            } else {
                mFramePath.lineTo(p.x, p.y);
            }
        }
        mFramePath.close();
        canvas.drawPath(mFramePath, DecorationCache.strokePaint);
        for (int corner = 0; corner < 4; corner++) {
            Bitmap bitmap = icon(corner);
            if (bitmap != null) {
                PointF p = element.getCorner(corner);
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2.0f, p.y - bitmap.getHeight() / 2.0f, null);
            }
        }
    }

    @Override
    protected boolean onDownOther(float x, float y) {
        mCorner = -1;
        if (!(i instanceof DecorationElement)) {
            return false;
        }
        DecorationElement element = (DecorationElement) i;
        float radius = iconRadius();
        // The first corner within the radius wins, in order 0 to 3, so where corners overlap on a
        // small element delete takes priority.
        for (int corner = 0; corner < 4; corner++) {
            PointF p = element.getCorner(corner);
            if (Math.hypot(x - p.x, y - p.y) <= radius) {
                mCorner = corner;
                break;
            }
        }
        if (mCorner == DecorationElement.CORNER_SCALE) {
            mStartVectorLength = (float) Math.hypot(x - element.getCenterX(), y - element.getCenterY());
            mStartVectorAngle = angle(element, x, y);
            mStartScale = element.mScale;
            mStartRotate = element.mRotate;
            mScaleStarted = false;
        }
        return mCorner >= 0;
    }

    private static float angle(g_2 element, float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - element.getCenterY(), x - element.getCenterX()));
    }

    @Override
    protected void onMoveOther(float x, float y) {
        // A down exactly on the centre leaves mStartVectorLength at 0, and this check keeps that
        // value from being divided by.
        if (mCorner != DecorationElement.CORNER_SCALE || i == null || mStartVectorLength <= 0) {
            return;
        }
        if (!mScaleStarted) {
            mScaleStarted = true;
            b(l -> {
                if (l instanceof a_2) {
                    ((a_2) l).g();
                }
            });
        }
        float length = (float) Math.hypot(x - i.getCenterX(), y - i.getCenterY());
        // Example: down 100 px from the centre at 0 degrees with scale 1 and rotation 10, finger
        // now 150 px away at 90 degrees: scale 1 * 150 / 100 = 1.5, rotation 10 + 90 - 0 = 100.
        // atan2 runs with y growing downwards, so angles turn clockwise on screen.
        i.scaleAndRotate(mStartScale * length / mStartVectorLength, mStartRotate + angle(i, x, y) - mStartVectorAngle);
        b(l -> {
            if (l instanceof a_2) {
                ((a_2) l).m();
            }
        });
    }

    @Override
    protected void onUpOther(float x, float y) {
        if (!(i instanceof DecorationElement)) {
            return;
        }
        DecorationElement element = (DecorationElement) i;
        // Delete, edit and add run on up, on the corner picked at down.
        switch (mCorner) {
            case DecorationElement.CORNER_DELETE:
                deleteElement(element);
                break;
            case DecorationElement.CORNER_EDIT:
                b(l -> {
                    if (l instanceof a_2) {
                        ((a_2) l).q(element);
                    }
                });
                break;
            case DecorationElement.CORNER_ADD:
                b(l -> {
                    if (l instanceof a_2) {
                        ((a_2) l).e(element);
                    }
                });
                break;
            case DecorationElement.CORNER_SCALE:
                if (mScaleStarted) {
                    b(l -> {
                        if (l instanceof a_2) {
                            ((a_2) l).i(element);
                        }
                    });
                }
                break;
            default:
                break;
        }
        mCorner = -1;
    }
}
