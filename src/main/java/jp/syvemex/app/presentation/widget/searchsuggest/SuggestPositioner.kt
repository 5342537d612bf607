/*
 * Computes edges and an anchor point inside a RecyclerView's padding, and decides when the next
 * item must flip to a new run. Right alignment anchors at the top-right edge, any other at the
 * top-left.
 */
package jp.syvemex.app.presentation.widget.searchsuggest

import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView
import vi.Alignment

class SuggestPositioner(private val layoutManager: RecyclerView.LayoutManager, private val recyclerView: RecyclerView) {

    private fun topEdge(): Int {
        return layoutManager.paddingTop
    }

    fun availableWidth(): Int {
        return rightEdge() - leftEdge()
    }

    fun anchorPoint(context: LayoutContext): Point {
        return when (context.options!!.alignment) {
            Alignment.RIGHT -> Point(rightEdge(), topEdge())
            else -> Point(leftEdge(), topEdge())
        }
    }

    private fun rightEdge(): Int {
        return layoutManager.width - layoutManager.paddingRight
    }

    private fun leftEdge(): Int {
        return recyclerView.paddingLeft
    }

    companion object PlacementChecker {

        fun hasWidth(options: LayoutOptions?): Boolean {
            return options!!.width > 0
        }

        fun shouldFlip(currentLimit: Int, itemSize: Int, leftEdge: Int, rightEdge: Int, newContext: LayoutContext): Boolean {

            val hasWidth = hasWidth(newContext.options)

            // A positive width acts as a limit on position: reaching it forces a flip.
            if (hasWidth && newContext.position == newContext.options!!.width) {
                return true
            }

            when (newContext.options!!.alignment) {
                // Right-aligned items grow leftward: limit 100, item 30 and left edge 80 give 70 <
                // 80, so flip; left-aligned ones flip past the right edge.
                Alignment.RIGHT -> if (currentLimit - itemSize < leftEdge)
                    return true
                Alignment.LEFT -> if (currentLimit + itemSize > rightEdge)
                    return true
            }

            return false
        }

    }
}
