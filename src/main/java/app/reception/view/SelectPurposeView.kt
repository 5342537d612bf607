/*
 * View callback that receives the list of groups to show.
 */
package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.Group

interface SelectPurposeView : BaseView {
    fun showGroups(groups: ArrayList<Group>)
}
