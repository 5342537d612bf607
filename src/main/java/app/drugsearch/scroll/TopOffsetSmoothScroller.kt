/*
 * Smooth-scrolls a RecyclerView so the target item's top lands offset pixels below the top of the
 * visible area, not flush with it.
 */
package app.drugsearch.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopOffsetSmoothScroller : LinearSmoothScroller {

    private val offset: Int

    /**
     * @param context Context
     * @param offset 画面上部からの余白
     */
    constructor(context: Context, offset: Int) : super(context) {
        this.offset = offset
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return super.calculateTimeForScrolling(dx)
    }

    // 対象ビューの先頭を、表示領域の先頭から offset だけ下げた位置に合わせる
    override fun calculateDtToFit(
        viewStart: Int, viewEnd: Int, boxStart: Int,
        boxEnd: Int, snapPreference: Int
    ): Int {
        // The snap preference and both end edges are ignored. Example: boxStart 0, offset 48 and
        // viewStart 300 give -252, which moves the view up until its top sits at 48.
        return boxStart + offset - viewStart
    }
}
