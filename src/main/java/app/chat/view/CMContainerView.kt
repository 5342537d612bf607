/*
 * View contract for a container screen that a presenter drives: it toggles search and invite,
 * selects a tab by index, and receives Room or GroupUser values to open chats, profiles, settings
 * and article screens.
 */
package app.chat.view

import callback.BaseView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.group.GroupUser

interface CMContainerView : BaseView {
    fun setSearchEnabled(enabled: Boolean)
    fun showTabIndex(index: Int)
    fun openRoomChat(room: Room)
    fun openUserProfile(user: GroupUser)
    fun inviteUser(user: GroupUser)
    fun openRoomWithTitle(room: Room, title: String)
    fun removeUser(user: GroupUser)
    fun setInviteEnabled(enabled: Boolean)
    fun showUserList(users: List<GroupUser>)
    /**
     * The filters default to null, so callers may pass only the user; implementations inherit
     * these defaults and cannot declare their own.
     */
    fun goToArticleListScreen(user: GroupUser, categoryId: String? = null, filterType: String? = null, sortOrder: String? = null)
    fun openRoomSettings(room: Room)
    fun goToArticleDetailScreen(user: GroupUser, articleId: String, categoryId: String? = null, highlightedKeywords: kotlin.collections.ArrayList<String>? = null)
}
