/*
 * Stand-in for GuideBuilder of GuideView (com.binioter:guideview, not served): g = target view,
 * c = mask alpha (0..255), d = corner radius of the highlight (dp), e = padding around the target
 * (dp), f = visibility listener (b_2: a = shown, onDismiss), a = add a component; b() builds the
 * guide (d_2), whose c(activity, overlay) shows it.
 */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public interface b_2 {
        void a();

        void onDismiss();
    }

    View target;
    int alpha = 150;
    int cornerDp;
    int paddingDp;
    b_2 listener;
    final List<c_2> components = new ArrayList<>();

    public e_2 g(View view) {
        target = view;
        return this;
    }

    public e_2 c(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public e_2 d(int cornerDp) {
        this.cornerDp = cornerDp;
        return this;
    }

    public e_2 e(int paddingDp) {
        this.paddingDp = paddingDp;
        return this;
    }

    public e_2 f(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public e_2 a(c_2 component) {
        components.add(component);
        return this;
    }

    public d_2 b() {
        return new d_2(this);
    }
}
