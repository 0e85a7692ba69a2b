/*
 * Draws the photo scaled to fit and centred, then freehand brush strokes, then the StickerView
 * content on top. Touches become brush strokes while brushEnabled is set and go to StickerView
 * otherwise. Strokes live on an undo stack paired with a redo stack. applyEdits and createBitmap
 * both go through render, which draws the photo at full size and maps the strokes into photo
 * pixels, along with the stickers for createBitmap.
 */
package com.ralsanor.photoeditor.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.stickerview.Sticker;
import app.stickerview.StickerView;

import drawing.MosaicStrokes;

import java.util.Stack;

/**
 * The photo being edited, fitted into the view, with brush strokes and stickers drawn over it.
 * The intensity bar sets the handled sticker's opacity, or with no sticker the photo's brightness.
 */
public final class PhotoEditorView extends StickerView {
    public Bitmap source;
    /**
     * 0.5 is neutral: setFilterIntensity scales the colour channels by twice this value, so by 1.
     */
    public float filterIntensity = 0.5f;
    public final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean brushEnabled;
    public boolean eraseMode;
    public int brushColor = 0xFFFF0000;
    public float brushSize = 20f;
    public Path currentPath;
    /**
     * Drawn bottom to top in push order; undo moves the top stroke to redoStack and redo moves it
     * back.
     */
    public final Stack<MosaicStrokes.MosaicStroke> strokes = new Stack<>();
    public final Stack<MosaicStrokes.MosaicStroke> redoStack = new Stack<>();

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageSource(Bitmap bitmap) {
        this.source = bitmap;
        invalidate();
    }

    public Bitmap getCurrentBitmap() {
        return source;
    }

    public void setFilterIntensity(float intensity) {
        if (handlingSticker != null) {
            // Intensity 0 to 1 becomes a whole number 0 to 100, e.g. 0.37 gives 37.
            handlingSticker.progress = Math.round(intensity * 100);
        } else {
            filterIntensity = intensity;
            ColorMatrix colorMatrix = new ColorMatrix();
            float scale = intensity * 2f;
            // Red, green and blue are multiplied and alpha is kept: 0.75 gives 1.5, which is
            // brighter, and 0 gives black.
            colorMatrix.setScale(scale, scale, scale, 1f);
            imagePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        invalidate();
    }

    /** Where the photo lies in the view: fitted and centred. */
    public RectF getImageRect() {
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return new RectF();
        }
        // E.g. a 2000 by 1000 photo in a 1000 by 800 view: scale is min(0.5, 0.8) = 0.5, size 1000
        // by 500, left 0, top 150.
        float scale = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        float width = source.getWidth() * scale;
        float height = source.getHeight() * scale;
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    public void setBrushEnabled(boolean enabled) {
        brushEnabled = enabled;
        // Dropping the handled sticker also sends the intensity bar back to the photo's
        // brightness.
        setHandlingSticker(null);
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            redoStack.push(strokes.pop());
            invalidate();
        }
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            strokes.push(redoStack.pop());
            invalidate();
        }
    }

    public Paint newBrushPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        paint.setColor(brushColor);
        if (eraseMode) {
            // CLEAR wipes pixels under the stroke; inside drawStrokes' layer that removes earlier
            // strokes but leaves the photo below.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                // The stroke is stacked now with the live path and a paint fixed at this moment,
                // so moves extend it and later brush changes leave it alone.
                strokes.push(new MosaicStrokes.MosaicStroke(currentPath, newBrushPaint()));
                // A new stroke ends the redo history.
                redoStack.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(event.getX(), event.getY());
                }
                break;
            // Up, cancel and any other action end the stroke; moves are then ignored until the
            // next down.
            default:
                currentPath = null;
                break;
        }
        invalidate();
        return true;
    }

    public void drawStrokes(Canvas canvas) {
        // The offscreen layer confines the eraser's CLEAR to the strokes.
        int layer = canvas.saveLayer(null, null);
        for (MosaicStrokes.MosaicStroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (source != null) {
            canvas.drawBitmap(source, null, getImageRect(), imagePaint);
        }
        drawStrokes(canvas);
        super.dispatchDraw(canvas);
    }

    /**
     * Burns the adjustment and the brush strokes into the photo: the apply of the adjust and brush
     * tools. The strokes are gone then; undo reaches no further back.
     */
    public void applyEdits() {
        // render draws through imagePaint, so the adjustment is now in the pixels; the filter is
        // reset afterwards so it isn't applied twice.
        Bitmap result = render(false);
        imagePaint.setColorFilter(null);
        filterIntensity = 0.5f;
        strokes.clear();
        redoStack.clear();
        setImageSource(result);
    }

    /**
     * The photo at its own size with the adjustment, strokes and stickers burnt in; the handled
     * sticker loses its frame first.
     */
    public Bitmap createBitmap() {
        setHandlingSticker(null);
        return render(true);
    }

    private Bitmap render(boolean withStickers) {
        RectF imageRect = getImageRect();
        // Needs a photo: source is used without a null check.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, imagePaint);
        // Before layout the image rect is empty, so only the adjusted photo is returned.
        if (imageRect.width() > 0) {
            Matrix toImage = new Matrix();
            // Maps view coordinates onto photo pixels: with the rect (0,150,1000,650) mapped to
            // 2000 by 1000, the view point (500,400) lands on (1000,500).
            toImage.setRectToRect(imageRect, new RectF(0, 0, source.getWidth(), source.getHeight()), Matrix.ScaleToFit.FILL);
            canvas.concat(toImage);
            drawStrokes(canvas);
            if (withStickers) {
                for (Sticker sticker : stickers) {
                    sticker.draw(canvas);
                }
            }
        }
        return result;
    }
}
