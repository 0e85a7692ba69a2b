/* Stand-in for recycler-view-divider 3.x (com.github.fondesa): dividers between the cells of a LinearLayoutManager or GridLayoutManager. */
package com.fondesa.recyclerviewdivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean asSpace;
    private final DrawableProviderImpl drawableProvider;
    private final InsetProviderImpl insetProvider;
    private final SizeProviderImpl sizeProvider;
    private final TintProviderImpl tintProvider;
    private final VisibilityProviderImpl visibilityProvider;
    private final DividerOffsetProviderImpl offsetProvider;

    public DividerItemDecoration(boolean asSpace, DrawableProviderImpl drawableProvider, InsetProviderImpl insetProvider,
                                 SizeProviderImpl sizeProvider, TintProviderImpl tintProvider,
                                 VisibilityProviderImpl visibilityProvider, DividerOffsetProviderImpl offsetProvider) {
        this.asSpace = asSpace;
        this.drawableProvider = drawableProvider;
        this.insetProvider = insetProvider;
        this.sizeProvider = sizeProvider;
        this.tintProvider = tintProvider;
        this.visibilityProvider = visibilityProvider;
        this.offsetProvider = offsetProvider;
    }

    /** {spanIndex, spanSize, spanCount, line, lastLine, vertical (1/0)} of the item at position. */
    private static int[] cell(RecyclerView parent, int position, int itemCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int vertical = !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL ? 1 : 0;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            return new int[]{lookup.getSpanIndex(position, spanCount), lookup.getSpanSize(position), spanCount,
                    lookup.getSpanGroupIndex(position, spanCount), lookup.getSpanGroupIndex(itemCount - 1, spanCount), vertical};
        }
        return new int[]{0, 1, 1, position, itemCount - 1, vertical};
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            outRect.setEmpty();
            return;
        }
        int size = sizeProvider.size;
        int[] c = cell(parent, position, itemCount);
        boolean sides = offsetProvider.areSideDividersVisible;
        int start = sides ? size - c[0] * size / c[2] : c[0] * size / c[2];
        int end = sides ? (c[0] + c[1]) * size / c[2] : size - (c[0] + c[1]) * size / c[2];
        int before = c[3] > 0 || sides ? size : 0;
        int after = c[3] == c[4] && (visibilityProvider.isLastDividerVisible || sides) ? size : 0;
        boolean rtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (c[5] == 1) {
            outRect.set(rtl ? end : start, before, rtl ? start : end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }

    /**
     * This stub draws only the dividers below and beside each cell, so outer side dividers are
     * never drawn, even though getItemOffsets reserves room for them when areSideDividersVisible
     * is set; the library draws those side dividers.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (asSpace) {
            return;
        }
        Drawable drawable = drawableProvider.drawable;
        if (tintProvider.tint != null) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, tintProvider.tint);
        }
        int size = sizeProvider.size;
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int[] c = cell(parent, position, itemCount);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            boolean lastLine = c[3] == c[4] && !visibilityProvider.isLastDividerVisible;
            boolean lastInLine = c[0] + c[1] >= c[2];
            if (c[5] == 1) {
                if (!lastLine) {
                    drawable.setBounds(left + insetProvider.insetStart, bottom, right - insetProvider.insetEnd, bottom + size);
                    drawable.draw(canvas);
                }
                if (!lastInLine) {
                    drawable.setBounds(right, top, right + size, bottom);
                    drawable.draw(canvas);
                }
            } else {
                if (!lastLine) {
                    drawable.setBounds(right, top + insetProvider.insetStart, right + size, bottom - insetProvider.insetEnd);
                    drawable.draw(canvas);
                }
                if (!lastInLine) {
                    drawable.setBounds(left, bottom, right, bottom + size);
                    drawable.draw(canvas);
                }
            }
        }
    }
}
