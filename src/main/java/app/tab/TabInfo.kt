/*
 * Builds a BaseFragment2 from a fragment name and a Bundle and carries a display title. For the
 * two chat tab fragment names, the title always comes from string resources, and otherwise the
 * title passed in is kept.
 */
package app.tab

import android.content.res.Resources
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.chat.ChatSeenTabFragment
import jp.syvemex.app.presentation.fragment.chat.ChatUnSeenTabFragment

import app.page.BaseFragment2

class TabInfo(
    fragmentName: String,
    val resources: Resources,
    title: String? = null,
    bundle: Bundle = Bundle()
) : BaseFragment2(fragmentName, bundle) {

    var title = title

    /**
     * Runs after the property initializer above, so a resource title overrides any title passed
     * in.
     */
    init {
        TabInfo.getTabTitleRes(fragmentName)?.let {
            this.title = resources.getString(it)
        }
    }

    companion object {

        /**
         * Returns null for any other name, which leaves the given title in place.
         */
        fun getTabTitleRes(fragmentName: String): Int? {
            return when (fragmentName) {
                ChatSeenTabFragment.fragmentName -> R.string.chat_seen_tab_title
                ChatUnSeenTabFragment.fragmentName -> R.string.chat_unseen_tab_title
                else -> null
            }
        }
    }
}
