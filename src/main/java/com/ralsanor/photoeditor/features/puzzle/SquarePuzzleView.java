/*
 * Makes a PuzzleView square by cutting both sides down to the smaller measured one after the
 * normal measure.
 */
package com.ralsanor.photoeditor.features.puzzle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A PuzzleView as wide as it is high, for the layout previews.
 */
public final class SquarePuzzleView extends PuzzleView {
    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // If one side measured 0, e.g. 300 by 0, the larger side is used instead, giving 300 by
        // 300.
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }
}
