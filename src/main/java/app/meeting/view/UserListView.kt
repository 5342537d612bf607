/*
 * Declares, for a BaseView implementer, showing a User list, its count, an empty state and a
 * message by resource id.
 */
package app.meeting.view

import callback.BaseView
import jp.syvemex.app.domain.model.User

interface UserListView: BaseView {
    fun showUsers(users: List<User>)
    fun setEmptyVisible(visible: Boolean)
    fun showMessageRes(messageRes: Int)
    fun showUserCount(count: Int)
}
