/*
 * Scales ViewPager2 pages down by 0.2 for each page of distance, never below minScale, and shifts
 * them toward the centre by the room the shrink frees. Elevation falls with distance, so nearer
 * pages draw above farther ones. orientation 0 (horizontal) moves pages on X and 1 (vertical)
 * moves them on Y; any other value passes the constructor but throws on the first transformPage
 * call.
 */
package app.viewpager.transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import units.DimensionUtils;

public final class ZoomPageTransformer implements ViewPager2.PageTransformer {
    public final float minScale;
    public final int orientation;

    public ZoomPageTransformer(int orientation, float minScale) {
        this.orientation = orientation;
        this.minScale = minScale;
        boolean valid = true;
        // Rejects values outside 0..1, including NaN, since both comparisons are false for NaN.
        if (!(minScale >= 0.0f && minScale <= 1.0f)) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("minScale value should be between 1.0 to 0.0".toString());
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public void transformPage(View view, float position) {
        int direction;
        Intrinsics.checkParameterIsNotNull(view, "page");
        view.setElevation(-Math.abs(position));
        Math.max(1.0f - (0.5f * Math.abs(position)), 0.5f);
        // Example: position 1.5 gives 0.7, which is raised to minScale if minScale is larger.
        float scale = Math.max(1.0f - (0.2f * Math.abs(position)), this.minScale);
        view.setScaleX(scale);
        view.setScaleY(scale);
        int offset = DimensionUtils.toPixels((int) 0.0f / 2);
        int currentOrientation = this.orientation;
        if (currentOrientation != 0) {
            if (currentOrientation != 1) {
                throw new IllegalArgumentException("Gives correct orientation value, ViewPager2.ORIENTATION_HORIZONTAL or ViewPager2.ORIENTATION_VERTICAL");
            } else if (position > ((float) 0)) {
                direction = -view.getHeight();
            } else {
                direction = view.getHeight();
            }
            // Pulls the page toward the centre by its shrink. Height 1000, position 1 and scale 0.8
            // give -200.
            view.setTranslationY((offset * position) + (((float) direction) * (1.0f - scale)));
        } else {
            float f3 = (float) offset;
            if (position > ((float) 0)) {
                direction = -view.getWidth();
            } else {
                direction = view.getWidth();
            }
            // Horizontal case: width 1000, position -1 and scale 0.8 give a direction term of
            // +200, pulling a left-hand page to the right.
            view.setTranslationX((f3 * position) + (((float) direction) * (1.0f - scale)));
        }
    }
}
