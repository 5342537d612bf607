/*
 * Declares a step counter and calls that show users for a GroupType, with admins as well when a
 * new group is confirmed.
 */
package app.view.group

import callback.BaseView
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType

interface GroupTypeView : BaseView {

    fun setStepCount(count: Int)

    fun showMembersOfType(users: List<User>, type: GroupType)

    fun showNewGroupConfirm(users: List<User>, admins: List<User>, type: GroupType)
}
