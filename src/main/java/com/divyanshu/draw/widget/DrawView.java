/*
 * Finger-drawing canvas view. Each touch from down to up builds one smoothed path, which is stored
 * on release, in insertion order, with the paint options then current. onDraw replays the stored
 * paths and then the live one through a single shared Paint that is restyled for each path. Undo
 * moves the newest stored path into the undone map, a new stroke empties that map, and clearing
 * empties both.
 */
package com.divyanshu.draw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.drawing.path.PaintOptions;
import app.drawing.path.RecordingPath;

/**
 * Stand-in for the unserved AndroidDraw library's canvas: a = the drawn paths with their paint
 * options, c = the undone ones; a() clears the canvas, b() undoes the last path, getBitmap()
 * renders the drawing.
 */
public final class DrawView extends View {
    public final LinkedHashMap<RecordingPath, PaintOptions> a = new LinkedHashMap<>();
    public final LinkedHashMap<RecordingPath, PaintOptions> c = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecordingPath path = new RecordingPath();
    /**
     * Black, 8 px wide, fully opaque. The setters replace this object rather than change it, so
     * options already stored with a path keep their values.
     */
    private PaintOptions options = new PaintOptions(Color.BLACK, 8f, 255);
    private float lastX;
    private float lastY;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        options = new PaintOptions(color, options.strokeWidth, options.alpha);
    }

    public void setStrokeWidth(int width) {
        options = new PaintOptions(options.color, width, options.alpha);
    }

    public void setAlpha(int alpha) {
        // Clamped to 0..255: for example, 300 becomes 255 and -5 becomes 0.
        options = new PaintOptions(options.color, options.strokeWidth, Math.max(0, Math.min(255, alpha)));
    }

    public void a() {
        a.clear();
        c.clear();
        path.reset();
        invalidate();
    }

    /**
     * The newest finished path is the last key because LinkedHashMap keeps insertion order.
     * Copying the keys costs time linear in the stroke count. With no finished paths, nothing
     * happens.
     */
    public void b() {
        if (a.isEmpty()) {
            return;
        }
        List<RecordingPath> keys = new ArrayList<>(a.keySet());
        RecordingPath last = keys.get(keys.size() - 1);
        c.put(last, a.remove(last));
        invalidate();
    }

    /** The drawn paths on a white ground, at the view's size. */
    public Bitmap getBitmap() {
        // Sizes are kept at least 1 because Bitmap.createBitmap rejects a zero width or height, as
        // happens before the first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (java.util.Map.Entry<RecordingPath, PaintOptions> entry : a.entrySet()) {
            apply(entry.getValue());
            canvas.drawPath(entry.getKey(), paint);
        }
        apply(options);
        canvas.drawPath(path, paint);
    }

    private void apply(PaintOptions o) {
        // Alpha is set after colour because setColor also sets the paint's alpha from the colour;
        // the reverse order would lose the chosen opacity.
        paint.setColor(o.color);
        paint.setStrokeWidth(o.strokeWidth);
        paint.setAlpha(o.alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                c.clear();
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the last and current points, with the last point as
                // control, which smooths the line. For example, last (0,0) and current (10,4)
                // curve to (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                a.put(path, options);
                // A new path object is started so that the stored key is never reset by a later
                // stroke.
                path = new RecordingPath();
                options = new PaintOptions(options.color, options.strokeWidth, options.alpha);
                break;
            default:
                // Other actions, such as cancel, are not consumed, and the live path stays until
                // the next down resets it.
                return false;
        }
        invalidate();
        return true;
    }
}
