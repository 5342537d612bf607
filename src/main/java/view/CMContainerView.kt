package view

import callback.BaseView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.group.GroupUser

/**
 * The chat and group container screen (CMContainerFragment) as its presenter, chat2.GroupListPresenter,
 * sees it: room and group user changes, the handling groups, the tab red dots and the article screens.
 * Written from CMContainerFragment's overrides.
 */
interface CMContainerView : BaseView {
    /** Moves the pager to the given page. */
    fun call(pageIndex: Int)
    fun onRoomChanged(room: Room)
    fun onRoomPayload(room: Room, payload: String)
    fun onRoomJoined(room: Room)
    fun onGroupUserUpdated(groupUser: GroupUser)
    fun onGroupUserRemoved(groupUser: GroupUser)
    fun onGroupUserAdded(groupUser: GroupUser)
    fun onHandlingGroupsLoaded(listHandlingGroup: List<GroupUser>)
    fun openGroupArticleList(groupUser: GroupUser, parendId: String? = null, senderId: String? = null, senderName: String? = null)
    fun openGroupArticleDetail(groupUser: GroupUser, articleId: String?, senderId: String?, uriImages: ArrayList<String?>?)
    fun setHandlingRedDot(shouldShow: Boolean)
    fun setOuterRoomRedDot(shouldShow: Boolean)
}
