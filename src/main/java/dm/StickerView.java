/*
 * Draws a list of stickers over the layout's children and routes every touch to them. ACTION_DOWN
 * picks the target: a corner icon of the selected sticker if the finger lands near one, otherwise
 * the topmost sticker under the finger, or none. Later moves go to that icon's listener, or
 * transform the selected sticker by rebuilding its matrix from a snapshot taken when the gesture
 * or its finger count began. Lifting one of two fingers rebases the snapshot so dragging continues
 * without a jump.
 */
package dm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.sticker.touch.StickerAdHandler;
import app.sticker.touch.StickerBitmapUtils;
import app.sticker.touch.StickerTouchListener;
import app.sticker.touch.StickerTransformListener;

/**
 * Holds stickers over its children. One finger moves the handled sticker, two fingers scale and
 * rotate it. The handled sticker shows three corner icons: delete (top left), flip (top right)
 * and drag-to-zoom (bottom right), each run by its StickerTouchListener.
 */
public class StickerView extends FrameLayout {
    public interface StickerViewListener {
        void onStickerDeleted();

        void onStickerFlipped();

        void onStickerZoomFinished();
    }

    /**
     * Drawn in list order, so later stickers sit on top; the hit test walks from the end so the
     * topmost one is picked.
     */
    public final List<Sticker2> stickers = new ArrayList<>();
    /**
     * The selected sticker; addSticker selects the newest one, and a touch on empty space sets it
     * to null.
     */
    public Sticker2 handlingSticker;
    public StickerViewListener onStickerOperationListener;
    public final PointF midPoint = new PointF();
    /**
     * Rebuilt from downMatrix on every move, so each event applies the total change since the
     * gesture started rather than compounding small steps.
     */
    public final Matrix moveMatrix = new Matrix();
    /**
     * Snapshot of the sticker's matrix taken at down, at the second finger's down, and when one of
     * two fingers lifts.
     */
    public final Matrix downMatrix = new Matrix();
    public float oldDistance;
    public float oldRotation;

    /**
     * The index matches the corner pair order of iconCenters: pair 0 top left, 1 top right, 2
     * bottom right.
     */
    private final StickerTouchListener[] iconListeners = {
            new StickerAdHandler(), new StickerBitmapUtils(), new StickerTransformListener()};
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerTouchListener activeIcon;
    private float downX;
    private float downY;
    private boolean pinching;
    /**
     * Drawn radius of a corner icon; touches within 1.5 times this, 36 px, hit the icon.
     */
    private static final float ICON_RADIUS = 24f;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
        iconPaint.setColor(Color.parseColor("#FF4081"));
    }

    public void addSticker(Sticker2 sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public List<Sticker2> getStickers() {
        return stickers;
    }

    public Sticker2 getCurrentSticker() {
        return handlingSticker;
    }

    public StickerViewListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /**
     * Flattened x,y pairs. getBounds is the axis-aligned box of the transformed sticker, so on a
     * rotated sticker the icons sit on that box's corners, not on the sticker's own corners.
     */
    private float[] iconCenters(Sticker2 sticker) {
        RectF b = sticker.getBounds();
        return new float[] {b.left, b.top, b.right, b.top, b.right, b.bottom};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers and the selection frame appear over them.
        super.dispatchDraw(canvas);
        for (Sticker2 sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null) {
            canvas.drawRect(handlingSticker.getBounds(), borderPaint);
            float[] icons = iconCenters(handlingSticker);
            for (int i = 0; i < icons.length; i += 2) {
                canvas.drawCircle(icons[i], icons[i + 1], ICON_RADIUS, iconPaint);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every event is taken here, so child views never receive touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                activeIcon = null;
                if (handlingSticker != null) {
                    float[] icons = iconCenters(handlingSticker);
                    for (int i = 0; i < icons.length; i += 2) {
                        // The loop does not stop at a match; when icons overlap on a tiny sticker,
                        // the last matching pair wins.
                        if (calculateDistance(icons[i], icons[i + 1], x, y) < ICON_RADIUS * 1.5f) {
                            activeIcon = iconListeners[i / 2];
                        }
                    }
                }
                if (activeIcon == null) {
                    // A touch away from every icon reselects: it clears the selection, then takes
                    // the topmost sticker containing the point.
                    handlingSticker = null;
                    for (int i = stickers.size() - 1; i >= 0 && handlingSticker == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            handlingSticker = stickers.get(i);
                        }
                    }
                }
                if (handlingSticker != null) {
                    handlingSticker.getCenterPoint(midPoint);
                    downMatrix.set(handlingSticker.matrix);
                    // Baselines from the sticker's centre to the finger. The one-finger drag below
                    // ignores them; they are public fields of this view, which is passed to the
                    // icon listeners.
                    oldDistance = calculateDistance(midPoint.x, midPoint.y, x, y);
                    oldRotation = calculateRotation(midPoint.x, midPoint.y, x, y);
                }
                if (activeIcon != null) {
                    activeIcon.onTouchDown(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger down changes nothing.
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    pinching = true;
                    // The pinch pivots on the point halfway between the two fingers.
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingSticker.matrix);
                    oldDistance = calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    activeIcon.onTouchMove(this, event);
                } else if (handlingSticker != null && pinching && event.getPointerCount() >= 2) {
                    // Ratio of the current finger spread to the spread at pinch start; for example
                    // 100 px growing to 150 px gives 1.5.
                    float scale = calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
                    moveMatrix.set(downMatrix);
                    moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    float rotation = calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // Turns by the change in the angle of the line between the fingers; going from
                    // 10 to 40 degrees rotates 30 degrees about the pivot.
                    moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
                    handlingSticker.setMatrix(moveMatrix);
                } else if (handlingSticker != null) {
                    // Offset from the down point applied to the snapshot, so a finger 50 px right
                    // of where it went down shifts the sticker exactly 50 px.
                    moveMatrix.set(downMatrix);
                    moveMatrix.postTranslate(x - downX, y - downY);
                    handlingSticker.setMatrix(moveMatrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (handlingSticker != null && activeIcon == null) {
                    // With two fingers, lifting pointer 0 leaves pointer 1 and lifting any other
                    // leaves pointer 0.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    // Rebasing the snapshot and down point on the remaining finger lets the
                    // one-finger drag carry on from the pinched state without a jump.
                    downMatrix.set(handlingSticker.matrix);
                    downX = event.getX(remaining);
                    downY = event.getY(remaining);
                    pinching = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeIcon != null) {
                    // The icon gets the up or cancel and is then cleared, so the next down has to
                    // hit an icon again.
                    activeIcon.onTouchUp(this, event);
                    activeIcon = null;
                }
                pinching = false;
                invalidate();
                return true;
            default:
                // Other actions are consumed too, keeping the gesture within this view.
                return true;
        }
    }
}
