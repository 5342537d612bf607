package app.group.contents

import app.util.AppEnvironment
import app.group.adapter.GroupContentAdapter
import app.scan.UploadResult
import app.group.ArticleCommentUseCase
import app.group.AttachmentRepository
import app.group.CommentRepository
import app.group.ContentMarkCache
import app.group.ContentsLoader
import app.group.FavoriteContentUseCase
import app.group.GroupDetailUseCase
import app.group.GroupFetcher
import app.group.GroupUserRepository
import app.group.OfflineQueue
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Answered
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Confirmed
import jp.syvemex.app.domain.model.group.Contents
import callback.GroupContentView
import app.message.ConfirmStatePackage
import app.message.FavoriteStatePackage
import app.message.SeenContentPackage
import app.content.change.RetryContent

abstract class GroupContentsPresenter<T : GroupContentView> : GroupContentAdapter.Interactor {

    private var view: T? = null

    private var confirmClickSubject: v8.b_2<Int>? = null
    private var favoriteSubject: v8.b_2<FavoriteStatePackage>? = null
    private var answerSubject: v8.b_2<CommentRepository.CommentItem>? = null

    lateinit var attachmentRepository: AttachmentRepository
    lateinit var groupDetailUseCase: GroupDetailUseCase
    lateinit var favoriteContentUseCase: FavoriteContentUseCase
    lateinit var groupUserRepository: GroupUserRepository
    lateinit var contentMarkCache: ContentMarkCache
    lateinit var offlineQueue: OfflineQueue
    lateinit var articleCommentUseCase: ArticleCommentUseCase
    lateinit var groupFetcher: GroupFetcher
    lateinit var secondaryGroupDetailUseCase: GroupDetailUseCase
    lateinit var contentsLoader: ContentsLoader

    private var autoRefresh = true

    private val contentsDisposables = z7.b_2()
    private val actionDisposables = z7.b_2()

    private val contentsList = ArrayList<Contents>()

    private val favoriteIds = ArrayList<String>()
    private var contentState = RetryContent(Contents(), Throwable())

    companion object

    private fun fillAttachment(attachment: Attachment, result: UploadResult) {
        // Only the first uploaded file is used; with no results the attachment keeps its fields
        // and only the url is cleared.
        val file = if (!result.results.isNullOrEmpty()) result.results?.get(0) else null
        if (file != null) {
            attachment.fileId = file.fileId
            if (file.createTime != null) {
                attachment.created = Date(file.createTime!!)
            }
            // A missing size is stored as 0.
            attachment.size = file.size ?: 0L
            attachment.name = file.name
            attachment.height = file.height
            attachment.width = file.width
            attachment.path = file.firPath
        }
        // The url is cleared in every case, so the attachment is read through its fileId and path
        // from now on.
        attachment.url = null
    }

    private fun toggleConfirmed(position: Int) {
        // The position must be valid for contentsList; an out-of-range value throws.
        val contents = contentsList[position]
        contents.isUserConfirmed = !contents.isUserConfirmed
        if (contents.isUserConfirmed) {
            // When the user confirms and nobody is recorded as first confirmer yet, the login user
            // becomes firstConfirmed, so the row has a name to show.
            contents.confirmedCount = contents.confirmedCount + 1
            if (contents.firstConfirmed == null) {
                val confirmed = Confirmed()
                val me = AppEnvironment.getApplication().getLoginUser()
                confirmed.copy(me!!)
                confirmed.name = AppEnvironment.getApplication().getUserName()
                contents.firstConfirmed = confirmed
            }
        } else {
            contents.confirmedCount = contents.confirmedCount - 1
            // The count is clamped at zero so that a repeated un-confirm cannot make it negative.
            if (contents.confirmedCount < 0) {
                contents.confirmedCount = 0
            }
            val me = AppEnvironment.getApplication().getLoginUser()
            // firstConfirmed is cleared only when it is this user; another user's entry is kept
            // even though it may no longer be accurate.
            if (contents.firstConfirmed?.officeUserId == me?.officeUserId) {
                contents.firstConfirmed = null
            }
        }
        // The text is recomputed after both the count and firstConfirmed are set, so it reflects
        // the final state.
        contents.textConfirmed = Contents.CREATOR.calculateTextConfirmed(contents)
        view?.hideLoading(position)
    }

    private fun sortedAttachments(array: Array<Any>): List<Attachment> {
        return array.asSequence()
            .map { it as Attachment }
            .sortedWith { attachment, other -> Attachment.CREATOR.comparator(attachment, other) }
            .toList()
    }

    private fun showViewError(presenter: GroupContentsPresenter<T>, e: Throwable?) {
        presenter.view?.showError(e!!)
    }

    private fun logError(e: Throwable) {
        mm.a_2.c(e)
    }

    private fun applyContentError(contents: Contents, error: Throwable) {
        val state = contentState
        state.content = contents
        state.error = error
        // With autoRefresh off, the approve use case is rerun under the "RETRY_CONTENT" tag
        // instead of reloading comments; a missing officeId is sent as an empty string.
        if (!autoRefresh) {
            val useCase = getApproveUseCase()
            val officeId = getCurrentMember().userData.officeId
            useCase.execute(officeId ?: "", actionDisposables, this::handleResult, this::showError, "RETRY_CONTENT")
            return
        }
        refreshComments(true)
    }

    private fun isSuccessful(responseFrom: ApiResponse<*>): Boolean = !responseFrom.isError

    private fun fetchAttachmentsLazy(contents: Contents, presenter: GroupContentsPresenter<T>, contentId: String) =
        downloadAttachments(contents, presenter, contentId)

    private fun applyConfirmStates(list: ArrayList<ConfirmStatePackage>) {
        val positions = LinkedHashSet<Int>()
        for (item in list) {
            val index = findContentIndex(item.position, item.contentId)
            if (index != -1) {
                // The stored flag is set to the inverse of item.confirmState, so the package must
                // carry the state from before the action that is being rolled back.
                contentsList[index].isUserConfirmed = !item.confirmState
                positions.add(index)
            }
        }
        if (positions.isNotEmpty()) {
            // The LinkedHashSet keeps each index once and in first-seen order, so a content hit by
            // several packages is refreshed only once.
            val indices = IntArray(positions.size) { positions.elementAt(it) }
            view?.hideLoading(*indices)
        }
    }

    private fun filterActiveUsers(listUser: List<User>): List<User> {
        return listUser.filter { user ->
            (user.accountTemp || user.accountValid) && !user.accountLock && !user.accountInvalid
        }
    }

    private fun buildContentSubscription(
        contents: Contents,
        message2: String,
        userId: String?,
        filterListToUser: List<User>,
        presenter: GroupContentsPresenter<T>,
        targetUserName: String?,
        targetIsGroup: Boolean,
        toUser: List<UploadResult>
    ): w7.t_2<Contents> {
        // For an Article the target is message2, not userId; a null target goes to the use case as
        // an empty string.
        var targetId = userId
        if (contents is Article) {
            targetId = message2
        }
        val officeUserIds = ArrayList<String>()
        for (user in filterListToUser) {
            val officeUserId = user.officeUserId
            if (officeUserId != null) {
                officeUserIds.add(officeUserId)
            }
        }
        return presenter.getCreateContentUseCase()
            .createContent(message2, contents, officeUserIds, targetId ?: "", presenter.autoRefresh, targetUserName, targetIsGroup)
            .I0(AppEnvironment.getComputationScheduler())
            .i0 { markInfected(presenter, toUser, it) }
    }

    private fun applyFavoriteStates(list: ArrayList<FavoriteStatePackage>) {
        val positions = LinkedHashSet<Int>()
        for ((_, contentId, isFavorite, position) in list) {
            val index = findContentIndex(position, contentId)
            if (index != -1) {
                // As with confirm states, the flag becomes the inverse of the package value, so
                // isFavorite must be the pre-action value.
                contentsList[index].isUserFavorite = !isFavorite
                positions.add(index)
            }
        }
        if (positions.isNotEmpty()) {
            val indices = IntArray(positions.size) { positions.elementAt(it) }
            view?.showUpdatedIds(*indices)
        }
    }

    private fun computeFavoriteDiff(
        presenter: GroupContentsPresenter<T>,
        response: ApiResponse<List<String>?>
    ): Pair<List<String>, ArrayList<Pair<Int, Boolean>>> {
        val (_, ids) = response
        val diff = ArrayList<Pair<Int, Boolean>>()
        presenter.contentsList.forEachIndexed { index, contents ->
            if (contents.id != null) {
                // ids must not be null once any content has an id; contents without an id are
                // skipped and never appear in the diff.
                val shouldFav = ids!!.contains(contents.id!!)
                if (contents.isUserFavorite != shouldFav) {
                    // Only rows whose favorite flag differs from the server list are recorded,
                    // e.g. server ids {a} with local favorites {a, b} give a single entry (index
                    // of b, false).
                    diff.add(Pair(index, shouldFav))
                }
            }
        }
        return Pair(ids!!, diff)
    }

    private fun markInfected(presenter: GroupContentsPresenter<T>, list: List<UploadResult>?, content: Contents): Contents {
        // list must not be null here; the content is flagged when any recipient is an infected
        // contact.
        if (presenter.hasInfectedContact(list!!)) {
            content.infected = true
        }
        return content
    }

    // 回答済みなら回答を取り消し、未回答なら回答を追加する
    private fun applyAnswerToggles(list: List<CommentRepository.CommentItem>) {
        val positions = LinkedHashSet<Int>()
        for (item in list) {
            val index = findContentIndex(item.position, item.contentId)
            if (index != -1) {
                // This cast throws if the found content is not an Article, so only survey packages
                // may reach here.
                val article = contentsList[index] as Article
                // An empty questionId means the top-level survey choices; any other value picks
                // the matching question, and an unknown id leaves choices null so nothing changes.
                val choices = if (item.questionId == "") {
                    article.survey?.choices ?: ArrayList()
                } else {
                    article.survey?.questions?.firstOrNull { it.id == item.questionId }?.choices
                }
                val choice = choices?.firstOrNull { it.id == item.choiceId }
                // isSelected is the state before the tap: a selected choice loses the user's
                // answer, an unselected one gains it.
                if (item.isSelected) {
                    choice?.isUserSelected = false
                    val answered = choice?.answered
                    if (answered != null) {
                        // Only the first answer by this user is removed, and the loop stops at
                        // once because removeAt shifts the later entries.
                        for (i in 0 until answered.size) {
                            if (answered[i].officeUserId == item.userId) {
                                answered.removeAt(i)
                                break
                            }
                        }
                    }
                } else {
                    choice?.isUserSelected = true
                    choice?.answered?.add(Answered(item.userId))
                }
                // The index is added even when no choice matched, so the survey is redrawn anyway.
                positions.add(index)
            }
        }
        if (positions.isNotEmpty()) {
            view?.refreshSurveys(positions)
        }
    }

    private fun zipAttachmentFilesLazy(attachments: List<Attachment>, presenter: GroupContentsPresenter<T>, contentId: String) =
        zipAttachmentFiles(attachments, presenter, contentId)

    // choiceId が null のときは全選択肢から該当ユーザーの回答を外す
    private fun applyAnswerChanges(list: List<CommentRepository.AnswerChange>) {
        val positions = LinkedHashSet<Int>()
        for (change in list) {
            val index = findContentIndex(change.position, change.contentId)
            if (index != -1) {
                val article = contentsList[index] as Article
                val choices = if (change.questionId == "") {
                    article.survey?.choices ?: ArrayList()
                } else {
                    article.survey?.questions?.firstOrNull { it.id == change.questionId }?.choices
                }
                // With a choiceId the answer moves from previousChoiceId to choiceId; the new
                // choice is marked before the old one is cleared, so if both ids are the same the
                // choice ends up unselected.
                if (change.choiceId != null) {
                    if (choices != null) {
                        val selected = choices.firstOrNull { it.id == change.choiceId }
                        if (selected != null) {
                            selected.isUserSelected = true
                            selected.answered.add(Answered(change.userId))
                        }
                    }
                    if (choices != null) {
                        val deselected = choices.firstOrNull { it.id == change.previousChoiceId }
                        if (deselected != null) {
                            deselected.isUserSelected = false
                            val answered = deselected.answered
                            for (i in 0 until answered.size) {
                                if (answered[i].officeUserId == change.userId) {
                                    answered.removeAt(i)
                                    break
                                }
                            }
                        }
                    }
                } else if (choices != null) {
                    // With a null choiceId every choice in the question is cleared and loses this
                    // user's first answer.
                    for (choice in choices) {
                        choice.isUserSelected = false
                        val answered = choice.answered
                        for (i in 0 until answered.size) {
                            if (answered[i].officeUserId == change.userId) {
                                answered.removeAt(i)
                                break
                            }
                        }
                    }
                }
                positions.add(index)
            }
        }
        if (positions.isNotEmpty()) {
            view?.refreshSurveys(positions)
        }
    }

    private fun requestSearch(presenter: GroupContentsPresenter<T>, contentId: String, disposable: z7.c_2) {
        presenter.getAttachmentUseCase().startUploading(contentId)
    }

    private fun applyFavoriteResult(presenter: GroupContentsPresenter<T>, pair: Pair<List<String>, ArrayList<Pair<Int, Boolean>>>) {
        val (ids, changes) = pair
        // The cached favorite ids are fully replaced by the server list before the changed rows
        // are updated.
        presenter.favoriteIds.clear()
        presenter.favoriteIds.addAll(ids)

        val indices = IntArray(changes.size)
        var i = 0
        for ((index, isFavorite) in changes) {
            presenter.contentsList[index].isUserFavorite = isFavorite
            indices[i] = index
            i++
        }

        presenter.view?.showUpdatedIds(*indices)
    }

    private fun observeArticleSeen(seenContent: SeenContentPackage) {
        // The 500 ms value is passed to markSeen along with the package.
        val subscription = getMarkSeenArticleUseCase().markSeen(seenContent, 500L)
            .I0(AppEnvironment.getComputationScheduler())
            .n0(y7.b_2.c())
            .E0({ markArticleSeen(seenContent, this, it) }, { showError(this, it) })
        subscription.addTo(actionDisposables)
    }

    // contentId が空のときだけ、送信失敗コンテンツとして保存する
    private fun saveFailedContent(
        contentId: String?,
        toUsers: List<User>,
        presenter: GroupContentsPresenter<T>,
        targetId: String?,
        targetName: String?,
        contents: Contents,
        error: Throwable
    ): w7.t_2<Contents> {
        // Content that already has an id is not stored again; the original error is passed on
        // instead.
        if (!contentId.isNullOrEmpty()) {
            return w7.q_2.R(error)
        }
        // Every recipient must have an officeUserId here, otherwise the !! throws inside this
        // error path.
        val officeUserIds = toUsers.map { it.officeUserId!! }
        return presenter.getSaveFailureContentUseCase()
            .save(1, targetId, targetName, contents, officeUserIds)
            .M { addAllToUser(officeUserIds, it) }
            .I0(AppEnvironment.getBackgroundScheduler())
    }

    // 既読リクエスト完了後、一覧の該当記事を既読にする
    private fun markArticleSeen(seenContent: SeenContentPackage, presenter: GroupContentsPresenter<T>, result: SeenContentPackage) {
        val articleId = seenContent.articleId
        if (articleId != null) {
            // The match is by id rather than by position, since the list may have changed while
            // the request was running.
            val index = presenter.contentsList.indexOfFirst { contents -> contents.id == articleId }
            if (index != -1) {
                presenter.contentsList[index].isUserSeen = true
                presenter.view?.showContentOptions(presenter.contentsList[index], index, listOf("KEY_SEEN_STATE"))
            }
            // The pending seen request is cleared whenever there is an articleId, even if the
            // article is no longer in the list.
            presenter.getMarkSeenArticleUseCase().clearSeenRequest(articleId)
        }
    }

    private fun requestDelete(presenter: GroupContentsPresenter<T>, contentId: String) {
        presenter.getAttachmentUseCase().finishUploading(contentId)
    }
}
