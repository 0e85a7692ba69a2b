/*
 * Recomputes a navigation view's top and bottom inset foregrounds after each layout pass. The
 * view's screen position decides whether it sits at the very top. That result updates g.v and the
 * top foreground. The hosting Activity, found by unwrapping the context, then decides the bottom
 * foreground from the content view's height and the navigation bar colour.
 */
package com.google.android.material.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

public final class g_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView a;

    @Override
    public final void onGlobalLayout() {
        boolean atTop;
        boolean fillsContent;
        NavigationView navigationView = this.a;
        // j receives the screen x and y. Index 1 is y, so a y of 0 means the view touches the top
        // of the screen.
        navigationView.getLocationOnScreen(navigationView.j);
        NavigationView navigationView2 = this.a;
        boolean drawBottom = true;
        if (navigationView2.j[1] == 0) {
            atTop = true;
        } else {
            atTop = false;
        }
        // m() runs only when the flag flips, not on every layout pass.
        if (navigationView2.g.v != atTop) {
            navigationView2.g.v = atTop;
            navigationView2.g.m();
        }
        NavigationView navigationView3 = this.a;
        navigationView3.setDrawTopInsetForeground(atTop && navigationView3.m);
        Context context = this.a.getContext();
        // Walk the ContextWrapper chain to find the hosting Activity.
        Activity unwrap;
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                unwrap = null;
                break;
            }
            if (context instanceof Activity) {
                unwrap = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If the context chain holds no Activity, the bottom foreground keeps its previous
        // setting.
        if (unwrap != null) {
            NavigationView navigationView4 = this.a;
            if (unwrap.findViewById(16908290).getHeight() != this.a.getHeight()) {
                fillsContent = false;
            } else {
                fillsContent = true;
            }
            if (Color.alpha(unwrap.getWindow().getNavigationBarColor()) == 0) {
                drawBottom = false;
            }
            // Three conditions must all hold: the view's height equals the content view's, the
            // navigation bar colour is not fully transparent, and n is set. For example, a bar
            // colour with alpha 0 leaves drawBottom false even when the heights match.
            if (!fillsContent || !drawBottom || !navigationView4.n) {
                drawBottom = false;
            }
            navigationView4.setDrawBottomInsetForeground(drawBottom);
        }
    }

    public g_2(NavigationView navigationView) {
        this.a = navigationView;
    }
}
