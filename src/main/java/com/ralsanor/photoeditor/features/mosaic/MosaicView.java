/*
 * Displays a bitmap scaled to fit its parent's space at the bitmap's aspect ratio, and lets the
 * user erase it by dragging a finger. Each touch-down starts a new path, and later moves extend
 * it. The path is paired with a copy of the erase paint and pushed onto strokes and undoStack,
 * which also empties redoStack. onDraw draws the bitmap into an offscreen layer, replays every
 * stroke in strokes over it with the DST_OUT mode, and then composites the layer, so wherever the
 * paths run the view is transparent.
 */
package com.ralsanor.photoeditor.features.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import drawing.MosaicStrokes;

import java.util.Stack;

/**
 * Shows the original picture, sized to its aspect ratio; each finger stroke wipes the picture
 * away along its path so the mosaic view below shows through.
 */
public final class MosaicView extends View {
    public Bitmap bitmap;
    public MosaicAdapter.MosaicItem mosaicItem;
    public final Stack<MosaicStrokes.MosaicStroke> strokes = new Stack<>();
    public final Stack<MosaicStrokes.MosaicStroke> undoStack = new Stack<>();
    public final Stack<MosaicStrokes.MosaicStroke> redoStack = new Stack<>();
    public Path currentPath = new Path();
    public boolean isDrawing;
    public final Paint erasePaint = new Paint();
    public final Paint drawPaint = new Paint();
    public float brushSize = 50f;

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The erase paint's DST_OUT mode works on the offscreen layer built in onDraw; the view is
        // set to a software layer for that drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brushSize);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    public void setMosaicItem(MosaicAdapter.MosaicItem item) {
        this.mosaicItem = item;
    }

    /**
     * Only strokes started after this call get the new width, because each stroke stores its own
     * copy of the erase paint.
     */
    public void setBrushBitmapSize(int size) {
        brushSize = size;
        erasePaint.setStrokeWidth(size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (bitmap != null && width > 0 && height > 0) {
            // Fits the bitmap inside the offered size. For example, 1000x800 offered for a
            // 2000x1000 bitmap gives scale min(0.5, 0.8) = 0.5, so the view measures 1000x500.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            width = Math.round(bitmap.getWidth() * scale);
            height = Math.round(bitmap.getHeight() * scale);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                isDrawing = true;
                // The stroke holds the same Path object as currentPath, so the lineTo calls on
                // later moves extend this stroke.
                MosaicStrokes.MosaicStroke stroke = new MosaicStrokes.MosaicStroke(currentPath, new Paint(erasePaint));
                strokes.push(stroke);
                undoStack.push(stroke);
                // Any new stroke makes earlier redo entries unreachable, so they are dropped.
                redoStack.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(event.getX(), event.getY());
                break;
            // Up, cancel and any other action end the stroke.
            default:
                isDrawing = false;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Strokes must erase only the bitmap drawn inside this layer; without it, DST_OUT would
        // cut through whatever the canvas already holds.
        int layer = canvas.saveLayer(null, null);
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        for (MosaicStrokes.MosaicStroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }
}
