/*
 * Holds a child tab's fragment name and parent container name, and at construction picks its title
 * string resource from the parent.
 */
package jp.syvemex.app.domain.model

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.CMContainerFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment
import jp.syvemex.app.presentation.fragment.mr.MRContainerFragment
import app.page.CmPagerItem
import app.page.DrugSearchTabTitles
import app.page.MrPagerItem

data class ChildTabModel(
    val fragmentName: String,
    val parentName: String,
    var titleRes: Int? = null,
    var isPick: Boolean = false
) {
    init {
        // Runs on every construction, so any titleRes passed in is overwritten; a parent name
        // matching none of the four branches falls back to R.string.AP7000_C_LBL_4.
        titleRes = when {
            parentName == QuariNoFragment.NAME -> R.string.HOME
            // For MR, CM and drug search parents the title comes from the matching lookup keyed by
            // fragmentName.
            parentName == MRContainerFragment.NAME -> MrPagerItem.getTabTitleRes(fragmentName)
            parentName == CMContainerFragment.NAME -> CmPagerItem.getTabTitleRes(fragmentName)
            parentName == DrugSearchContainerFragment.NAME -> DrugSearchTabTitles.getTabTitleRes(fragmentName)
            else -> R.string.AP7000_C_LBL_4
        }
    }
}
