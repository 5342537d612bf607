/*
 * Builds an info tab entry whose title is resolved from the fragment name. The hospital info list
 * and home page notification list fragments map to string resources that override the given title,
 * and other names keep the constructor's title.
 */
package app.page

import android.content.res.Resources
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.common.HomePageNotificationListFragment
import jp.syvemex.app.presentation.fragment.common.HospitalInfoListFragment

class PageItem(
        fragmentName: String,
        val resources: Resources,
        title: String? = null,
        bundle: Bundle = Bundle()
    ) : BaseFragment2(
        fragmentName, bundle
) {

    var title: String? = title

    /**
     * Runs after the title initialiser, so a matching resource replaces the passed title.
     */
    init {
        getTabTitleRes(fragmentName)?.let {
            this.title = resources.getString(it)
        }
    }

    companion object {
        /** Returns the tab title resource for the given fragment name, or null */
        fun getTabTitleRes(fragmentName: String): Int? = when(fragmentName) {
            // Info
            HospitalInfoListFragment.getFragmentName()
                -> R.string.INFO_BY_HOSPITAL
            HomePageNotificationListFragment.getFragmentName()
                -> R.string.HOME_PAGE_NOTIFICATION
            else -> null
        }
    }

}
