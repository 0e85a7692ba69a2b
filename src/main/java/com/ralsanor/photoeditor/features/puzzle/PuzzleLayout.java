package com.ralsanor.photoeditor.features.puzzle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A collage layout: strips along one axis, each cut into cells along the other. The dividers
 * between strips may lean (slant layouts). Areas are quads in unit coordinates.
 */
public abstract class PuzzleLayout {
    public static final int TYPE_GRID = 0;
    public static final int TYPE_SLANT = 1;

    /** What is needed to build the same layout again (PuzzleLayoutFactory.fromInfo). */
    public static final class Info {
        public int type;
        public int count;
        public int theme;
        public float padding;
        public float radian;
        public float[] dividers;
    }

    /** A divider between two strips; dragging it moves position. */
    public static final class Line {
        public final int index;

        public Line(int index) {
            this.index = index;
        }
    }

    public final int count;
    public final int theme;
    public final boolean vertical;
    public final int[] strips;
    public final float lean;
    /** Strip divider positions, 0 and 1 included. */
    public float[] dividers;
    private float padding;
    private float radian;

    protected PuzzleLayout(int count, int theme, boolean vertical, int[] strips, float lean) {
        this.count = count;
        this.theme = theme;
        this.vertical = vertical;
        this.strips = strips;
        this.lean = lean;
        this.dividers = new float[strips.length + 1];
        for (int i = 0; i <= strips.length; i++) {
            dividers[i] = (float) i / strips.length;
        }
    }

    public abstract int getType();

    public int getAreaCount() {
        return count;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public float getPadding() {
        return padding;
    }

    public void setRadian(float radian) {
        this.radian = radian;
    }

    public float getRadian() {
        return radian;
    }

    public Info getInfo() {
        Info info = new Info();
        info.type = getType();
        info.count = count;
        info.theme = theme;
        info.padding = padding;
        info.radian = radian;
        info.dividers = Arrays.copyOf(dividers, dividers.length);
        return info;
    }

    /** The strip themes for a piece count: one strip, then splits into 2 and 3 strips, both axes. */
    public static List<int[]> stripSets(int count) {
        List<int[]> sets = new ArrayList<>();
        sets.add(new int[] {count});
        for (int k = 2; k <= Math.min(3, count); k++) {
            int[] even = new int[k];
            for (int i = 0; i < k; i++) {
                even[i] = count / k + (i < count % k ? 1 : 0);
            }
            sets.add(even);
            if (count % k != 0) {
                int[] reversed = new int[k];
                for (int i = 0; i < k; i++) {
                    reversed[i] = even[k - 1 - i];
                }
                sets.add(reversed);
            }
        }
        return sets;
    }

    /** Divider i at the cross position t (0..1), as a point along the strip axis. */
    private float dividerAt(int i, float t) {
        if (i == 0 || i == strips.length) {
            return dividers[i];
        }
        float shift = (i % 2 == 1 ? lean : -lean);
        return dividers[i] + shift * (t - 0.5f) * 2;
    }

    /** The four corners of area index, in unit coordinates, clockwise from top left. */
    public PointF[] getCorners(int index) {
        int strip = 0;
        int first = 0;
        while (index >= first + strips[strip]) {
            first += strips[strip];
            strip++;
        }
        float t0 = (float) (index - first) / strips[strip];
        float t1 = (float) (index - first + 1) / strips[strip];
        float[][] p = {
                {dividerAt(strip, t0), t0}, {dividerAt(strip + 1, t0), t0},
                {dividerAt(strip + 1, t1), t1}, {dividerAt(strip, t1), t1}};
        PointF[] corners = new PointF[4];
        for (int i = 0; i < 4; i++) {
            // Strips run left to right when vertical, top to bottom otherwise.
            corners[i] = vertical ? new PointF(p[i][0], p[i][1]) : new PointF(p[i][1], p[i][0]);
        }
        if (!vertical) {
            PointF swap = corners[1];
            corners[1] = corners[3];
            corners[3] = swap;
        }
        return corners;
    }

    /** The area's outline inside bounds, moved in by the padding on every side. */
    public Path getAreaPath(int index, RectF bounds) {
        PointF[] unit = getCorners(index);
        PointF[] pts = new PointF[4];
        for (int i = 0; i < 4; i++) {
            pts[i] = new PointF(bounds.left + unit[i].x * bounds.width(), bounds.top + unit[i].y * bounds.height());
        }
        Path path = new Path();
        for (int i = 0; i < 4; i++) {
            PointF a = inset(pts[(i + 3) % 4], pts[i], pts[(i + 1) % 4], padding);
            if (i == 0) {
                path.moveTo(a.x, a.y);
            } else {
                path.lineTo(a.x, a.y);
            }
        }
        path.close();
        return path;
    }

    /** The corner b of the clockwise polygon a-b-c moved inward by d from both its edges. */
    private static PointF inset(PointF a, PointF b, PointF c, float d) {
        float[] n1 = inward(a, b);
        float[] n2 = inward(b, c);
        // Lines: (p - (b + n1 d)) . n1 = 0 and (p - (b + n2 d)) . n2 = 0.
        float c1 = (b.x + n1[0] * d) * n1[0] + (b.y + n1[1] * d) * n1[1];
        float c2 = (b.x + n2[0] * d) * n2[0] + (b.y + n2[1] * d) * n2[1];
        float det = n1[0] * n2[1] - n1[1] * n2[0];
        if (Math.abs(det) < 1e-6f) {
            return new PointF(b.x + n1[0] * d, b.y + n1[1] * d);
        }
        return new PointF((c1 * n2[1] - c2 * n1[1]) / det, (n1[0] * c2 - n2[0] * c1) / det);
    }

    private static float[] inward(PointF from, PointF to) {
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float len = (float) Math.hypot(dx, dy);
        // Clockwise on screen (y down): the inside is on the right, (-dy, dx).
        return new float[] {-dy / len, dx / len};
    }

    /** The area under (x, y) in unit coordinates, or -1. */
    public int findArea(float x, float y) {
        for (int i = 0; i < count; i++) {
            PointF[] c = getCorners(i);
            boolean inside = true;
            for (int k = 0; k < 4 && inside; k++) {
                PointF a = c[k];
                PointF b = c[(k + 1) % 4];
                inside = (b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x) >= 0;
            }
            if (inside) {
                return i;
            }
        }
        return -1;
    }

    /** The inner divider within slop of (x, y) in unit coordinates, or null. */
    public Line findLine(float x, float y, float slop) {
        float along = vertical ? x : y;
        float cross = vertical ? y : x;
        for (int i = 1; i < strips.length; i++) {
            if (Math.abs(dividerAt(i, cross) - along) < slop) {
                return new Line(i);
            }
        }
        return null;
    }

    /** Moves a divider to the unit position, keeping each strip at least a tenth wide. */
    public void moveLine(Line line, float position) {
        float min = dividers[line.index - 1] + 0.1f;
        float max = dividers[line.index + 1] - 0.1f;
        dividers[line.index] = Math.max(min, Math.min(max, position));
    }
}
