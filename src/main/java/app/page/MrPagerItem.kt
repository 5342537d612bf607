/*
 * Builds a tab entry for one of four fragments, resolving its title from a string resource by
 * fragment name. It also measures that title's pixel width with the given Paint, which suits tabs
 * sized to their text. For unknown names both the title and the width stay as passed to the
 * constructor.
 */
package app.page

import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingListFragment
import jp.syvemex.app.presentation.fragment.mr.PastMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrFragment

class MrPagerItem(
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
     * Width is measured only when a resource title resolves, and only after title is set, so
     * measureText sees the new string.
     */
    init {
        getTabTitleRes(fragmentName)?.let {
            this.title = resources.getString(it)
            measureTitleWidth(paint)
        }
    }

    /**
     * Stores the width of the current title as drawn by paint. It is called only once title is
     * non-null.
     */
    private fun measureTitleWidth(paint: Paint) {
        tabTitleWidth = paint.measureText(title)
    }

    companion object {
        /** Returns the tab title resource for the given fragment name, or null */
        fun getTabTitleRes(fragmentName: String): Int? = when(fragmentName) {
            // MR
            ListWebLectureFragment.NAME
                -> R.string.WL_TAB_TITLE
            MeetingListFragment.NAME
                -> R.string.AP1001_TAB_TITLE
            SearchMrFragment.NAME
                -> R.string.AP1002_TAB_TITLE
            PastMeetingFragment.NAME
                -> R.string.AP1027_TAB_TITLE
            else -> null
        }
    }

}
