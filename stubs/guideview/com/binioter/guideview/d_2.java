/*
 * Part of the GuideView stand-in (com.binioter:guideview, not served): the Guide. c(activity,
 * overlay) puts a dimmed mask over the overlay (the activity's window when null) with a hole over
 * the target and the components placed around it; a tap anywhere dismisses it.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private final e_2 config;
    private MaskView mask;
    private final List<View> componentViews = new ArrayList<>();

    d_2(e_2 config) {
        this.config = config;
    }

    public void c(Activity activity, ViewGroup overlay) {
        if (mask != null || activity == null) {
            return;
        }
        ViewGroup parent = overlay != null ? overlay : (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (c_2 component : config.components) {
            View view = component.d(inflater);
            componentViews.add(view);
            mask.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (c_2 component : config.components) {
            component.b();
        }
        if (config.listener != null) {
            config.listener.a();
        }
    }

    public void a() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        for (c_2 component : config.components) {
            component.c();
        }
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private final class MaskView extends ViewGroup {
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            density = context.getResources().getDisplayMetrics().density;
            dimPaint.setColor(config.alpha << 24);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
        }

        private void findHole() {
            hole.setEmpty();
            View target = config.target;
            if (target == null || !target.isAttachedToWindow()) {
                return;
            }
            int[] t = new int[2];
            int[] m = new int[2];
            target.getLocationInWindow(t);
            getLocationInWindow(m);
            float pad = config.paddingDp * density;
            hole.set(t[0] - m[0] - pad, t[1] - m[1] - pad,
                    t[0] - m[0] + target.getWidth() + pad, t[1] - m[1] + target.getHeight() + pad);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            findHole();
            for (int i = 0; i < getChildCount() && i < config.components.size(); i++) {
                View child = getChildAt(i);
                c_2 component = config.components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                int anchor = component.a();
                int fit = component.e();
                // Unlike GuideView, whose components also give x and y offsets, placement here
                // uses only the anchor and the fit, with no offset.
                if (anchor == c_2.ANCHOR_LEFT || anchor == c_2.ANCHOR_RIGHT) {
                    x = anchor == c_2.ANCHOR_LEFT ? hole.left - w : hole.right;
                    y = fit == c_2.FIT_START ? hole.top : fit == c_2.FIT_END ? hole.bottom - h : hole.centerY() - h / 2f;
                } else {
                    y = anchor == c_2.ANCHOR_TOP ? hole.top - h : anchor == c_2.ANCHOR_OVER ? hole.centerY() - h / 2f : hole.bottom;
                    x = fit == c_2.FIT_START ? hole.left : fit == c_2.FIT_END ? hole.right - w : hole.centerX() - w / 2f;
                }
                int left = (int) Math.max(0, Math.min(getWidth() - w, x));
                int top = (int) Math.max(0, Math.min(getHeight() - h, y));
                child.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            if (!hole.isEmpty()) {
                float corner = config.cornerDp * density;
                canvas.drawRoundRect(hole, corner, corner, clearPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                a();
            }
            return true;
        }
    }
}
