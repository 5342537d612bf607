package app.group.contents

import app.group.ArticleContentUseCase
import app.group.CommentRepository
import app.group.ContentMarkCache
import app.group.ContentsSaver
import app.group.DeleteFailureContentUseCase
import app.group.EditContentUseCase
import app.group.FavoriteContentUseCase
import app.group.GetContributorUseCase
import app.group.GroupArticleInteractor
import app.group.GroupArticleLoader
import app.group.GroupFetcher
import app.group.GroupMemberCountUseCase
import app.group.GroupUserInfoInteractor
import app.group.OfflineQueue
import app.group.SelectOptionUseCase
import app.group.adapter.GroupContentAdapter
import app.group.AttachmentRepository
import app.scan.InfectionStatus
import app.usecase2.ChatRepository
import app.usecase2.FileUseCase
import app.util.AppEnvironment
import app.event.PrefsUtils
import callback.GroupContentView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.ListExtensions
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import java.util.ArrayList

abstract class GroupContentsPresenter<T : GroupContentView> : GroupContentAdapter.Interactor {

    lateinit var groupRepository: GroupUserInfoInteractor
    lateinit var saveFailureContentUseCase: ContentsSaver
    lateinit var deleteFailureContentUseCase: DeleteFailureContentUseCase
    lateinit var attachmentRepository: GroupArticleInteractor
    lateinit var contentsCache: ArticleContentUseCase
    lateinit var approveUseCase: ChatRepository
    protected var view: T? = null

    private lateinit var subjectSelectOptionSingleChoice: v8.b_2<SelectOptionUseCase.Params>
    private lateinit var subjectAnswerNotify: v8.b_2<SelectOptionUseCase.AnswerParams>
    lateinit var articleCommonInfoUseCase: GroupArticleLoader
    lateinit var getContributorUseCase: GetContributorUseCase
    var busy = false
    lateinit var currentMember: Member
    lateinit var getRecommendUseCase: CommentRepository
    lateinit var contentActionIssueCache: ContentMarkCache
    lateinit var choiceUseCase: GroupFetcher
    lateinit var selectOptionUseCase: SelectOptionUseCase
    lateinit var apiService: OfflineQueue
    lateinit var getGroupMemberCountUseCase: GroupMemberCountUseCase
    lateinit var articleRepository: FavoriteContentUseCase
    lateinit var contributorUseCase: GetContributorUseCase
    lateinit var deleteFileUseCase: FileUseCase
    lateinit var editContentUseCase: EditContentUseCase
    lateinit var fileRepository: AttachmentRepository
    var selectedIndex = -1
    var autoRefresh = true
    protected val contentsDisposables = z7.b_2()
    protected val contributorDisposables = z7.b_2()
    protected val actionDisposables = z7.b_2()
    private val commentDisposables = z7.b_2()
    protected var hasMore = true
    protected val contentsList = ArrayList<Contents>()
    protected val pendingOperations = ArrayList<SelectOptionUseCase.Params>()

    override fun onClickArticleMenu(position: Int) {
        if (view?.isNetworkAvailable != true) {
            view?.showDialogNoInternet()
            return
        }
        if (position !in 0 until contentsList.size) return
        val contentsFormatted = contentsList[position]
        // Menu is suppressed for anonymous surveys whose version is above
        // SURVEY_STILL_ANON_VERSION. A null version counts as 1, so it never exceeds the threshold
        // and the menu still opens.
        if (contentsFormatted is Article && contentsFormatted.survey != null &&
            contentsFormatted.survey!!.anonymousCreatorFlag &&
            (contentsFormatted.survey?.version ?: 1) > SURVEY_STILL_ANON_VERSION
        ) return
        contentsFormatted.contributorUser?.let { contributor ->
            if (contributor.accountInvalid) return
            if (contributor.accountLock) {
                view?.showRefreshDone()
            } else {
                checkGroupUserInfo(contributor.officeUserId)
            }
        }
    }

    fun checkGroupAccess() {
        // Throws if no group is available at this point.
        val group = getGroup()!!
        contentsCache.checkGroup(getCurrentOfficeUserId(), group.id.toString())
                .m(applySchedulers(null))
                .E0({ onGroupChecked(this, it) }, { onGroupCheckError(it) })
                .addTo(actionDisposables)
    }

    fun updateContent(
        contentId: String,
        text: String,
        contentsFormatted: String,
        toUser: ArrayList<User>,
        newAttachment: ArrayList<Attachment>,
        listRemoveAttachments: ArrayList<Attachment>,
        contentsFormattedPosition: Int,
        isChangedTagGroups: Boolean,
        noVirus: Boolean
    ) {
        // The index comes from findContentIndex with both the hinted position and the id. A result
        // of -1 aborts the edit silently.
        val position = findContentIndex(contentsFormattedPosition, contentId)
        if (position == -1) return
        val idGroup = getGroup(position)?.id ?: return
        val article = getCurrentArticle()
        val articleId = article?.id
        val beforeEditContent = contentsList[position]
        // This is a copy of the stored content's attachments, so the entry in contentsList is not
        // modified here.
        val listNewAttachment = ArrayList(beforeEditContent.attachments)
        // Each removed attachment drops at most one entry: the first with the same fileId. The
        // break matters because removeAt shifts later indices, so scanning on would skip elements.
        // Duplicates of one fileId need one removal entry each.
        listRemoveAttachments.forEach { old ->
            for (index in 0 until listNewAttachment.size) {
                if (listNewAttachment[index].fileId == old.fileId) {
                    listNewAttachment.removeAt(index)
                    break
                }
            }
        }

        w7.q_2.z {
            uploadAttachmentsDeferred(
                    newAttachment, this, idGroup, listNewAttachment
            )
        }
                .I0(AppEnvironment.mainScheduler)
                .n0(AppEnvironment.computationScheduler)
                .W(
                        newUploadAttachmentsFunction(
                                toUser,
                                idGroup,
                                contentId,
                                articleId,
                                text,
                                contentsFormatted,
                                listNewAttachment,
                                isChangedTagGroups,
                                noVirus
                        )
                )
                .n0(AppEnvironment.mainScheduler)
                .W { bindPackageResult(listRemoveAttachments, this, idGroup, it) }
                .n0(y7.b_2.c())
                .N { a -> showProgressDialogOnStart(this, a) }
                .G { hideProgressDialogOther(this) }
                .E0({ checkVirusScan(this, noVirus, it) },
                { error -> showErrorDialog(this, error) }
                )
                .addTo(actionDisposables)
    }

    override fun loadContributor(contentId: String, contributorOfficeUserId: String, position: Int) {
        // A request already in flight for this contributor suppresses a duplicate.
        if (getContributorUseCase.isRequesting(contributorOfficeUserId)) return
        // Error responses are filtered out and consecutive equal results are collapsed, so
        // updateContributor only sees distinct, valid users.
        getContributorUseCase.getUserInfo("RLM_GROUP", contributorOfficeUserId)
                .N { updateGroupName(this, contentId, it) }
                .G { updateGroupRemote(this, contentId) }
                .T { isNotErrorResponse(it) }
                .D { a, b -> sameUserAlt(a, b) }
                .n0(y7.b_2.c())
                .E0({ updateContributor(this, position, contentId, it) },
                        { logThrowable(it) }).addTo(contributorDisposables)
    }

    override fun onClickConfirmRange(position: Int, groupPosition: Int, sid: Int, start: Int, end: Int) {
        if (position !in 0 until contentsList.size) return
        // Unchecked cast; a non-Article at this position throws ClassCastException.
        val article = contentsList[position] as Article
        // groupPosition == -1 selects the survey-level choices instead of a question's choices,
        // and the question id is then empty.
        val qId = if (groupPosition == -1) "" else article.survey?.questions?.get(groupPosition)?.id ?: ""
        val stId = if (start != -1) {
            if (groupPosition == -1) {
                article.survey?.choices?.get(start)?.id ?: ""
            } else {
                article.survey?.questions?.get(groupPosition)?.choices?.get(start)?.id ?: ""
            }
        } else ""
        // When sid is -1 the end id is null, while a start of -1 gives an empty string. Both forms
        // are passed on unchanged.
        val edId = if (sid != -1) {
            if (groupPosition == -1) {
                article.survey?.choices?.get(sid)?.id ?: ""
            } else
                article.survey?.questions?.get(groupPosition)?.choices?.get(sid)?.id
        } else null

        // Ids of every choice except the one at [start]
        val listChoiceIdOther: MutableList<String?> = mutableListOf()
        // With start == -1 no index is skipped, so every choice id lands in the list. Example:
        // choices of ids a, b, c with start 1 give [a, c].
        if (groupPosition == -1) {
            article.survey?.choices?.let { choices ->
                choices.forEachIndexed { i, c -> if (i != start) listChoiceIdOther.add(c.id) }
            }
        } else {
            article.survey?.questions?.get(groupPosition)?.choices?.let { choices ->
                choices.forEachIndexed { i, c -> if (i != start) listChoiceIdOther.add(c.id) }
            }
        }

        val cancelOrReAnswer = PrefsUtils(false)
        if (il.c_2.c().g(PrefsUtils::class.java)) {
            il.c_2.c().m(cancelOrReAnswer)
        }

        val answer = SelectOptionUseCase.Params(
                article.id!!,
                getCurrentOfficeUserId(),
                null,
                qId,
                edId,
                stId,
                listChoiceIdOther,
                end,
                position,
                article.survey?.emergencyNotificationFlag == true)

        // The answer is kept in pendingOperations before it is emitted, so it is recorded even if
        // emission fails.
        pendingOperations.add(answer)

        subjectSelectOptionSingleChoice.b(answer)
    }

    fun deleteFailureContent(position: Int) {
        if (position !in 0 until contentsList.size) return
        val contents = contentsList[position]
        // Contents without an id throw here, before any request is made.
        deleteFailureContentUseCase.execute(contents.id!!)
                .I0(AppEnvironment.ioScheduler)
                .n0(y7.b_2.c())
                .N { onDeleteFailureContentStart(this, it) }
                .G { onDeleteFailureContentEnd(this) }
                .E0({ onFailureContentDeleted(this, position, contents, it) },
                        { onDeleteFailureContentError(this, it) })
                .addTo(actionDisposables)
    }

    fun getCurrentOfficeUserId(): String {
        // Throws if the current member has no officeUserId.
        return currentMember.userData.officeUserId!!
    }

    fun showScheduleError(error: ApiException) {
        val list = error.errorBody.errorCodes ?: return
        // Codes are checked in this order. If both known codes are present, INVALID_POST_TIME
        // wins. A null code list shows no message.
        when {
            list.contains("SCHEDULE_GROUP.INVALID_POST_TIME") ->
                view?.showMessage(AppEnvironment.getString(R.string.SCHEDULE_GROUP_INVALID_POST_TIME))
            list.contains("SCHEDULE_GROUP.ACTION_NOT_ALLOW") ->
                view?.showMessage(AppEnvironment.getString(R.string.SCHEDULE_GROUP_ACTION_NOT_ALLOW))
            else ->
                view?.showMessage(AppEnvironment.getString(R.string.SCHEDULE_GROUP_FAILED))
        }
    }

    override fun onClickSeeAttachment(positionContent: Int, position: Int, isImage: Boolean) {
        if (positionContent !in 0 until contentsList.size) return
        val contentsFormatted = contentsList[positionContent]
        // Zero-size attachments are dropped first, so position indexes this filtered list rather
        // than the raw attachments.
        val attachments = contentsFormatted.attachments.filter { it.size > 0 }.toMutableList()
        if (position !in 0 until attachments.size || attachments[position].isError) return
        val attachment = attachments[position]
        val listFilePreview = ListExtensions.toArrayList(
            attachments.filter { it.isImage || it.isVideo }.toMutableList()
        )
        val idGroup = getGroup(positionContent)?.id
        when {
            (position == 4 && listFilePreview.isNotEmpty() && listFilePreview.size > 5) -> {
                view?.showAttachmentList(attachment, listFilePreview, idGroup)
            }
            // Image previews page through images and videos together, while any other file opens
            // on its own.
            attachment.isImage -> view?.showAttachmentPreview(listFilePreview, attachment, idGroup)
            else -> view?.showAttachment(attachment)
        }
    }

    /**
     * The default of -1 means no saved content is ever found unless a subclass overrides this.
     */
    open fun getSavedContentIndex(savedContent: Contents) = -1

    override fun onClickRetry(position: Int) {
        if (view?.isNetworkAvailable != true) {
            view?.showDialogNoInternet()
            return
        }

        if (position !in 0 until contentsList.size) return
        val contentsFormatted = contentsList[position]
        val group = getGroup(position)
        // Retry needs both an id and a group. Articles and other contents are marked read through
        // separate calls.
        if (contentsFormatted.id != null && group != null) {
            if (contentsFormatted is Article) {
                markArticleRead(contentsFormatted.id!!, group)
            } else {
                markContentRead(contentsFormatted.id!!, group)
            }
        }
    }

    open fun onContentsError(content: Contents, anyAccept: Boolean, e: Throwable?) {
        applyContentError(content, e)
    }

    companion object {
        private const val SURVEY_STILL_ANON_VERSION = 1

        private fun onUploadResult(ga: GroupContentsPresenter<*>, result: Any) {
            when {
                // An infected scan result only shows the virus dialog; no scrolling happens.
                result is InfectionStatus && result.isInfected -> {
                    ga.view?.showDialogUploadFileVirus()
                }
                result is Contents -> {
                    if (!result.isError) {
                        // The uploaded content is located by id, not by a stored position. A
                        // content marked as error, or one absent from the list, is not scrolled
                        // to.
                        val i = ga.contentsList.indexOfFirst { it.id == result.id }
                        if (i != -1) {
                            ga.view?.showIndex(i)
                        }
                    }
                }
            }
        }

        private fun onLoadError(ga: GroupContentsPresenter<*>, e: Throwable) {
            ga.view?.handleError(e)
        }

        private fun toMemberResult(list: MutableList<Member>, listUser: List<User>): Pair<Boolean, MutableList<Member>> {
            // Appends to the caller's list in place and returns that same list, always paired with
            // true.
            list.addAll(listUser.map { user: User -> Member(user) }.toMutableList())
            return Pair(true, list)
        }
    }
}
