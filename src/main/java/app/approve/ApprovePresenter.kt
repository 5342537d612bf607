/*
 * Connects a ChatView to approval-post data from ChatRepository and to download URLs from
 * CalendarEventLoader. Each load method builds an RxJava chain that subscribes on the io scheduler
 * and delivers on the Android main thread. Most chains show the progress dialog while they run,
 * then pass either the result or the error to the view. Every subscription goes into one
 * CompositeDisposable. Callers must set both use cases and call attachView before loading, and
 * call dispose at the end. The adapter click callbacks mostly pass their values straight to the
 * view, but item clicks first check membership.
 */
package app.approve

import app.group.adapter.MrAcceptAdapter
import app.message.ChatItem
import app.model3.ApprovalFilter
import app.model3.PostType
import app.calendar3.CalendarEventLoader
import app.usecase2.ChatRepository
import app.util.AppEnvironment
import app.view.group.ChatView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addDisposable as addTo
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.common.Attachment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ApprovePresenter : MrAcceptAdapter.Interactor {

    /**
     * Both lateinit properties must be assigned before any load method runs. Otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var approveUseCase: ChatRepository
    lateinit var eventDetailUC: CalendarEventLoader


    private var view: ChatView? = null
    /**
     * Becomes true only when loadApproveList or loadApproveRequests succeeds, and nothing resets
     * it. loadRequestsByIds does nothing until it is true.
     */
    private var loaded = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * The Member is built on first access and then kept for the presenter's lifetime. The !!
     * throws NullPointerException if currentUser() returns null at that moment.
     */
    val member: Member by lazy {
        Member(AppEnvironment.instance.application.currentUser()!!)
    }

    companion object {}

    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * The status, approve flag and reject comment are sent to the use case. After success they go
     * back to the view with position and the emitted requestType, so the view can send the
     * matching chat message for that row.
     */
    fun updateApprovePost(
        approvePostId: String,
        status: String,
        approve: Boolean,
        rejectComment: String,
        position: Int,
        note: String?
    ) {
        addTo(
            approveUseCase.submitApproveStatus(
                approvePostId,
                status,
                approve,
                rejectComment,
                note
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This sits below subscribeOn, so it runs on the thread that calls this
                    // method, when the subscription starts.
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    // doFinally runs on success, on error and on disposal, so the dialog is hidden
                    // even when dispose cancels the request.
                    view?.showProgressDialog(false)
                }
                .subscribe(
                    { requestType->
                        view?.sendChatMessage(status, position, approve, requestType, rejectComment)
                    },
                    {
                        view?.handleError(it)
                    }
                ), compositeDisposable
        )
    }

    /**
     * Clearing view first makes any late callback a no-op. A disposed CompositeDisposable disposes
     * anything added to it later at once, so this presenter cannot load again after this call.
     */
    fun dispose() {
        this.view = null
        compositeDisposable.dispose()
    }

    /**
     * zip pairs the n-th item of the posts stream with the n-th item of the list stream. It emits
     * only as many pairs as the shorter stream has items, and an error from either source fails
     * the whole chain. The filter is fixed to APPROVE_REQUEST.
     */
    fun loadApproveList(isFirst: Boolean, isRefresh: Boolean, officeUserId: String, page: Int, limit: Int, keyword: String?) {
        addTo(
            Observable.zip(
                approveUseCase.fetchApprovePosts(isFirst, isRefresh,officeUserId, page, limit, ApprovalFilter.APPROVE_REQUEST, keyword),
                approveUseCase.fetchApproveList(),
                { t1, t2 ->
                    return@zip Pair(t1, t2)
                }
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    view?.showProgressDialog(false)
                }
                .subscribe(
                    { datas ->
                        loaded = true
                        view?.showMessagesWithRequest(datas.first.copyList(), datas.second)
                    },
                    {
                        view?.handleError(it)
                    }
                ), compositeDisposable
        )
    }

    /**
     * Same posts request as loadApproveList, but with a filter chosen by the caller and without
     * the second list.
     */
    fun loadApproveRequests(isFirst: Boolean, isRefresh: Boolean, officeUserId: String, page: Int, limit: Int, requestType: ApprovalFilter, keyword: String?) {
        addTo(
            approveUseCase.fetchApprovePosts(isFirst, isRefresh, officeUserId, page, limit, requestType, keyword).subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    view?.showProgressDialog(false)
                }
                .subscribe(
                    {
                        loaded = true
                        view?.showMessages(it)
                    },
                    {
                        view?.handleError(it)
                    }
                ), compositeDisposable
        )
    }

    /**
     * A null officeUserId is sent as an empty string.
     */
    fun loadApproveStaffList() {
        // This chain has no progress dialog, unlike the other loads.
        addTo(
            approveUseCase.fetchUserInfo(member.userData.officeUserId ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showRequest(it)
                }, {
                    view?.handleError(it)
                })
            , compositeDisposable
        )
    }

    /**
     * The emitted value goes to the view with id. A null id becomes an empty string.
     */
    fun loadEventDetail(path: String, id: String?) {
        addTo(
            eventDetailUC.getDownloadUrl(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    view?.showProgressDialog(false)
                }
                .subscribe(
                    {
                        view?.showNameWithId(it, id ?: "")
                    },
                    {
                        view?.handleError(it)
                    }),
            compositeDisposable
        )
    }

    fun attachView(view: ChatView) {
        this.view = view
    }

    /**
     * Nothing happens if no view is attached, the network is down, no list load has succeeded yet,
     * or the list is empty. Otherwise each id gets its own requestApproval call on io, running
     * concurrently. toList then waits for all of them, so for ids ["a","b"] two calls are made
     * before the single result arrives.
     */
    fun loadRequestsByIds(listRequestId: ArrayList<String>) {
        view?.takeIf { it.isNetworkAvailable() }?.apply {
            if (loaded && !listRequestId.isEmpty()) addTo(
                Observable.fromIterable(listRequestId)
                    .flatMap {
                        approveUseCase.requestApproval(member.userData.officeUserId ?: "", it)
                            .subscribeOn(Schedulers.io())
                    }
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    // results are not used and errors are ignored
                    .subscribe { _, _ -> },
                compositeDisposable
            )
        }
    }

    /**
     * With no view attached, this and the other pass-through callbacks do nothing.
     */
    override fun onAttachmentClick(attachment: Attachment) {
        view?.showAttachment(attachment)
    }

    override fun onLinkClick(approvePostId: String) {
        view?.showChatTitle(approvePostId)
    }

    override fun onAcceptClick(likeCount: Int) {
        view?.setLikeCount(likeCount)
    }

    override fun onTagsClick(toOfficeIds: List<String>) {
        view?.showTags(toOfficeIds)
    }

    override fun onDeleteClick(typingCount: Int) {
        view?.setTypingCount(typingCount)
    }

    /**
     * content.type is compared to each PostType's toString(). A type that matches no branch does
     * nothing. Message types check room membership, and all other listed types check group
     * membership. If the matching nested object is null, an empty id is passed on.
     */
    override fun onItemClick(content: ChatItem) {
        when (content.type) {
            PostType.MESSAGE_TYPE.toString() -> {
                openRoomChat(content.officeUserId ?: "", content.message?.roomId ?: "", content)
            }
            PostType.SCHEDULE_MESSAGE_TYPE.toString() -> {
                openRoomChat(content.officeUserId ?: "", content.scheduleMessage?.roomId ?: "", content)
            }
            PostType.SURVEY_TYPE.toString() -> {
                openSurveyChat(content.survey?.groupId ?: "", content)
            }
            PostType.SCHEDULE_SURVEY_TYPE.toString() -> {
                openSurveyChat(content.scheduleSurvey?.groupId ?: "", content)
            }
            PostType.ARTICLE_TYPE.toString() -> {
                openSurveyChat(content.article?.groupId ?: "", content)
            }
            PostType.SCHEDULE_ARTICLE_TYPE.toString() -> {
                openSurveyChat(content.scheduleArticle?.groupId ?: "", content)
            }
            PostType.COMMENT_TYPE.toString() -> {
                openSurveyChat(content.comment?.groupId ?: "", content)
            }
            PostType.SCHEDULE_COMMENT_TYPE.toString() -> {
                openSurveyChat(content.scheduleComment?.groupId ?: "", content)
            }
        }
    }

    override fun onEditClick(position: Int) {
        view?.setScrollPosition(position)
    }

    override fun onRemoveClick(pendingCount: Int) {
        view?.setPendingCount(pendingCount)
    }

    override fun onDetailClick(readCount: Int) {
        view?.setReadCount(readCount)
    }

    /**
     * The fetched value only chooses the branch. The view receives the unreadCount argument, not
     * the fetched count.
     */
    fun loadPostStatus(unreadCount: Int, officeUserId: String) {
        addTo(
            approveUseCase.getUnreadCount(officeUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    view?.showProgressDialog(false)
                }
                .subscribe({
                    // If the use case emits 6, the chat is refreshed. Any other value, such as 5,
                    // or null, sets the unread count to the caller's number instead.
                    if (it == null || it != 6) view?.setUnreadCount(unreadCount) else view?.refreshChat()
                }, {
                    view?.handleError(it)
                })
            , compositeDisposable
        )
    }

    /**
     * isMemberOf emits a Boolean. True shows the item, and false shows the room-not-exist title
     * from resources.
     */
    private fun openRoomChat(officeUserId: String, roomId: String, content: ChatItem) {
        addTo(
            approveUseCase.isMemberOf(officeUserId, roomId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view?.showProgressDialog(true)
                    }
                    .doFinally {
                        view?.showProgressDialog(false)
                    }
                    .subscribe({
                        if (it) view?.showMessage(content)
                        else view?.showStatus(AppEnvironment.instance.getString2(R.string.AP8101_TITLE_ROOM_NOT_EXIST))
                    }, {
                        view?.handleError(it)
                    }),
            compositeDisposable
        )
    }

    /**
     * Works like openRoomChat but checks group membership and shows the group-not-exist title when
     * the check emits false.
     */
    private fun openSurveyChat(groupId: String, content: ChatItem) {
        addTo(
            approveUseCase.isGroupMember(groupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view?.showProgressDialog(true)
                    }
                    .doFinally {
                        view?.showProgressDialog(false)
                    }
                    .subscribe({
                        if (it) view?.showMessage(content)
                        else view?.showStatus(AppEnvironment.instance.getString2(R.string.AP8101_TITLE_GROUP_NOT_EXIST))
                    }, {
                        view?.handleError(it)
                    }),
            compositeDisposable
        )
    }
}
