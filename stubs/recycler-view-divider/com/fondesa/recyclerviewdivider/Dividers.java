/* Stand-in for the theme and size helpers of recycler-view-divider 3.x (com.github.fondesa), which no reachable registry serves. */
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

public final class Dividers {

    private Dividers() {
    }

    /** The size in px of size given in unit (a TypedValue.COMPLEX_UNIT_* value). */
    public static int toPx(Resources resources, int size, int unit) {
        return (int) TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
    }

    /** Whether the theme asks for dividers drawn as plain space (attribute "recyclerViewDividerAsSpace"). */
    public static boolean isThemeAsSpace(Context context) {
        int attr = context.getResources().getIdentifier("recyclerViewDividerAsSpace", "attr", context.getPackageName());
        if (attr == 0) {
            return false;
        }
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        boolean asSpace = array.getBoolean(0, false);
        array.recycle();
        return asSpace;
    }

    /** The divider size of the theme (attribute "recyclerViewDividerSize"), or null. */
    public static Integer getThemeSize(Context context) {
        int attr = context.getResources().getIdentifier("recyclerViewDividerSize", "attr", context.getPackageName());
        if (attr == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int size = array.getDimensionPixelSize(0, -1);
        array.recycle();
        return size < 0 ? null : size;
    }

    /** The theme's "recyclerViewDividerDrawable", else android:listDivider, or null. */
    public static Drawable getThemeDrawable(Context context) {
        int attr = context.getResources().getIdentifier("recyclerViewDividerDrawable", "attr", context.getPackageName());
        TypedArray array = context.obtainStyledAttributes(attr == 0
                ? new int[]{android.R.attr.listDivider} : new int[]{attr, android.R.attr.listDivider});
        Drawable drawable = array.getDrawable(0);
        if (drawable == null && array.length() > 1) {
            drawable = array.getDrawable(1);
        }
        array.recycle();
        return drawable;
    }

    public static Drawable transparentDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public static void logWarning(String message) {
        Log.w("RecyclerViewDivider", message);
    }
}
