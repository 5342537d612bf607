/*
 * Reserves space after each list item and paints the divider drawable into it. getItemOffsets and
 * onDraw share hasDivider and size(), so the reserved space and the painted line agree in
 * thickness and in which items get one.
 */
package app.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider after each row (VERTICAL, 1) or column (HORIZONTAL, 0) of a list, drawn with the
 * drawable given by setDrawable (a 1 px grey line until then). setDrawLast(false) or drawLast = false leaves the last
 * item without one.
 */
open class DividerDecoration @JvmOverloads constructor(
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable = ColorDrawable(Color.LTGRAY)
    var drawLast = true
        /**
         * Renamed on the JVM because this property's setter would clash with the setDrawLast
         * method.
         */
        @JvmName("setDrawLastValue") set

    /** The divider's drawable (SelectionCommonDialog sets it as a property); null keeps the current one. */
    var drawable: Drawable?
        get() = divider
        @JvmName("setDividerDrawable") set(value) = setDrawable(value)

    fun setDrawable(drawable: Drawable?) {
        // Null keeps the previous drawable, so divider is never null.
        if (drawable != null) divider = drawable
    }

    fun setDrawLast(drawLast: Boolean) {
        this.drawLast = drawLast
    }

    private fun size(): Int {
        val intrinsic = if (orientation == RecyclerView.VERTICAL) divider.intrinsicHeight else divider.intrinsicWidth
        // Example: a drawable 3 px tall in a vertical list gives 3, while a size of 0 or -1 gives
        // 1.
        return if (intrinsic > 0) intrinsic else 1
    }

    private fun hasDivider(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no divider.
        if (position == RecyclerView.NO_POSITION) return false
        // Example: with 5 items, positions 0 to 3 always get one, and position 4 only when
        // drawLast is true.
        return drawLast || position < state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent, state)) {
            outRect.setEmpty()
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size())
        } else {
            outRect.set(0, 0, size(), 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent, state)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // The margin and translation are added so the line follows the child while it
                // animates.
                val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size())
            } else {
                val left = child.right + params.rightMargin + Math.round(child.translationX)
                divider.setBounds(left, parent.paddingTop, left + size(), parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
