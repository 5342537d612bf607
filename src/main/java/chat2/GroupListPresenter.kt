package chat2

import app.chat.ChatMessageRepository as ChatMessageUseCase
import app.chat.RoomInfoUseCase
import app.content.change.GroupMemberEvent
import app.content.change.NotificationInfo
import app.group.GroupArticleLoader2
import app.group.GroupUserChangeUseCase
import app.group.GroupUserUseCase
import app.usecase2.ChatRepository
import app.util.AppEnvironment
import appevent.UnreadCountEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.chat.MessageSentEvent
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import view.CMContainerView

/**
 * Presenter of the chat and group container (CMContainerFragment): it follows the user's groups,
 * the chat rooms' socket events and the unread counts, and reports them to the tabs through
 * CMContainerView.
 */
class GroupListPresenter {
    lateinit var groupUserUseCase: GroupUserUseCase
    internal lateinit var groupUserChangeUseCase: GroupUserChangeUseCase
    lateinit var chatMessageUseCase: ChatMessageUseCase
    lateinit var roomInfoUseCase: RoomInfoUseCase
    lateinit var roomUseCase: app.chat.RoomUseCase
    lateinit var chatRepository: ChatRepository
    lateinit var groupArticleLoader: GroupArticleLoader2

    private val disposables = CompositeDisposable()
    private var view: CMContainerView? = null
    private var pageChangeListener: ((Int) -> Unit)? = null

    /** Set once the container has built its pager; the event handlers wait for it. */
    var isVisible = false

    private val officeUserId: String
        get() = AppEnvironment.application.getLoginUser()?.officeUserId ?: ""

    fun attachView(view: CMContainerView) {
        this.view = view
    }

    fun release() {
        disposables.clear()
        view = null
        isVisible = false
    }

    fun setOnPageChangeListener(listener: (Int) -> Unit) {
        pageChangeListener = listener
    }

    fun onPageSelected(position: Int) {
        pageChangeListener?.invoke(position)
    }

    /** Without a signed-in user the container cannot show anything: the user is signed out. */
    fun observeLoginState() {
        if (AppEnvironment.application.getLoginUser() == null) {
            view?.logout(false)
        }
    }

    /** Each change of the user's groups goes to the container, which hands it to its tabs. */
    fun loadMyGroups() {
        groupUserChangeUseCase.observeGroupUserChanges(officeUserId, 3333)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                when (event) {
                    is GroupMemberEvent.Added -> view?.onGroupUserAdded(event.groupUser)
                    is GroupMemberEvent.Updated -> view?.onGroupUserUpdated(event.groupUser)
                    is GroupMemberEvent.Removed -> view?.onGroupUserRemoved(event.groupUser)
                    else -> loadGroupUserList(false)
                }
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Loads the handling groups (first from the cache when isRealm) and their red dot. */
    fun loadGroupUserList(isRealm: Boolean) {
        groupUserUseCase.getGroupUsers(officeUserId, isRealm)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (!response.isError) {
                    val handling = response.data.orEmpty().filter { it.type is GroupType.Handling }
                    view?.onHandlingGroupsLoaded(handling)
                    view?.setHandlingRedDot(handling.any { it.unseenCount > 0 })
                }
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** The outer-room tab shows a red dot while any chat message is unread. */
    fun loadChatCount() {
        chatRepository.getUnreadCount(officeUserId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.setOuterRoomRedDot(it > 0) }, { view?.showError(it) })
            .addTo(disposables)
    }

    /**
     * Each room event of the socket goes to the room list, with the room as RoomUseCase reads it: a room
     * joined or invited to is added, one left or deleted removed, any other change applied with its payload.
     */
    fun observeRoomEvents() {
        roomUseCase.loadSocketEvents()
            .filter { it.isRoomEvent() }
            .concatMap { roomUseCase.handleRoomEvent(it).onErrorResumeNext(io.reactivex.Observable.empty()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (event, room) ->
                if (room == null) return@subscribe
                when {
                    event.isAddedRoomEvent() -> view?.onRoomChanged(room)
                    event.isRemovedRoomEvent() -> view?.onRoomJoined(room)
                    else -> view?.onRoomPayload(room, event.getChangePayload(room))
                }
                // A message from another member is one more unseen in the room's row, until the room reads it
                if (event is MessageSentEvent && !event.isMyMessage() && !event.isSystemMessage())
                    org.greenrobot.eventbus.EventBus.getDefault().post(UnreadCountEvent(room.id ?: return@subscribe, 1, false))
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** A reconnected network reloads the groups, which may have changed meanwhile. */
    fun observeNetworkStatus() {
        AppEnvironment.application.observeNetworkState()
            .filter { it == "NETWORK_RECONNECTED" }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadGroupUserList(false) }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Once connected the unread chat count is read again. */
    fun observeConnectionState() {
        AppEnvironment.application.observeNetworkState()
            .filter { it == "NETWORK_IS_CONNECTED" || it == "NETWORK_RECONNECTED" }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadChatCount() }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Marks every article of the group seen. */
    fun markGroupSeen(groupId: String) {
        groupArticleLoader.groupArticleV2Repos.deleteArticle(groupId)
            .subscribe({}, { view?.showError(it) })
            .addTo(disposables)
    }

    fun openGroupUser(groupId: String?, articleId: String?, commentId: String?, groupUser: GroupUser) {
        if (groupId == null) return
        view?.openGroupArticleDetail(groupUser, articleId, commentId, null)
    }

    /** Opens the group's article list if the user still belongs to the group. */
    fun checkGroupMembership(groupUser: GroupUser, articleId: String?, notificationId: String?) {
        val groupId = groupUser.id ?: return
        groupUserUseCase.getMyGroupUser(groupId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (!response.isError && response.data != null) {
                    view?.openGroupArticleList(groupUser, articleId, null, notificationId)
                } else {
                    view?.showAlert(message = R.string.message_alert_user_not_ingroup)
                }
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Loads the group of a notification that the container has not cached. */
    fun requestGroupUserInfo(notification: NotificationInfo, onLoaded: (GroupUser) -> Unit) {
        val groupId = notification.groupId ?: return
        groupUserUseCase.fetchGroupUser(groupId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoaded(it) }, { view?.showError(it) })
            .addTo(disposables)
    }
}
