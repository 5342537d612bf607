package app.widget.decoration

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of a list drawn over the list's top edge, pushed up
 * by the next section's header as it arrives. The list's adapter implements [Callbacks]: which
 * positions are headers, and how a header's view is made and bound.
 */
open class StickyHeaderDecoration<VH : StickyHeaderDecoration.HeaderViewHolder> : RecyclerView.ItemDecoration() {

    /** Holder of a header view drawn by the decoration. */
    open class HeaderViewHolder(val itemView: View?)

    interface Callbacks<VH : HeaderViewHolder> {
        fun createViewHolder(parent: RecyclerView, position: Int): VH

        fun bind(header: VH, position: Int) = bindHeader(header, position)

        fun bindHeader(header: VH, position: Int) = onBindHeaderViewHolder(header, position)

        fun onBindHeaderViewHolder(header: VH, position: Int) {}

        fun isHeader(itemPosition: Int): Boolean

        /** The position of the header of the section that holds [position], or -1 before any. */
        fun getHeaderPosition(position: Int): Int {
            var p = position
            while (p >= 0) {
                if (isHeader(p)) return p
                p--
            }
            return -1
        }
    }

    private var header: VH? = null
    private var headerPosition = RecyclerView.NO_POSITION

    /** The header currently drawn, and its adapter position (-1 when none). */
    val currentHeader: VH?
        get() = header

    val currentHeaderPosition: Int
        get() = headerPosition

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        @Suppress("UNCHECKED_CAST")
        val callbacks = parent.adapter as? Callbacks<VH> ?: return
        val top = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(top)
        if (topPosition == RecyclerView.NO_POSITION) return
        val position = callbacks.getHeaderPosition(topPosition)
        if (position < 0) {
            headerPosition = RecyclerView.NO_POSITION
            return
        }
        val holder = header ?: callbacks.createViewHolder(parent, position).also { header = it }
        val view = holder.itemView ?: return
        callbacks.bind(holder, position)
        headerPosition = position
        layOut(parent, view)

        // the next header pushes this one up as it reaches it
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition != RecyclerView.NO_POSITION && callbacks.isHeader(childPosition)) {
                if (child.top < view.height) offset = child.top - view.height
                break
            }
        }
        val save = c.save()
        c.translate(parent.paddingLeft.toFloat(), offset.toFloat())
        view.draw(c)
        c.restoreToCount(save)
    }

    private fun layOut(parent: RecyclerView, view: View) {
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val lp = view.layoutParams
        val heightSpec = if (lp != null && lp.height > 0) {
            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        }
        if (lp == null) view.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
