/*
 * Declares how a screen reflects member handling: a HandlingMrGroupModel, an authority change with
 * a hand-over flag, a removal result, and viewer or reviewer status.
 */
package app.view.group

import callback.BaseView
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel

interface GroupUserHandlingView : BaseView {
    fun showHandlingMrGroup(groupUser: HandlingMrGroupModel)
    fun setMemberAuthority(groupUser: GroupUser, isHandsOver: Boolean)
    fun showRemoveMemberResult(groupUser: GroupUser)
    fun updateMemberStatus(groupUser:GroupUser, isUpdateViewer:Boolean, isReviewer:Boolean)
}
