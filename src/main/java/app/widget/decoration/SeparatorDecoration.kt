package app.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin line between the rows of a vertical list, inset by the row's start padding unless
 * enableExtendToEdge() makes it run the full width.
 */
open class SeparatorDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.LTGRAY }
    private var extendToEdge = false

    fun enableExtendToEdge() {
        extendToEdge = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position > 0) 1 else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            val left = if (extendToEdge) 0 else parent.paddingLeft + child.paddingLeft
            val top = child.top - 1f
            c.drawRect(left.toFloat(), top, parent.width.toFloat(), child.top.toFloat(), paint)
        }
    }
}
