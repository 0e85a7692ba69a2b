/*
 * Draws a list of Graphic overlays over a view, iterating them under a shared lock inside onDraw,
 * and registers a LayoutChangeListener on itself at construction.
 */
package com.lorsavo.meida.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import picker.LayoutChangeListener;

public class GraphicOverlay extends View {

    /**
     * Code that adds or removes graphics should hold this lock, because onDraw iterates the list
     * while holding it and a concurrent change would break that iteration.
     */
    public final Object lock = new Object();
    public final ArrayList<Graphic> graphics = new ArrayList<>();

    public int getImageWidth() {
        return 0;
    }

    public int getImageHeight() {
        return 0;
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Matrix();
        this.addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized(this.lock) {
            for (Graphic graphic : this.graphics) {
                graphic.draw();
            }
        }
    }


    public abstract static class Graphic {
        public abstract void draw();
    }
}
