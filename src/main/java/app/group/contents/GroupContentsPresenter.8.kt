package app.group.contents

import app.group.adapter.GroupContentAdapter
import androidx.annotation.CallSuper
import callback.GroupContentView
import app.scan.Contact
import app.chat.attachment.GroupMembersUseCase
import app.chat.attachment.MeetingUrlInteractor
import java.util.Date
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.copyToPrimaryClipboard
import jp.syvemex.app.domain.model.group.Answered
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import app.message.FavoriteStatePackage
import app.message.SeenContentPackage
import app.usecase2.ChatRepository
import app.content.change.GroupInfoResult
import app.content.change.RetryContent
import app.group.AnsweredUseCase
import app.group.ArticleCommentUseCase
import app.group.ArticleUsersRepository
import app.group.CommentRepository
import app.group.FavoriteContentUseCase
import app.group.FavoriteContentsUseCase
import app.group.GroupDetailUseCase2
import app.group.GroupFetcher
import app.group.GroupMemberCountUseCase
import app.group.GroupUserRepository
import usecase.LatestCommentUseCase
import usecase.ListenGroupUseCase
import usecase.ListenScheduleUseCase
import app.group.OfflineQueue
import app.group.SeenStateManager
import app.util.AppEnvironment
import app.util.DeepLinks
import util.logArticleInformationSeen

abstract class GroupContentsPresenter<T : GroupContentView> : GroupContentAdapter.Interactor {

    @Inject
    lateinit var answerService: GroupDetailUseCase2
    @Inject
    lateinit var getContributorUseCase: GroupUserRepository
    @Inject
    lateinit var contentsService: GroupUserRepository
    @Inject
    lateinit var getFirstConfirmedUseCase: GroupUserRepository
    @Inject
    lateinit var apiService: OfflineQueue
    @Inject
    lateinit var getFavoriteContentUseCase: FavoriteContentUseCase
    @Inject
    lateinit var markSeenArticleUseCase: SeenStateManager
    @Inject
    lateinit var getLatestCommentUseCase: LatestCommentUseCase
    @Inject
    lateinit var getRecommendUseCase: CommentRepository
    @Inject
    lateinit var contentActionUseCase: ArticleCommentUseCase
    @Inject
    lateinit var listUserAnsweredUseCase: AnsweredUseCase
    @Inject
    lateinit var listenGroupUseCase: ListenGroupUseCase
    @Inject
    lateinit var favoriteContentsUseCase: FavoriteContentsUseCase
    @Inject
    lateinit var getGroupUseCase: GroupFetcher
    @Inject
    lateinit var getGroupMemberCountUseCase: GroupMemberCountUseCase
    @Inject
    lateinit var getFirUserInfoUseCase: GroupUserRepository
    @Inject
    lateinit var getListToUserUseCase: ArticleUsersRepository
    @Inject
    lateinit var getFirstCommentContributorUseCase: GroupUserRepository
    @Inject
    lateinit var getListMemberUseCase: GroupMembersUseCase
    @Inject
    lateinit var listenScheduleUseCase: ListenScheduleUseCase
    @Inject
    lateinit var chatRepository: ChatRepository
    @Inject
    lateinit var meetingUrlUseCase: MeetingUrlInteractor

    protected var view: T? = null
        private set

    /**
     * Adapter positions index straight into this list, so every handler bounds-checks the position
     * against it first.
     */
    private val contentsList = ArrayList<Contents>()
    private val contributorDisposables = z7.b_2()
    private val contentsDisposables = z7.b_2()
    private val actionDisposables = z7.b_2()
    private val commentDisposables = z7.b_2()

    private val favoriteIds = ArrayList<String>()

    /**
     * Stays -1 until a subclass sets it; -1 means nothing is selected.
     */
    var selectedIndex = -1
        private set
    private var busy = false

    /**
     * Placeholder state used before any real content exists; refreshComments writes into its
     * content.
     */
    private var contentState = RetryContent(Contents(), Throwable())

    private lateinit var subjectConfirmClick: v8.b_2<Int>
    private lateinit var subjectFavorite: v8.b_2<FavoriteStatePackage>
    private lateinit var answerSubject: v8.b_2<CommentRepository.CommentItem>

    companion object

    /**
     * Returns false when no view is attached, so every handler then takes the no-internet branch.
     */
    override fun isNetworkAvailable(): Boolean = view?.isNetworkAvailable() ?: false

    override fun onClickSeeStamp(position: Int, questionIndex: Int, stampIndex: Int) {
        if (view?.isNetworkAvailable() == true) {
            if ((position in 0 until contentsList.size)) {
                // A questionIndex of -1 means the survey's top-level choices; any other value
                // indexes into its questions. A missing survey, question or choice gives an empty
                // list.
                val arrayList: ArrayList<Answered> = when (questionIndex) {
                    (-1) -> {
                        // Casts to Article and throws if the item at this position is a Comment.
                        // get() throws if the index is out of range.
                        val choice = (contentsList[position] as Article).survey
                            ?.choices?.get(stampIndex)
                        choice?.answered
                    }
                    else -> {
                        val questions = (contentsList[position] as Article).survey
                            ?.questions?.get(questionIndex)
                        val choice = questions?.choices?.get(stampIndex)
                        choice?.answered
                    }
                } ?: ArrayList()

                // The result is delivered on the scheduler from y7.b_2.c(). A progress indicator
                // is shown while it runs and hidden when it ends.
                val disposable = listUserAnsweredUseCase.getAnsweredUsers(arrayList)
                    .n0(y7.b_2.c())
                    .N { showProgress(this, it) }
                    .G { hideProgress(this) }
                    .E0({ list -> refreshTypedPackages(arrayList, this, position, list) },
                        { reportFailureAlt(this, it) })

                disposable.addTo(actionDisposables)
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    override fun onClickFavorite(position: Int) {
        val group = getGroup(position) ?: return
        val buf = StringBuilder()

        buf.append(DeepLinks.getGroupLinkFormat())
        buf.append("/copy?actionType=GR&emergencySurveyFlag=true&groupId=")
        buf.append(group.id)

        val t = getContent(position)
        // A comment link also needs the current article's id. If there is no current article, the
        // link holds only the group id.
        if (t is Article) {
            buf.append("&articleId=")
            buf.append(t.id)
        } else if (t is Comment) {
            val article = getCurrentArticle()
            article?.let {
                buf.append("&articleId=")
                buf.append(it.id)
                buf.append("&commentId=")
                buf.append(t.id)
            }
        }
        // The copy works without a network check, since it only builds a string.
        copyToPrimaryClipboard(buf.toString())
    }

    override fun onClickSeeSeenList(position: Int) {
        if (view?.isNetworkAvailable() == true) {
            if ((position in 0 until contentsList.size)) {
                view?.showItemState((contentsList[position] is Article), position)
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    protected fun listenGroup(loadEarly: Boolean) {
        val layoutName = getGroup()!!
        // Requires a current group with a non-null id; both are asserted and throw otherwise.
        val disposable = listenGroupUseCase.listen(layoutName.id!!, getOfficeUserId5(), 3333L, loadEarly)
            .n0(y7.b_2.c())
            .E0({ acceptGroupResult(this, it) },
                { logUnexpectedError(it) })
        // Added to actionDisposables, so disposing that container also stops listening to the
        // group.
        disposable.addTo(actionDisposables)
    }

    /**
     * Each source is mapped to a GroupInfoResult. Cache errors are turned into a result value, so
     * they do not end the stream.
     */
    protected fun getGroupInfo(groupId: String, onlyFromCache: Boolean): w7.q_2<GroupInfoResult> {
        val daoResult = getGroupUseCase
            .getGroupFromCache(groupId)
            .i0 { wrapDaoGroup(it) }
            .q0 { wrapDaoError(it) }
        var apiResult = getGroupUseCase
            .fetchGroup(groupId, 3333L)
            .i0 { wrapApiGroup(it) }
        // emit the cached group first, then the fetched one
        if (onlyFromCache) apiResult = w7.q_2.o(daoResult, apiResult)

        return apiResult
    }

    open fun observeContents(contents: Contents): w7.q_2<Contents> {
        return w7.q_2.h0(contents)
    }

    override fun onClickSeeCommentList(position: Int) {
        if (position in 0 until contentsList.size) {
            val content: Contents = contentsList[position]
            view?.showContentAt(content, position)
        }
    }

    override fun onClickEditScheduleArticle(position: Int, articleId: String) {
    }

    override fun onClickContributor(position: Int) {
        if (view?.isNetworkAvailable() == true) {
            if (position in 0 until contentsList.size) {
                val item: Contents = contentsList[position]

                // The flag is flipped and the row redrawn before the request is sent, so the UI
                // updates at once; the subject carries the new state and the position.
                item.isUserFavorite = !item.isUserFavorite
                view?.showUpdatedIds(position)

                subjectFavorite.b(
                    FavoriteStatePackage(
                        getOfficeUserId5(),
                        item.id!!,
                        item.isUserFavorite,
                        position
                    )
                )
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    override fun onClickLike(position: Int) {
        if (view?.isNetworkAvailable() == true) {
            if ((position in 0 until contentsList.size)) {
                // Articles are toggled directly; every other content type goes through the
                // confirm-click subject with only its position.
                when (contentsList[position]) {
                    is Article -> {
                        toggleUserConfirmed(position)
                    }
                    else -> {
                        subjectConfirmClick.b(position)
                    }
                }
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    override fun onClickContentDetail(position: Int) {
        if (view?.isNetworkAvailable() == true) {
            if (position in 0 until contentsList.size) {
                val content: Contents = contentsList[position]
                val group = getGroup(position) ?: return

                // anonymous only for surveys after version 1 that were created by someone else
                var isAnonymous = false
                if (content is Article) {
                    val survey = content.survey
                    if (survey != null && survey.anonymousCreatorFlag) {
                        // A survey without a version counts as version 1, so it is never anonymous
                        // here, even when anonymousCreatorFlag is set.
                        if ((content.survey?.version ?: 1) > 1) {
                            // The creator always sees their own survey as not anonymous.
                            isAnonymous = content.contributorUser?.officeUserId != getOfficeUserId5()
                        }
                    }
                }

                // content.id is still asserted non-null below, so a content without an id throws
                // here instead of being skipped.
                if (group.id != null) {
                    view?.showContentDetail(
                        group.id!!,
                        group.type,
                        content.id!!,
                        content.contributorUser?.officeUserId,
                        0,
                        null,
                        isAnonymous
                    )
                }
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    override fun onClickConfirm(position: Int) {

    }

    override fun onClickItem(position: Int) {

    }

    override fun showDialogNoInternet() {
        view?.showDialogNoInternet()
    }

    /**
     * Subclasses must call this, because it sets the view and subscribes the subjects. Click
     * handlers that push into a subject throw before this has run.
     */
    @CallSuper
    open fun attachView(view: T) {
        this.view = view

        subscribeToSubjects()
    }

    fun refreshComments(isForceHasAllSeen: Boolean) {
        // Stamps the pending content with the current time before the send, including when there
        // is no group and the method returns.
        contentState.content.created = Date()

        val groupId = getGroup()?.id
        val articleId = getCurrentArticle()?.id

        // Without a group nothing is sent. A null article id is passed on as is.
        if (groupId == null) return

        // Attachments are loaded on the main scheduler, the contents are sent on the computation
        // scheduler, and the current content is deleted on the network scheduler. Errors are
        // turned into a resend before the result reaches the view.
        val disposable = w7.q_2.z { loadAttachmentsOrThrow(this, groupId) }
            .I0(AppEnvironment.getMainScheduler())
            .n0(AppEnvironment.getComputationScheduler())
            .W { sendContents(this, groupId, articleId, isForceHasAllSeen, it) }
            .n0(AppEnvironment.getNetworkScheduler()).M { deleteCurrentContent(this, it) }
            .p0 { resendOnError(this, groupId, articleId, it) }
            .n0(y7.b_2.c())
            .N { showSendProgress(this, it) }
            .G { hideSendProgress(this) }
            .E0({ onUploadResult(this, it) },
                { showDetailError(this, it) })
        disposable.addTo(actionDisposables)
    }

    /**
     * Each item's favourite flag is replaced with the result of the check against favoriteIds, so
     * earlier toggles are overwritten.
     */
    protected fun markFavorites(contents: List<Contents>) {
        contents.forEach {
            applyFavorite(it)
        }
    }

    protected fun applyFavorite(content: Contents) {
        // Throws if the content has no id. Matching is exact on the id string against favoriteIds.
        content.isUserFavorite = favoriteIds.contains(content.id!!)
    }

    open fun hasInfectedContact(mutableList: List<Contact>): Boolean {
        // A null infected value counts as not infected; an empty list gives false.
        return mutableList.any { it.infected == true }
    }

    fun onContentUpdated(content: Contents, isChanged: Boolean) {
        updateContentState(content, isChanged)
    }

    /**
     * Marks the items at the given adapter positions as seen and reports them. Nothing happens
     * unless the network is up, busy is set and the list is non-empty; positions outside
     * contentsList are skipped.
     */
    fun markItemsSeen(listPosition: ArrayList<Int>, isForceHasAllSeen: Boolean, listForceHasAllSeen: ArrayList<String>?) {
        if (view?.isNetworkAvailable() == true && busy && listPosition.isNotEmpty()) {
            val seen = ArrayList<SeenContentPackage>()

            listPosition.forEach { position ->
                if ((position in 0 until contentsList.size)) {
                    val item = contentsList[position]
                    val groupId = getGroup(position)?.id
                    val isConfirmDenied = item.isError
                    val isCommentedByMe = item.contributorUser?.officeUserId ==
                            getCurrentMember().userData.officeUserId
                    val isSeen = item.isUserSeen
                    val hasCommentYou = item.isUserInListTo
                    val hasAllSeen = listForceHasAllSeen?.contains(item.id) ?: false

                    // An item is reported only when it belongs to a group, is not in error, was
                    // not posted by the current member, is not already seen, and has an id.
                    if (groupId != null && !isConfirmDenied
                        && !isCommentedByMe && !isSeen
                        && item.id != null
                    ) {
                        if (item is Article) {
                            // This local check keeps an article from being reported or logged
                            // twice, even if it is scrolled past again before isUserSeen changes.
                            if (!markSeenArticleUseCase.isSeen(item.id!!)) {
                                markSeenArticleUseCase.markSeen(item.id!!)
                                item.id?.let { id ->
                                    logArticleInformationSeen(getFirebaseAnalytics(), id)
                                }
                                seen.add(
                                    SeenContentPackage(
                                        groupId,
                                        item.id,
                                        null,
                                        true,
                                        getOfficeUserId5(),
                                        hasCommentYou,
                                        hasAllSeen
                                    )
                                )
                            }
                        }

                        if (item is Comment) {
                            // Comments go through likeComment instead of the seen batch. Without a
                            // current article the id passed is an empty string.
                            likeComment(position, getCurrentArticle()?.id ?: "", hasAllSeen)
                        }
                    }
                }
            }

            if (!seen.isEmpty()) {
                // The network is checked again because the loop above may have taken time; if it
                // is now down, the dialog is shown and nothing is sent.
                if (view?.isNetworkAvailable() == true) {
                    // With isForceHasAllSeen every package is sent on its own; otherwise they are
                    // split by forceUpdate and sent as at most two batches, non-forced first.
                    if (isForceHasAllSeen) {
                        seen.forEach {
                            observeArticleSeen(it)
                        }
                    } else {
                        val listWithoutForce = ArrayList<SeenContentPackage>()
                        seen.forEach {
                            if (!it.forceUpdate) listWithoutForce.add(it)
                        }
                        val listWithForce = ArrayList<SeenContentPackage>()
                        seen.forEach {
                            if (it.forceUpdate) listWithForce.add(it)
                        }
                        if (!listWithoutForce.isEmpty()) {
                            subscribeReadStatus(listWithoutForce)
                        }
                        if (!listWithForce.isEmpty()) {
                            subscribeReadStatus(listWithForce)
                        }
                    }
                } else {
                    view?.showDialogNoInternet()
                }
            }
        }

    }

}
