/*
 * Describes a parent tab by its fragment name and child tabs, and chooses its title string
 * resource from that name.
 */
package jp.syvemex.app.domain.model

import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.CMContainerFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment
import jp.syvemex.app.presentation.fragment.mr.MRContainerFragment

data class ParentTabModel(
    val fragmentName: String,
    val listChilds: ArrayList<ChildTabModel> = arrayListOf(),
    var titleRes: Int? = null
) {
    /**
     * Runs after the constructor assigns fields, so any titleRes passed in is always overwritten.
     * Each of the four known fragment names maps to its own label, and every other name gets
     * AP7000_C_LBL_4.
     */
    init {
        if (fragmentName == QuariNoFragment.NAME) {
            titleRes = R.string.HOME
        } else if (fragmentName == MRContainerFragment.NAME) {
            titleRes = R.string.AP7000_C_LBL_1
        } else if (fragmentName == DrugSearchContainerFragment.NAME) {
            titleRes = R.string.AP7000_C_LBL_3
        } else if (fragmentName == CMContainerFragment.NAME) {
            titleRes = R.string.AP7000_C_LBL_2
        }
        else {
            titleRes = R.string.AP7000_C_LBL_4
        }
    }
}
