/* Stand-in for recycler-view-divider 3.x (com.github.fondesa): dividers between the cells of a StaggeredGridLayoutManager. */
package com.fondesa.recyclerviewdivider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean asSpace;
    private final Drawable drawable;
    private final int size;
    private final boolean areSideDividersVisible;
    private final VisibilityProviderImpl visibilityProvider;

    public StaggeredDividerItemDecoration(boolean asSpace, Drawable drawable, int size, boolean areSideDividersVisible,
                                          VisibilityProviderImpl visibilityProvider) {
        this.asSpace = asSpace;
        this.drawable = drawable;
        this.size = size;
        this.areSideDividersVisible = areSideDividersVisible;
        this.visibilityProvider = visibilityProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (!(lm instanceof StaggeredGridLayoutManager) || position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) lm;
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = grid.getSpanCount();
        int spanIndex = lp.isFullSpan() ? 0 : lp.getSpanIndex();
        int spanSize = lp.isFullSpan() ? spanCount : 1;
        int start = areSideDividersVisible ? size - spanIndex * size / spanCount : spanIndex * size / spanCount;
        int end = areSideDividersVisible ? (spanIndex + spanSize) * size / spanCount : size - (spanIndex + spanSize) * size / spanCount;
        // Cells of the first line take no divider before them; every cell takes one after it.
        int before = position < spanCount && areSideDividersVisible ? size : 0;
        int after = position < state.getItemCount() - 1 || visibilityProvider.isLastDividerVisible ? size : 0;
        if (grid.getOrientation() == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }

    /**
     * This stub draws each divider below and to the right of every child, whatever the layout's
     * orientation or side-divider setting, unlike the library, which places its dividers according
     * to the orientation of the StaggeredGridLayoutManager.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (asSpace) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            drawable.draw(canvas);
            drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size);
            drawable.draw(canvas);
        }
    }
}
