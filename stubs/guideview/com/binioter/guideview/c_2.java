/*
 * Part of the GuideView stand-in (com.binioter:guideview, not served): the Component shown next to
 * the highlighted view. a = anchor (1 left, 2 top, 3 right, 4 bottom, 5 over the target),
 * e = fit along that side (16 start, 32 end, 48 centre), d = its view; b and c are told when it
 * is shown and hidden.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface c_2 {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    int a();

    void b();

    void c();

    View d(LayoutInflater inflater);

    int e();
}
