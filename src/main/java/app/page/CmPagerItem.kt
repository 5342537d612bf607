/*
 * Builds a pager tab entry whose title is resolved from the fragment name. Two known fragment
 * names map to string resources, and the resolved string replaces any title passed in. For any
 * other name the constructor's title is kept, which may be null.
 */
package app.page

import android.content.res.Resources
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.chat.OuterRoomListFragment
import jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment

class CmPagerItem(
        fragmentName: String,
        val resources: Resources,
        title: String? = null,
        bundle: Bundle = Bundle()
    ) : BaseFragment2(
        fragmentName, bundle
) {

    var title: String? = title

    /**
     * Runs after the title property is initialised from the parameter, so a resolved resource
     * string overrides the passed title.
     */
    init {
        getTabTitleRes(fragmentName)?.let {
            this.title = resources.getString(it)
        }
    }

    companion object {
        /** Returns the tab title resource for the given fragment name, or null */
        fun getTabTitleRes(fragmentName: String): Int? = when(fragmentName) {
            // CM
            OuterRoomListFragment.NAME
                -> R.string.AP2003_TAB_TITLE
            HandlingGroupListFragment.getFragmentName()
                -> R.string.AP3000_C_LBL_17
            else -> null
        }
    }

}
