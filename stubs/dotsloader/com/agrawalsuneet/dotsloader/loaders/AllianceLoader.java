/*
 * Stand-in for AllianceLoader of dotsloader (com.agrawalsuneet.androidlibs:dotsloader, not served):
 * a loading view of three dots circling the centre. Reads the alliance_* attributes of the app by
 * name (alliance_dotsRadius, alliance_distanceMultiplier, alliance_firstDotsColor, ...).
 */
package com.agrawalsuneet.dotsloader.loaders;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;

public class AllianceLoader extends View {
    private static final String[] ATTRS = {"alliance_dotsRadius", "alliance_distanceMultiplier",
            "alliance_firstDotsColor", "alliance_secondDotsColor", "alliance_thirdDotsColor",
            "alliance_animDuration", "alliance_drawOnlyStroke", "alliance_strokeWidth"};

    private float dotsRadius;
    private float distanceMultiplier = 4f;
    private final int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
    private int animDuration = 1000;
    private boolean drawOnlyStroke;
    private float strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public AllianceLoader(Context context) {
        this(context, null);
    }

    public AllianceLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotsRadius = 8 * density;
        strokeWidth = 2 * density;
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < ATTRS.length; i++) {
                int index = Arrays.binarySearch(sorted, ids[i]);
                if (ids[i] == 0 || index < 0 || !a.hasValue(index)) {
                    continue;
                }
                switch (i) {
                    case 0: dotsRadius = a.getDimension(index, dotsRadius); break;
                    case 1: distanceMultiplier = a.getFloat(index, distanceMultiplier); break;
                    case 2: case 3: case 4: colors[i - 2] = a.getColor(index, colors[i - 2]); break;
                    case 5: animDuration = a.getInt(index, animDuration); break;
                    case 6: drawOnlyStroke = a.getBoolean(index, false); break;
                    default: strokeWidth = a.getDimension(index, strokeWidth); break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (2 * dotsRadius * (distanceMultiplier + 1) + 2 * strokeWidth);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 360f);
                animator.setDuration(Math.max(100, animDuration));
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(va -> {
                    angle = (float) va.getAnimatedValue();
                    invalidate();
                });
                animator.start();
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float distance = Math.min(dotsRadius * distanceMultiplier, Math.min(cx, cy) - dotsRadius - strokeWidth);
        paint.setStyle(drawOnlyStroke ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < 3; i++) {
            double rad = Math.toRadians(angle + i * 120);
            paint.setColor(colors[i]);
            canvas.drawCircle(cx + (float) (distance * Math.cos(rad)), cy + (float) (distance * Math.sin(rad)), dotsRadius, paint);
        }
    }
}
