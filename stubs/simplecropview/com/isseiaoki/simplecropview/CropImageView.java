/*
 * Stand-in for CropImageView of SimpleCropView (com.isseiaoki:simplecropview, not served): shows a
 * picture with a crop rectangle that is moved (drag inside) and resized (drag a corner), free or
 * held to a custom ratio. m() = rotate by 90 degrees, n(x, y) = setCustomRatio(x, y).
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    /**
     * This stub has only three modes, while the library's CropMode also offers fixed ratios such
     * as RATIO_4_3 and RATIO_16_9, FIT_IMAGE and the circle modes.
     */
    public enum CropMode {
        FREE, CUSTOM, SQUARE
    }

    private Bitmap source;
    private Bitmap rotated;
    private CropMode mode = CropMode.FREE;
    private float ratioX = 1f;
    private float ratioY = 1f;
    /** The crop rectangle in coordinates of the (rotated) picture. */
    private final RectF crop = new RectF();
    private final RectF shown = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private float scale = 1f;
    private int dragCorner = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        rotated = bitmap;
        resetCrop();
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        if (mode == CropMode.SQUARE) {
            ratioX = 1f;
            ratioY = 1f;
        }
        resetCrop();
        invalidate();
    }

    /** setCustomRatio */
    public void n(int x, int y) {
        if (x <= 0 || y <= 0) {
            return;
        }
        mode = CropMode.CUSTOM;
        ratioX = x;
        ratioY = y;
        resetCrop();
        invalidate();
    }

    /** rotates the picture by 90 degrees clockwise */
    public void m() {
        if (rotated == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        rotated = Bitmap.createBitmap(rotated, 0, 0, rotated.getWidth(), rotated.getHeight(), matrix, true);
        resetCrop();
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        if (rotated == null) {
            return null;
        }
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int width = Math.max(1, Math.min(rotated.getWidth() - left, Math.round(crop.width())));
        int height = Math.max(1, Math.min(rotated.getHeight() - top, Math.round(crop.height())));
        return Bitmap.createBitmap(rotated, left, top, width, height);
    }

    private void resetCrop() {
        if (rotated == null) {
            crop.setEmpty();
            return;
        }
        float w = rotated.getWidth();
        float h = rotated.getHeight();
        if (mode == CropMode.FREE) {
            crop.set(0, 0, w, h);
            return;
        }
        float cw = w;
        float ch = w * ratioY / ratioX;
        if (ch > h) {
            ch = h;
            cw = h * ratioX / ratioY;
        }
        crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    private void layoutPicture() {
        float w = rotated.getWidth();
        float h = rotated.getHeight();
        scale = Math.min(getWidth() / w, getHeight() / h);
        float left = (getWidth() - w * scale) / 2;
        float top = (getHeight() - h * scale) / 2;
        shown.set(left, top, left + w * scale, top + h * scale);
    }

    /**
     * This stub draws only the dimmed surround and a white frame, without the corner handles and
     * guide lines the library can show over the picture.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (rotated == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        layoutPicture();
        canvas.drawBitmap(rotated, null, shown, null);
        float l = shown.left + crop.left * scale;
        float t = shown.top + crop.top * scale;
        float r = shown.left + crop.right * scale;
        float b = shown.top + crop.bottom * scale;
        canvas.drawRect(shown.left, shown.top, shown.right, t, dimPaint);
        canvas.drawRect(shown.left, b, shown.right, shown.bottom, dimPaint);
        canvas.drawRect(shown.left, t, l, b, dimPaint);
        canvas.drawRect(r, t, shown.right, b, dimPaint);
        canvas.drawRect(l, t, r, b, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotated == null || scale <= 0) {
            return false;
        }
        float x = (event.getX() - shown.left) / scale;
        float y = (event.getY() - shown.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == 4) {
                    move(x - lastX, y - lastY);
                } else if (dragCorner >= 0) {
                    resize(dragCorner, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragCorner = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 0..3 = corner (left-top, right-top, left-bottom, right-bottom), 4 = inside, -1 = outside. */
    private int cornerAt(float x, float y) {
        float touch = 24 * getResources().getDisplayMetrics().density / scale;
        float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < touch && Math.abs(y - corners[i][1]) < touch) {
                return i;
            }
        }
        return crop.contains(x, y) ? 4 : -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(-crop.left, Math.min(rotated.getWidth() - crop.right, dx));
        dy = Math.max(-crop.top, Math.min(rotated.getHeight() - crop.bottom, dy));
        crop.offset(dx, dy);
    }

    private void resize(int corner, float x, float y) {
        float min = 32 / scale;
        x = Math.max(0, Math.min(rotated.getWidth(), x));
        y = Math.max(0, Math.min(rotated.getHeight(), y));
        float fixedX = (corner == 0 || corner == 2) ? crop.right : crop.left;
        float fixedY = (corner == 0 || corner == 1) ? crop.bottom : crop.top;
        float w = Math.max(min, Math.abs(x - fixedX));
        float h = Math.max(min, Math.abs(y - fixedY));
        if (mode != CropMode.FREE) {
            h = w * ratioY / ratioX;
            float maxH = (corner == 0 || corner == 1) ? fixedY : rotated.getHeight() - fixedY;
            if (h > maxH) {
                h = maxH;
                w = h * ratioX / ratioY;
            }
        }
        float left = (corner == 0 || corner == 2) ? fixedX - w : fixedX;
        float top = (corner == 0 || corner == 1) ? fixedY - h : fixedY;
        crop.set(left, top, left + w, top + h);
    }
}
