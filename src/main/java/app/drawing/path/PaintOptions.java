/*
 * Mutable holder for a stroke's color, width and alpha, with field-by-field equality and hashing
 * so equal settings compare and hash alike. The no-argument constructor routes through the
 * five-argument one, so it yields the defaults rather than zeros.
 */
package app.drawing.path;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 画笔配置,设置画笔的颜色，画笔，透明度
 *
 */
public final class PaintOptions {

    public int color;

    public float strokeWidth;

    /**
     * 透明度
     */
    public int alpha;

    /**
     * 画笔配置,设置画笔的颜色，画笔，透明度
     * @param color 颜色
     * @param strokeWidth 画笔宽度
     * @param alpha 透明度
     */
    public PaintOptions(int color, float strokeWidth, int alpha) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
    }

    @Override
    public String toString() {
        return "PaintOptions(color=" + this.color + ", strokeWidth=" + this.strokeWidth + ", alpha=" + this.alpha + ")";
    }

    public PaintOptions() {
        // The zero arguments, mask 7 and null marker are never read by that constructor.
        this(0, 0.0F, 0, 7, null);
    }

    @Override
    public int hashCode() {
        int result = this.color;
        // Example: color 1, width 0.0 (bits 0), alpha 2 gives (1*31+0)*31+2 = 963.
        result = result * 31 + Float.floatToIntBits(this.strokeWidth);
        return result * 31 + this.alpha;
    }

    @Override
    public boolean equals(Object result) {
        if (this != result) {
            if (result instanceof PaintOptions) {
                PaintOptions that = (PaintOptions) result;
                // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, matching
                // the floatToIntBits hash.
                if (this.color == that.color && Float.compare(this.strokeWidth, that.strokeWidth) == 0 && this.alpha == that.alpha) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    // Always applies the defaults: black, width 8, fully opaque
    public PaintOptions(int color, float strokeWidth, int alpha, int mask, DefaultConstructorMarker marker) {
        this.color = -16777216;
        this.strokeWidth = 8.0F;
        this.alpha = 255;
    }
}
