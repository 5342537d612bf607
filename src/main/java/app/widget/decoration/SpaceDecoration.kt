package app.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [space] px after each item along [orientation] (RecyclerView.VERTICAL = 1: below, HORIZONTAL = 0:
 * after); with [spaceAfterLast] false the last item gets none.
 */
open class SpaceDecoration @JvmOverloads constructor(
    private val orientation: Int,
    private val space: Int,
    private val spaceAfterLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    /** The same with the space in px as the dp converters give it. */
    @JvmOverloads
    constructor(orientation: Int, space: Float, spaceAfterLast: Boolean = true) :
        this(orientation, space.toInt(), spaceAfterLast)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == state.itemCount - 1
        val gap = if (position == RecyclerView.NO_POSITION || (last && !spaceAfterLast)) 0 else space
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, gap) else outRect.set(0, 0, gap, 0)
    }
}
