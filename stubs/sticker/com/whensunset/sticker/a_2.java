/*
 * Part of the sticker-view stand-in (com.whensunset:sticker, not served): the animation that brings
 * an element whose centre left the edit rect back to the nearest point inside it. c(a, animator)
 * is the update step; end runs when it is over.
 */
package com.whensunset.sticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import cn.g_2;

public final class a_2 {
    public final g_2 element;
    public final float fromX;
    public final float fromY;
    public final float toX;
    public final float toY;

    public a_2(g_2 element, float toX, float toY) {
        this.element = element;
        this.fromX = element.mMoveX;
        this.fromY = element.mMoveY;
        this.toX = toX;
        this.toY = toY;
    }

    public static void c(a_2 a, ValueAnimator animator) {
        float f = (Float) animator.getAnimatedValue();
        a.element.mMoveX = a.fromX + (a.toX - a.fromX) * f;
        a.element.mMoveY = a.fromY + (a.toY - a.fromY) * f;
        a.element.update();
    }

    public void start(Runnable end) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(200L);
        animator.addUpdateListener(v -> c(this, v));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end.run();
            }
        });
        animator.start();
    }
}
