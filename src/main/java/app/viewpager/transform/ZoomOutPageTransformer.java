/*
 * Shrinks ViewPager2 pages toward minScale as they move away from the centre, pivoting on the side
 * that faces the centre page. A page at position 0 is full size, and pages at -1, 1 or beyond stay
 * at minScale.
 */
package app.viewpager.transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ZoomOutPageTransformer implements ViewPager2.PageTransformer {

    public float minScale;

    public ZoomOutPageTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() / (float)2);
        page.setPivotX(pageWidth / (float)2);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                // Scale grows linearly from minScale at -1 to 1 at 0. With minScale 0.8 and
                // position -0.5 it is 0.9, and the pivot sits at 0.75 of the width.
                float scaleFactor = (minScale + (1 - minScale) * (1 + position));
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth*(0.5f + 0.5f * (-position)));
            } else {
                float scaleFactor = (minScale + (1 - minScale) * (1 - position));
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // The pivot slides from the centre at position 0 to the left edge at position 1,
                // so a page on the right shrinks toward its left side.
                page.setPivotX(pageWidth*(0.5f * (1-position)));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(minScale);
            page.setScaleY(minScale);

        }

    }
}
