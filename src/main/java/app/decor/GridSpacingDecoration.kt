/*
 * Lays out a fixed-column grid, spacing items by column and row. The first row gets no top space,
 * and the outer columns get no outer space. The column is the adapter position modulo spanCount,
 * so spanCount must be positive and items must fill the columns in position order.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: width 1000, spanCount 3 and spacing 30 give 333 minus 313, so sideSpacing is
        // 20. The middle column then gets 10 on each side, which makes both gaps 20 + 10 = 30.
        val sideSpacing = parent.width / spanCount - ((parent.width - spacing.toFloat() * (spanCount - 1)) / spanCount).toInt()
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val viewPosition = lp.viewAdapterPosition
        if (viewPosition < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }
        if (viewPosition % spanCount == 0) {
            outRect.left = 0
            outRect.right = sideSpacing
        } else if ((viewPosition + 1) % spanCount == 0) {
            outRect.right = 0
            outRect.left = sideSpacing
        } else {
            if (viewPosition % spanCount == 1) {
                outRect.left = spacing - sideSpacing
                if ((viewPosition + 2) % spanCount == 0) {
                    outRect.right = spacing - sideSpacing
                } else {
                    outRect.right = spacing / 2
                }
            } else {
                if ((viewPosition + 2) % spanCount == 0) {
                    outRect.left = spacing / 2
                    outRect.right = spacing - sideSpacing
                } else {
                    outRect.left = spacing / 2
                    outRect.right = spacing / 2
                }
            }
        }
        outRect.bottom = 0
    }
}
