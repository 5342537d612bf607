/*
 * Builds a drug search tab entry whose title comes from the fragment name. DrugSearchFragment and
 * ReactionSearchFragment map to string resources that replace the given title, and any other name
 * keeps the constructor's title, possibly null.
 */
package app.page

import android.content.res.Resources
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.ReactionSearchFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment

class DrugSearchTabTitles(
        fragmentName: String,
        val resources: Resources,
        title: String? = null,
        bundle: Bundle = Bundle()
    ) : BaseFragment2(
        fragmentName, bundle
) {

    var title: String? = title

    /**
     * Runs after the title initialiser, so the resource string wins when one is found.
     */
    init {
        getTabTitleRes(fragmentName)?.let {
            this.title = resources.getString(it)
        }
    }

    companion object {
        /** Returns the tab title resource for the given fragment name, or null */
        fun getTabTitleRes(fragmentName: String): Int? = when(fragmentName) {
            DrugSearchFragment.NAME
                -> R.string.DRUG_SEARCH_TAB_0
            ReactionSearchFragment.NAME
                -> R.string.DRUG_SEARCH_TAB_3
            else -> null
        }
    }

}
