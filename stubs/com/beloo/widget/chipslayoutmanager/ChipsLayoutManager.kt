// Stand-in for the ChipsLayoutManager library (com.beloo.widget:ChipsLayoutManager, not served by
// Maven Central): a RecyclerView layout manager that lays the items out left to right and starts a
// new row when the next item does not fit. Only the builder members that the app calls; rows are
// top-aligned with their items at the row's start (the only gravity the app asks for), and the list
// does not scroll by itself (the app turns scrolling off).
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class ChipsLayoutManager private constructor() : RecyclerView.LayoutManager() {

    /** Gives the gravity of the item at a position inside its row. */
    fun interface IChildGravityResolver {
        fun getItemGravity(position: Int): Int
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun canScrollVertically() = false

    /** At most this many items in a row (0: no limit). */
    private var maxViewsInRow = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var inRow = 0
        for (position in 0 until state.itemCount) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child)
            val h = getDecoratedMeasuredHeight(child)
            if (x > paddingLeft && x + w > right || maxViewsInRow in 1..inRow) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
                inRow = 0
            }
            inRow++
            layoutDecoratedWithMargins(child, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    class Builder internal constructor() {
        private val manager = ChipsLayoutManager()

        fun setChildGravity(gravity: Int) = this
        fun setScrollingEnabled(enabled: Boolean) = this
        fun setGravityResolver(resolver: IChildGravityResolver) = this
        fun setOrientation(orientation: Int) = this
        fun setRowStrategy(strategy: Int) = this
        fun setMaxViewsInRow(count: Int) = apply { manager.maxViewsInRow = count }
        fun withLastRow(withLastRow: Boolean) = this
        fun build() = manager
    }

    companion object {
        const val HORIZONTAL = 1
        const val STRATEGY_DEFAULT = 0

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
