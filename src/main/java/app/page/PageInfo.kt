/*
 * Builds a tab entry whose title is chosen by tab position rather than fragment name: index 0
 * gives COMMON_ALL, index 1 gives COMMON_UNREAD, and its pixel width is measured with the given
 * Paint. Any other index keeps the passed title and width.
 */
package app.page

import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import jp.syvemex.app.R

class PageInfo(
        var index : Int,
        fragmentName: String,
        val resources: Resources,
        val paint: Paint,
        title: String? = null,
        tabTitleWidth: Float? = null,
        bundle: Bundle = Bundle()
    ) : BaseFragment2(
        fragmentName, bundle
) {

    var title: String? = title
    var tabTitleWidth: Float? = tabTitleWidth

    /**
     * The title is resolved once at construction, so later changes to index do not update title or
     * tabTitleWidth.
     */
    init {
        getTabTitleRes(index)?.let {
            this.title = resources.getString(it)
            measureTitleWidth(paint)
        }
    }

    private fun measureTitleWidth(paint: Paint) {
        tabTitleWidth = paint.measureText(title)
    }

    companion object {
        /** Returns the tab title resource for the given tab index, or null */
        fun getTabTitleRes(index: Int): Int? = when(index) {
            0
                -> R.string.COMMON_ALL
            1
                -> R.string.COMMON_UNREAD
            else -> null
        }
    }

}
