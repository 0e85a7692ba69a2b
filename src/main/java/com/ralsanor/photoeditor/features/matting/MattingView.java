/*
 * Shows a photo cut out by a mask bitmap and lets the user erase more of it with finger strokes.
 * Both setImageBitmap (or setBitmap) and setMaskBitmap must be called before the custom drawing
 * runs; until then, onDraw falls back to the plain image view. Touch events build the live stroke
 * in currentPath, which is committed to strokeStack on lift. onDraw replays every committed
 * stroke, plus the live one, over the masked image each frame. getResultBitmap renders the same
 * layer off-screen to export the cut-out.
 */
package com.ralsanor.photoeditor.features.matting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Magnifier;

import androidx.appcompat.widget.AppCompatImageView;

import drawing.MosaicStrokes;

import com.lorsavo.pictool.R;

import util.Utils;

import java.util.Stack;

public class MattingView extends AppCompatImageView {
    public PorterDuffXfermode eraseXfermode;
    public Paint cursorPaint;
    public PorterDuffXfermode maskXfermode;
    public Paint originalPaint;

    public int brushSize;
    public int touchMode;
    public float touchX, touchY;
    public Paint erasePaint;

    public Paint maskPaint;
    public Bitmap bitmap;
    public Bitmap maskBitmap;
    /**
     * Each committed stroke is pushed here as well as onto strokeStack.
     */
    public Stack<MosaicStrokes.MosaicStroke> undoStack;
    /**
     * Strokes replayed by onDraw, oldest first, so each one erases on top of the ones before it.
     */
    public Stack<MosaicStrokes.MosaicStroke> strokeStack;

    public Stack<MosaicStrokes.MosaicStroke> redoStack;

    public Path currentPath;
    public float lastX, lastY;
    public boolean showBrushCursor;

    public boolean showOriginal;
    public RectF bounds;
    public BitmapShader bitmapShader;
    public Magnifier magnifier;

    public MattingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushSize = 100;
        touchMode = 0;
        undoStack = new Stack<>();
        strokeStack = new Stack<>();
        redoStack = new Stack<>();
        originalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        bounds = new RectF();
        erasePaint = new Paint();
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brushSize);
        erasePaint.setXfermode(eraseXfermode);

        maskPaint = new Paint();
        maskPaint.setDither(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(maskXfermode);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setDither(true);
        cursorPaint.setColor(getContext().getResources().getColor(R.color.colorAccent));
        cursorPaint.setStrokeWidth(Utils.dpToPx(2, getContext()));
        cursorPaint.setStyle(Paint.Style.STROKE);
        currentPath = new Path();

    }

    /**
     * Starts an empty live path and hides the cursor. The style ends as STROKE, so the next
     * strokes are drawn as lines of the current brush width.
     */
    public final void resetStroke() {
        currentPath = new Path();
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setStyle(Paint.Style.FILL);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brushSize);
        erasePaint.setStyle(Paint.Style.STROKE);
        showBrushCursor = false;
        invalidate();
    }

    public void setCurrentSplashMode(int i) {}

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
        invalidate();
    }

    /**
     * The result is the size of the view, not of the source bitmap. showOriginal is left false
     * afterwards, while the cursor flag is restored once the copy is drawn.
     */
    @SuppressLint("WrongCall")
    public Bitmap getResultBitmap() {
        int width = getWidth();
        int height = getHeight();
        setShowOriginal(false); // 隐藏底部图片
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        boolean cursorShown = showBrushCursor;
        showBrushCursor = false;
        onDraw(canvas);
        showBrushCursor = cursorShown;
        return resultBitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        setBitmap(bitmap);
    }

    /**
     * Puts the size-preview circle at the view centre; the int division truncates, so a width of
     * 1081 gives x = 540.
     */
    public void setBrushBitmapSize(int i) {
        brushSize = i;
        erasePaint.setStrokeWidth(brushSize);
        showBrushCursor = true; // 显示画笔大小圈圈
        touchX = (int)getWidth() / 2;
        touchY = (int)getHeight() / 2;
        invalidate();
    }
    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A recycled bitmap cannot be drawn, so that case uses the default image view drawing
        // instead.
        if (bitmap != null && !bitmap.isRecycled() && maskBitmap != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            // 原图
            if (showOriginal) {
                originalPaint.setAlpha(200);
                canvas.drawBitmap(bitmap, null, bounds, originalPaint);
            }
            // The offscreen layer keeps SRC_IN and DST_OUT acting only on the mask and cut-out,
            // not on the faint original drawn below it.
            int saveLayerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(maskBitmap, null, bounds, null);
            // SRC_IN keeps the photo only where the mask just drawn has alpha, so the mask's shape
            // becomes the cut-out.
            canvas.drawBitmap(bitmap, null, bounds, maskPaint);

            for (MosaicStrokes.MosaicStroke stroke : strokeStack) {
                // Each stroke keeps its own copied paint, so a later brush size change does not
                // resize strokes already drawn.
                canvas.drawPath(stroke.path, stroke.paint);
            }
            // Drawn after the committed strokes so the stroke in progress shows while the finger
            // is still down.
            canvas.drawPath(currentPath, erasePaint);

            if (showBrushCursor) {
                // cursorPaint has no xfermode, so the outline is drawn normally on the layer; its
                // radius is half the brush width, matching the stroke width.
                canvas.drawCircle(touchX, touchY, brushSize / 2, cursorPaint);
            }
            canvas.restoreToCount(saveLayerCount);
        } else {
            super.onDraw(canvas);
        }
    }
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A negative touchMode turns off touch handling, and returning false lets the event pass
        // to other views.
        if (touchMode < 0) {
            return false;
        }
        int action = motionEvent.getActionMasked();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        touchX = x;
        touchY = y;
        switch (action) {
            // ACTION_DOWN: begins a new path at the finger and clears redoStack.
            case 0:
                touchMode = 1;
                lastX = x;
                lastY = y;
                touchX = x;
                touchY = y;
                showBrushCursor = true;
                redoStack.clear();
                currentPath.reset();
                currentPath.moveTo(x, y);
                invalidate();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int magnifierSize = getContext().getResources()
                            .getDimensionPixelSize(R.dimen.matting_magnifier_size);
                    // Smaller brushes get a stronger zoom
                    float zoom = 100f / (brushSize + 30);

                    magnifier = new Magnifier.Builder(this)
                            .setInitialZoom(zoom)
                            .setSize(magnifierSize, magnifierSize)
                            .build();
                }

                break;
            // ACTION_UP and ACTION_CANCEL both commit the live stroke.
            case 1:
            case 3:
                showBrushCursor = false;
                // The paint is copied so later brush changes do not reach this stroke.
                MosaicStrokes.MosaicStroke stroke = new MosaicStrokes.MosaicStroke(currentPath, new Paint(erasePaint));
                strokeStack.push(stroke);
                undoStack.push(stroke);
                // A fresh Path is needed here because ACTION_DOWN calls reset() on currentPath,
                // which would otherwise wipe the stroke just stored.
                currentPath = new Path();
                invalidate();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (magnifier != null) {
                        magnifier.dismiss();
                    }
                    magnifier = null;
                }
                break;
            // ACTION_MOVE: the curve uses the previous point as its control point and ends at the
            // midpoint, smoothing the line. Going from (10,10) to (20,30) ends the segment at
            // (15,20).
            case 2:
                synchronized (this) {
                    currentPath.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
                    lastX = x;
                    lastY = y;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (magnifier != null) {
                        // The last two arguments are the magnifier's centre in view coordinates,
                        // so it stays at a fixed spot while the source point follows the finger.
                        magnifier.show(x, y, 200, -200);
                    }
                }

                invalidate();
                break;
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP only reset touchMode; they do not add to
            // the path.
            case 5:
            case 6:
                touchMode = 0;
                break;
            default:
                return true;
        }
        return true;
    }
}
