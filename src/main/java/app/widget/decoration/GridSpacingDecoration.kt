/*
 * Splits each spacing among the columns so every cell loses the same total inset and the cells
 * stay equally wide.
 */
package app.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even [spacing] px between the cells of a grid of [spanCount] columns, and around it when
 * [includeEdge]; items before [headerCount] (full-width headers) get none.
 */
open class GridSpacingDecoration @JvmOverloads constructor(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val headerCount: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerCount
        if (position < 0) {
            outRect.setEmpty()
            return
        }
        // Assumes each item takes one span, counted from the first item after the headers.
        val column = position % spanCount
        if (includeEdge) {
            // Example with 3 columns and spacing 12: columns 0, 1 and 2 get left 12, 8, 4 and
            // right 4, 8, 12, so each gap sums to 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            outRect.top = if (position < spanCount) spacing else 0
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            // With the same numbers: left 0, 4, 8 and right 8, 4, 0, so inner gaps are 12 and the
            // outer edges 0.
            outRect.right = spacing - (column + 1) * spacing / spanCount
            outRect.top = if (position >= spanCount) spacing else 0
            outRect.bottom = 0
        }
    }
}
