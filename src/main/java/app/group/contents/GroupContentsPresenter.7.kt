package app.group.contents

import app.util.App

import app.chat.attachment.AttachmentUseCase
import app.chat.attachment.GroupSettingUseCase

import app.group.adapter.ContentsAdapter

import com.google.firebase.analytics.FirebaseAnalytics
import app.group.ArticleRepository
import app.group.AttachmentRepository
import app.group.AttachmentService
import app.group.AnswerService
import app.group.ChoiceUseCase
import app.group.ConfigProvider
import app.group.ContentActionUseCase
import app.group.ContentsService
import app.group.ContentsStore
import app.group.FavoriteContentUseCase
import app.group.GetAndListenSurveyUseCase
import app.group.GetArticleCommonInfoUseCase
import app.group.GetAttachmentUseCase
import app.group.GroupRepository
import app.group.RecommendUseCase

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.common.extension.autoDispose
import jp.syvemex.app.common.extension.limitDisplayUsers
import jp.syvemex.app.common.extension.toUsersDisplay
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents

import callback.ContentsView

import app.usecase2.ApproveUseCase
import app.usecase2.UploadFilesUseCase

import z7.b_2

abstract class GroupContentsPresenter<T : ContentsView> : ContentsAdapter.Interactor {

    companion object

    @Inject
    lateinit var getArticleCommonInfoUseCase: GetArticleCommonInfoUseCase

    @Inject
    lateinit var groupRepository: GroupRepository

    @Inject
    lateinit var groupSettingUseCase: GroupSettingUseCase

    @Inject
    lateinit var approveUseCase: ApproveUseCase

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var view: T? = null

    private var answerSubject: v8.b_2<RecommendUseCase.Option>? = null

    @Inject
    lateinit var getAttachmentUseCase: GetAttachmentUseCase
    @Inject
    lateinit var articleReadUseCase: ContentsService
    @Inject
    lateinit var confirmedContentsUseCase: ContentsService
    @Inject
    lateinit var favoriteContentUseCase: FavoriteContentUseCase
    @Inject
    lateinit var attachmentRepository: AttachmentRepository
    @Inject
    lateinit var articleRepository: ArticleRepository
    @Inject
    lateinit var contentsStore: ContentsStore
    @Inject
    lateinit var attachmentService: AttachmentService
    @Inject
    lateinit var getRecommendUseCase: RecommendUseCase
    @Inject
    lateinit var getAndListenSurveyUseCase: GetAndListenSurveyUseCase
    @Inject
    lateinit var configProvider: ConfigProvider
    @Inject
    lateinit var answerService: AnswerService
    @Inject
    lateinit var contentActionUseCase: ContentActionUseCase

    @Inject
    lateinit var choiceUseCase: ChoiceUseCase

    @Inject
    lateinit var contentsService: ContentsService

    @Inject
    lateinit var uploadFilesUseCase: UploadFilesUseCase

    @Inject
    lateinit var attachmentUseCase: AttachmentUseCase

    var autoRefresh = true

    private val contentsDisposables = b_2()
    private val contributorDisposables = b_2()
    private val actionDisposables = b_2()
    private val attachmentDisposables = b_2()
    private val commentDisposables = b_2()
    private val articleDisposables = b_2()

    protected var hasMore = true

    val contentsList = ArrayList<Contents>()

    private val pendingOperations = ArrayList<RecommendUseCase.Operation>()

    private val multiOptions = ArrayList<RecommendUseCase.Option>()

    fun acceptPending(contentId: String?) {
        contentId?.let { id ->
            groupUserInfoUseCase.getGroupUserInfo(id)
                .I0(App.computationScheduler)
                .n0(y7.b_2.c())
                .N { onGroupUserInfoSubscribe(it) }
                .G { onGroupUserInfoFinally() }
                .E0({ onGroupUserInfoLoaded(id, it) }, { onGroupUserInfoError(it) })
                .autoDispose(actionDisposables)
        }
    }

    /**
     * Only the contents, contributor and action containers are cleared here. The attachment,
     * comment and article containers are left as they are. The view is dropped last, so callbacks
     * that are still pending see a null view.
     */
    open fun detachView() {
        contentsDisposables.e()
        contributorDisposables.e()
        actionDisposables.e()
        view = null
    }

    open fun onRefresh() {}

    // Schedules the next refresh at the coming full or half hour.
    protected open fun scheduleNextHalfHour() {
        val now = Calendar.getInstance()
        val minute = now[Calendar.MINUTE]
        // At exactly 30 minutes past, the delay is 0 rather than 30 minutes. For 10 past the delay
        // is 20 × 60000 = 1,200,000 ms, and for 45 past it is 15 × 60000 = 900,000 ms. Seconds are
        // ignored, so the timer can fire up to a minute before the boundary.
        val delay = if (minute > 30) (60 - minute) * 60000 else (30 - minute) * 60000

        view?.setRefreshTimer(delay)
    }

    /**
     * The index i is only a hint. It is returned when it is in range and still holds contentId;
     * otherwise the list is scanned for the first matching id, and -1 is returned if there is
     * none. This keeps adapter positions usable after the list has shifted.
     */
    protected fun findContentIndex(i: Int, contentId: String): Int {
        if (i < 0 || i >= contentsList.size || contentsList[i].id != contentId) {
            var j = 0
            for (i2 in contentsList) {
                if (i2.id == contentId) {
                    return j
                }
                j++
            }
            return -1
        }
        return i
    }

    open fun loadGroup(groupId: String) {

        // Clears the badge key for any group before its unread count is loaded.
        App.application.setBadgeKey("")

        groupRepository.getUnreadCount(groupId).I0(u8.a_2.c())
            .n0(y7.b_2.c())
            .E0({ applyUnreadCount(it) }, { logUnreadCountError(it) })
            .autoDispose(contributorDisposables)
    }

    fun loadArticleCommonInfo(article: Article?) {
        article?.id?.let { id ->
            getArticleCommonInfoUseCase.getCommonInfo(id).m(applySchedulers())
                .E0({ onArticleCommonInfoLoaded(id, it) }, { onArticleCommonInfoError(it) })
                .autoDispose(actionDisposables)
        }
    }

    fun acceptCommonRefresh() {

        // The attachment and comment containers are added into actionDisposables, so clearing it
        // in detachView also reaches their work.
        actionDisposables.c(attachmentDisposables)
        actionDisposables.c(commentDisposables)

        // Pending operations and multi-select options are each mapped and then zipped pairwise, so
        // the output stops at the length of the shorter source.
        w7.q_2.Z0(
            w7.q_2.h0(pendingOperations)
                .W { mapOptionPackages(it) },
            w7.q_2.h0(multiOptions)
                .W { mapListPackage(it) }
        ) { t1, t2 -> zipChoices(t1, t2) }
            .I0(u8.a_2.c())
            .n0(y7.b_2.c())
            .G { notifyLoaded() }
            .E0({ applyChoices(it) }, { logCommonRefreshError(it) })
            .autoDispose(actionDisposables)
    }

    open fun updateGroup(position: Int, group: Group) {
    }

    fun setGroupFlag(flag: Boolean) {
        val group = getGroup()!!

        groupFlagUseCase.updateFlag(getOfficeUserId(), group.id.toString(), flag)
            .I0(u8.a_2.c())
            .n0(y7.b_2.c())
            .E0({ onGroupFlagUpdated(it) }, { onGroupFlagError(it) })
            .autoDispose(actionDisposables)
    }

    fun reloadArticle(article: Article?) {
        val groupId = article?.groupId
        if (article?.id != null) {
            // Drops a pending to-users request for this article before it is reloaded.
            if (contentsService.isLoading(article.id!!)) {
                contentsService.removeLoading(article.id!!)
            }
            getArticleCommonInfoUseCase.getArticle(article, groupId)
                .I0(App.computationScheduler)
                .n0(y7.b_2.c())
                .E0({ onArticleReloaded(it) }, { logArticleReloadError(it) })
                .autoDispose(actionDisposables)
        }
    }

    override fun loadToUsers(contentId: String, listToUser: List<User>, position: Int) {
        // A request already in flight for this content is not started a second time.
        if (contentsService.isLoading(contentId))
            return

        // The `!!` throws if any selected user has no officeUserId, so every entry in listToUser
        // must carry one.
        val ids = Array(listToUser.size) { listToUser[it].officeUserId!! }
        contentsService.getUsersByIds("RLM_GROUP", ids, true)
            .n0(App.ioScheduler)
            .N { onToUsersSubscribe(contentId, it) }
            .G { onToUsersFinally(contentId) }
            .T { isSuccessResponse(it) }
            .D { t1, t2 -> areUserListsEqual(t1, t2) }
            .n0(y7.b_2.c())
            .E0({ updateToUsersDisplay(position, contentId, it) }, { logToUsersError(it) })
            .autoDispose(contributorDisposables)
    }

    protected fun <T : Contents> removeUnknownContributors(listArticle: ArrayList<T>) {

        // Iterating from the end keeps the indices of items not yet visited stable while removeAt
        // shifts the tail.
        for (i in listArticle.lastIndex downTo 0) {
            if (listArticle[i].contributorUser?.officeUserId == null) listArticle.removeAt(i)
        }

    }

    fun deleteComment(groupId: String, articleId: String, commentId: String) {
        choiceUseCase.deleteComment(groupId, articleId, commentId).m(applySchedulers())
            .E0({ onCommentDeleted(it) }, { onCommentDeleteError(it) })
            .autoDispose(actionDisposables)
    }

    override fun onConfirmedCountClick(position: Int, flag: Boolean?) {
        if (view?.isNetworkAvailable() == true) {
            if (position >= 0 && position < contentsList.size) {
                val contents = contentsList[position]
                // getGroup(position) returns null when the row has no group, and the click is
                // ignored in that case.
                val group = getGroup(position) ?: return

                // Anonymous surveys (version 2 and later) hide the creator from other users.
                var isAnonymous = false
                if (contents is Article) {
                    val survey = contents.survey
                    // A survey with no version counts as version 1, so only version 2 and later
                    // can be anonymous. The viewer's own survey is never shown as anonymous to
                    // them.
                    if (survey != null && survey.anonymousCreatorFlag && (contents.survey?.version ?: 1) > 1) {
                        isAnonymous = contents.contributorUser?.officeUserId != getOfficeUserId()
                    }
                }
                // The confirmed-users list opens only when more than one user has confirmed.
                if (contents.confirmedCount > 1 && group.id != null) {
                    view?.showConfirmedUsers(
                        group.id!!, group.type, contents.id!!,
                        contents.contributorUser?.officeUserId, 1, null, isAnonymous
                    )
                }
            }
            return
        }
        view?.showDialogNoInternet()
    }

    override fun onContentsAction(position: Int, value: String?) {}

    open val currentArticle: Article?
        get() = null

    fun postContents(
        text: String, textFormatted: String, selectedToUser: List<User>,
        selectedAttachment: List<Attachment>, contentFlag: Boolean,
        questionnaireText: String?, sendUserOnly: Boolean
    ) {

        val groupId = getGroup()?.id
        val parentArticleId = currentArticle?.id

        // Without a group nothing is built or posted.
        if (groupId == null) {
            return
        }
        // contentFlag selects an Article, for a new post, or a Comment, for a reply under
        // currentArticle.
        val contents = if (contentFlag) Article() else Comment()
        contents.contributorUser = currentMember.userData
        contents.text = text
        contents.textFormatted = textFormatted
        contents.created = Date()
        // The attachment list is copied so that later changes to the caller's selection do not
        // alter the pending post.
        contents.attachments = ArrayList<Attachment>(selectedAttachment)
        contents.toUserCount = selectedToUser.size
        // Only the first 10 recipients go into the display text, while toUserCount keeps the full
        // number.
        contents.toUsersDisplay = selectedToUser.limitDisplayUsers(10).toUsersDisplay()

        // The contents are saved locally on the io scheduler before they are posted. When the post
        // fails, the failure handler receives the saved contents so it can be handled. itemCreated
        // then runs on the main scheduler.
        w7.q_2.z { saveContents(contents, groupId) }
            .I0(App.ioScheduler)
            .W { postSavedContents(it, contents, groupId, parentArticleId, selectedToUser, questionnaireText, sendUserOnly) }
            .p0 { onPostContentsFailed(questionnaireText, selectedToUser, groupId, parentArticleId, contents, it) }
            .n0(App.mainScheduler)
            .W { itemCreated(it) }
            .n0(y7.b_2.c())
            .N { onPostContentsSubscribe(it) }
            .G { onPostContentsFinally(questionnaireText) }
            .E0({ onContentsPosted(sendUserOnly, questionnaireText, it) }, { onPostContentsError(questionnaireText, it) })
            .autoDispose(actionDisposables)
    }

    override fun onContentsSelected(position: Int) {}

    override fun loadFirstConfirmedUser(contentId: String, firstConfirmedOfficeUserId: String, position: Int) {
        // A request already in flight for this content is not started a second time, as in
        // loadToUsers.
        if (confirmedContentsUseCase.isLoading(contentId)) {
            return
        }
        confirmedContentsUseCase.getUser("RLM_GROUP", firstConfirmedOfficeUserId)
            .N { onFirstConfirmedSubscribe(contentId, it) }
            .G { onFirstConfirmedFinally(contentId) }
            .T { isFirstConfirmedSuccess(it) }
            .D { t1, t2 -> isSameFirstConfirmed(t1, t2) }
            .n0(y7.b_2.c())
            .E0({ updateFirstConfirmedUser(position, contentId, it) }, { logFirstConfirmedError(it) })
            .autoDispose(contributorDisposables)
    }

    /**
     * A null list or attachments without a fileId are skipped. The delete calls return results
     * that are not subscribed or kept here.
     */
    protected fun deleteAttachments(groupId: String, list: List<Attachment>?) {
        if (list != null) {
            for (attachment in list) {
                val fileId = attachment.fileId
                if (fileId != null) {
                    choiceUseCase.deleteFile(groupId, fileId)
                }
            }
        }
    }

    protected fun observeGroupInfo(flag: Boolean) {
        // The polling argument is 3333 ms.
        groupInfoUseCase.observe(getOfficeUserId(), flag, 3333L)
            .n0(App.ioScheduler)
            .T { isGroupInfoSuccess(it) }
            .i0 { toGroupInfoPair(it) }
            .n0(y7.b_2.c())
            .E0({ applyGroupInfo(it) }, { logGroupInfoError(it) })
            .autoDispose(actionDisposables)
    }

    /**
     * This only builds the stream; the caller must subscribe, and must also choose the observing
     * scheduler.
     */
    protected fun loadUsers(listOfficeUserId: List<String>): w7.q_2<List<User>> {
        return articleReadUseCase.getUsers("RLM_GROUP", listOfficeUserId)
            .n0(App.ioScheduler)
            .i0 { toUserList(it) }
    }
}
