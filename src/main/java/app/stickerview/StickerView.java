/*
 * A layout that draws stickers above its children and edits the handled sticker by touch.
 * setHandlingSticker keeps handlingSticker and each sticker's handling flag in step, and remembers
 * the last non-null sticker. Touch events change the handled sticker's matrix directly. Selection,
 * newly handled stickers, drags and scales are reported to the optional listener.
 */
package app.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers over its content: a tap picks the top sticker under the finger, one finger drags
 * it and two fingers scale it.
 */
public class StickerView extends RelativeLayout {
    /**
     * List order is drawing order: the last sticker is drawn on top, and findSticker finds it
     * first.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public Sticker handlingSticker;
    public Sticker lastHandlingSticker;
    public Sticker lastSticker;
    public StickerViewListener listener;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float downX;
    public float downY;
    public float oldDistance;
    public boolean dragging;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is 2 dp wide; at density 3 it is 6 pixels.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFFFFFFFF);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    /**
     * The old sticker's flag is cleared first, so the border moves to the new sticker. Passing
     * null leaves lastHandlingSticker unchanged.
     */
    public void setHandlingSticker(Sticker sticker) {
        if (handlingSticker != null) {
            handlingSticker.handling = false;
        }
        handlingSticker = sticker;
        if (sticker != null) {
            sticker.handling = true;
            lastHandlingSticker = sticker;
        }
        invalidate();
    }

    /**
     * Places the sticker in the middle at up to half the view's width, and makes it the handled
     * one.
     */
    public void addSticker(Sticker sticker) {
        // Before layout, the view size falls back to twice the sticker's size, so the sticker sits
        // centred at scale 1.
        float viewWidth = getWidth() > 0 ? getWidth() : sticker.getWidth() * 2f;
        float viewHeight = getHeight() > 0 ? getHeight() : sticker.getHeight() * 2f;
        // Only the width sets the scale, and the scale never enlarges a sticker. Example: view
        // 1080 wide, sticker 800 wide gives min(1, 540/800) = 0.675. The sticker is then 540
        // pixels wide, shifted right by (1080 - 540) / 2 = 270.
        float scale = Math.min(1f, viewWidth / 2f / sticker.getWidth());
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((viewWidth - sticker.getWidth() * scale) / 2f, (viewHeight - sticker.getHeight() * scale) / 2f);
        sticker.centerX = viewWidth / 2f;
        sticker.centerY = viewHeight / 2f;
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (listener != null) {
            listener.onStickerProgress(sticker);
        }
    }

    public void setStickerViewListener(StickerViewListener listener) {
        this.listener = listener;
    }

    /**
     * The border is drawn right after its sticker, so stickers higher in the list cover it.
     */
    public void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
            if (sticker.handling) {
                canvas.drawRect(sticker.getMappedBounds(), borderPaint);
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always appear above them.
        super.dispatchDraw(canvas);
        drawStickers(canvas);
    }

    public Sticker findSticker(float x, float y) {
        // The search runs back to front, so overlapping stickers resolve to the topmost.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                Sticker touched = findSticker(downX, downY);
                if (touched == null) {
                    setHandlingSticker(null);
                    // Tapping empty space deselects. While any sticker exists, the event is
                    // consumed so the gesture stays with this view; with no stickers, normal
                    // layout handling applies.
                    return stickers.isEmpty() ? super.onTouchEvent(event) : true;
                }
                // The first tap on a sticker makes it handled and reports progress. A later tap on
                // the already handled sticker reports it as selected.
                if (touched != handlingSticker) {
                    setHandlingSticker(touched);
                    if (listener != null) {
                        listener.onStickerProgress(touched);
                    }
                } else if (listener != null) {
                    listener.onStickerSelected(touched);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The distance when the second finger lands is the starting point for the pinch
                // ratio.
                oldDistance = distance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return super.onTouchEvent(event);
                }
                // The oldDistance > 0 guard avoids dividing by zero after ACTION_UP resets it.
                // Example: fingers moving from 200 to 300 pixels apart give a scale of 1.5,
                // applied around the centre of the sticker's current bounds. Storing the new
                // distance makes the next move scale relative to this one.
                if (event.getPointerCount() > 1 && oldDistance > 0) {
                    float newDistance = distance(event);
                    float scale = newDistance / oldDistance;
                    RectF bounds = handlingSticker.getMappedBounds();
                    handlingSticker.matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
                    oldDistance = newDistance;
                    if (listener != null) {
                        listener.onStickerScaled(scale, scale);
                    }
                } else {
                    if (!dragging && listener != null) {
                        listener.onStickerDragStart();
                    }
                    dragging = true;
                    // The offset is measured from the previous move, because downX and downY are
                    // reset below. A finger going from 100 to 110 moves the sticker 10 pixels, and
                    // the next move is measured from 110.
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    handlingSticker.matrix.postTranslate(dx, dy);
                    handlingSticker.centerX += dx;
                    handlingSticker.centerY += dy;
                    downX = event.getX();
                    downY = event.getY();
                    if (listener != null) {
                        listener.onStickerMoved(dx, dy);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the drag reference moves to the other pointer so the
                // sticker does not jump. If pointer 0 lifts, pointer 1 is used; otherwise pointer
                // 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(remaining);
                downY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && listener != null) {
                    listener.onStickerDragEnd();
                }
                dragging = false;
                // Resetting oldDistance makes a later gesture wait for a new second finger before
                // it can scale.
                oldDistance = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * Needs at least two pointers. It is only called after ACTION_POINTER_DOWN or when the pointer
     * count is above one.
     */
    public static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public interface StickerViewListener {
        void onPanelShown();

        void onEditStarted();

        void onEditEnded();

        void onStickerSelected(Sticker sticker);

        void onStickerScaled(float scaleX, float scaleY);

        void onStickerRotateStart();

        void onStickerRotateEnd();

        void onStickerDragStart();

        void onStickerMoved(float dx, float dy);

        void onStickerProgress(Sticker sticker);

        void onStickerDragEnd();

        void onStickerReplaced(Sticker sticker);
    }
}
