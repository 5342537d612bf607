package app.group.contents

import android.net.Uri
import app.chat.attachment.GroupMembersUseCase
import app.chat.attachment.MeetingUrlInteractor
import app.chat.attachment.SurveyEntityInterface
import app.group.adapter.GroupContentAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import app.scan.SubmitResult
import app.scan.UploadFileEntity
import app.group.AnsweredUseCase
import app.group.ArticleCommentUseCase
import app.group.ArticleContentUseCase
import app.group.ArticleUsersRepository
import app.group.AttachmentRepository
import app.group.ChatMemberEntityRealmInterface
import app.group.CommentRepository
import app.group.ContentMarkCache
import app.group.ContentSubmitUseCase
import app.group.ContentsLoader
import app.group.ContentsSaver
import app.group.ContentsUseCase
import app.group.FavoriteContentUseCase
import app.group.FavoriteContentsUseCase
import app.group.GroupArticleInteractor
import app.group.GroupArticleLoader
import app.group.GroupDetailUseCase2
import app.group.GroupFetcher
import app.group.GroupMemberCountUseCase
import app.group.GroupUserInfoInteractor
import app.group.GroupUserRepository
import app.group.OfflineQueue
import app.group.SeenStateManager
import java.util.concurrent.TimeUnit
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import app.inject.modules.SilentNotificationUseCase
import mm.Logger
import callback.GroupContentView
import tb.EmptyResult
import v8.b_2
import w7.Observable
import w7.ObservableSource
import app.message.ConfirmStatePackage
import app.message.FavoriteStatePackage
import app.usecase2.AttachmentUploader
import app.usecase2.ChatRepository
import app.usecase2.FileUseCase
import app.content.change.RetryContent
import y7.AndroidSchedulers
import z7.CompositeDisposable
import z7.Disposable

abstract class GroupContentsPresenter<T : GroupContentView> : GroupContentAdapter.Interactor {
    lateinit var articleCommonInfoUseCase: GroupArticleLoader
    lateinit var contentsRepository: ContentsSaver
    lateinit var contentsCache: ArticleContentUseCase
    lateinit var groupRepository: GroupUserInfoInteractor
    lateinit var attachmentRepository: GroupArticleInteractor
    lateinit var groupSettingUseCase: SurveyEntityInterface
    lateinit var approveUseCase: ChatRepository
    lateinit var analytics: FirebaseAnalytics
    lateinit var meetingUrlUseCase: MeetingUrlInteractor
    /**
     * Null while no view is attached; every view call uses ?. and is silently skipped then.
     */
    private var view: T? = null
    private lateinit var subjectConfirm: b_2<ConfirmStatePackage>
    private lateinit var subjectConfirmClick: b_2<Int>
    private lateinit var subjectFavorite: b_2<FavoriteStatePackage>
    private lateinit var subjectSelectOptionSingleChoice: b_2<CommentRepository.SingleOption>
    private lateinit var subjectSelectOptionMultiChoice: b_2<CommentRepository.CommentItem>
    /**
     * Separate containers let each group of subscriptions be disposed on its own.
     */
    private val articleDisposables: CompositeDisposable = CompositeDisposable()
    private val attachmentDisposables: CompositeDisposable = CompositeDisposable()
    private val commentDisposables: CompositeDisposable = CompositeDisposable()
    private val disposablesUser: CompositeDisposable = CompositeDisposable()
    private val actionDisposables: CompositeDisposable = CompositeDisposable()
    private val contentsDisposables: CompositeDisposable = CompositeDisposable()
    private val contributorDisposables: CompositeDisposable = CompositeDisposable()
    lateinit var apiService: OfflineQueue
    lateinit var contributorUseCase: GroupUserRepository
    lateinit var contentsService: GroupUserRepository
    private var isLoading = false
    lateinit var confirmedContentsUseCase: GroupUserRepository
    lateinit var currentMember: Member
    lateinit var articleRepository: FavoriteContentUseCase
    lateinit var attachmentRepository2: AttachmentRepository
    lateinit var articleRepository2: FavoriteContentsUseCase
    lateinit var contentsStore: SeenStateManager
    lateinit var attachmentService: ContentMarkCache
    lateinit var getRecommendUseCase: CommentRepository
    lateinit var confirmService: ChatMemberEntityRealmInterface
    lateinit var configProvider: AnsweredUseCase
    lateinit var answerService: GroupDetailUseCase2
    lateinit var contentActionUseCase: ArticleCommentUseCase
    lateinit var choiceUseCase: GroupFetcher
    lateinit var getGroupMemberCountUseCase: GroupMemberCountUseCase
    lateinit var getFirUserInfoUseCase: GroupUserRepository
    lateinit var getListToUserUseCase: ArticleUsersRepository
    lateinit var articleReadUseCase: GroupUserRepository
    lateinit var analyticsTracker: SilentNotificationUseCase
    lateinit var fileService: AttachmentUploader
    lateinit var articleService: FileUseCase
    lateinit var deleteContentUseCase: ContentsLoader
    lateinit var createContentUseCase: ContentsUseCase
    lateinit var accessService: ContentSubmitUseCase
    lateinit var attachmentUseCase: GroupMembersUseCase
    /**
     * -1 means no index has been selected yet.
     */
    private var selectedIndex = -1
    private var autoRefresh = true
    private var isFirstLoad = true
    private val contentsList: ArrayList<Contents> = ArrayList()
    private val favoriteIds: ArrayList<String> = ArrayList()
    /**
     * Placeholder state built from an empty Contents and a bare Throwable until a real retry state
     * is stored.
     */
    private var contentState = RetryContent(Contents(), Throwable())
    private val pendingOperations: ArrayList<CommentRepository.SingleOption> = ArrayList()
    private val multiOptions: ArrayList<CommentRepository.CommentItem> = ArrayList()

    companion object

    private fun showLoadError(it: Throwable) {
        this.view?.showError(it)
    }

    private fun showDetailError(it: Throwable) {
        this.view?.showError(it)
    }

    private fun noOpHandler() {
    }

    private fun showSensitiveResult(isSensitive: Boolean) {
        this.view?.onSensitiveChecked(isSensitive)
    }

    private fun uploadAttachments(attachments: ArrayList<Attachment>, contentId: String): Observable<List<EmptyResult>> {
        // Each file id is forced non-null, so an attachment without a fileId throws while the
        // requests are built, before anything is subscribed.
        val requests = attachments.mapIndexed { _, attachment ->
            articleService.deleteFile(contentId, attachment.fileId!!)
                .q0 { e: Throwable -> emptyResultOnError(e) }
        }
        return Observable.j0(requests).U0().toObservable()
    }

    private fun showWebMeetingUrl(meeting: WebMeetingUrl) {
        this.view?.showWebMeetingType(meeting.webMeetingType)
    }

    /**
     * A failed request becomes an empty result, so one failing file does not end the combined
     * stream for the others.
     */
    private fun emptyResultOnError(it: Throwable): EmptyResult {
        return EmptyResult()
    }

    private fun showProgressOnSubscribe(it: Disposable) {
        this.view?.showProgressDialog(true)
    }

    /**
     * The five subjects are lateinit and created only here, so this must run before any event is
     * pushed into them.
     */
    private fun subscribeToSubjects() {
        val unit = TimeUnit.MILLISECONDS
        // 最初
        subjectFavorite = b_2.g1()
        val favoriteShared = subjectFavorite.x0()
        // Rapid updates are batched before they are sent
        favoriteShared.g(favoriteShared.w(500L, unit))
            .W { favoriteStatePackages: List<FavoriteStatePackage> -> filterFavoriteStates(favoriteStatePackages) }
            .n0(AndroidSchedulers.mainThread())
            .subscribe({ result -> handleFavoriteResult(result) }, { e -> showFavoriteError(e) })
            .addTo(commentDisposables)
        // 二番目
        subjectConfirmClick = b_2.g1()
        // Confirm clicks use a 300 ms window rather than the 500 ms used by the batched streams,
        // and each surviving index goes to onConfirmClick.
        subjectConfirmClick.w(300L, unit)
            .n0(AndroidSchedulers.mainThread())
            .subscribe({ inx -> applySelectedIndex(inx) }, { e -> logConfirmClickError(e) })
            .addTo(commentDisposables)
        // 3番目
        subjectConfirm = b_2.g1()
        val confirmShared = subjectConfirm.x0()
        confirmShared.g(confirmShared.w(500L, unit))
            .W { statePackages: List<ConfirmStatePackage> -> filterLatestConfirmed(statePackages) }
            .n0(AndroidSchedulers.mainThread())
            .subscribe({ result -> applyConfirmResult(result) }, { e -> showErrorDialogOther(e) })
            .addTo(commentDisposables)
        // 4番目
        subjectSelectOptionSingleChoice = b_2.g1()
        val singleChoiceShared = subjectSelectOptionSingleChoice.x0()
        disposablesUser.b(
            singleChoiceShared.g(singleChoiceShared.w(500L, unit))
                .W { optionPackages: List<CommentRepository.SingleOption> -> resetOptionPackages(optionPackages) }
                .n0(AndroidSchedulers.mainThread())
                .subscribe({ result -> applySingleChoice(result) }, { e -> reportFailure(e) })
        )
        // The per-choice containers are nested inside commentDisposables, so clearing
        // commentDisposables also disposes these subscriptions.
        disposablesUser.addTo(commentDisposables)
        // 5番目
        subjectSelectOptionMultiChoice = b_2.g1()
        val multiChoiceShared = subjectSelectOptionMultiChoice.x0()
        actionDisposables.b(
            multiChoiceShared.g(multiChoiceShared.w(500L, unit))
                .W { listPackage: List<CommentRepository.CommentItem> -> loadPackages(listPackage) }
                .n0(AndroidSchedulers.mainThread())
                .subscribe({ result -> applyMultiChoice(result) }, { e -> reportFailureB(e) })
        )
        // Same nesting as above: disposing commentDisposables tears down the multi-choice pipeline
        // too.
        actionDisposables.addTo(commentDisposables)
    }

    private fun logError(it: Throwable) {
        Logger.error(it)
    }

    private fun showWebMeetingError(it: Throwable) {
        this.view?.showError(it)
    }

    // Per content, only the last state is sent, and only when it matches the first one
    private fun filterFavoriteStates(favoriteStatePackages: List<FavoriteStatePackage>): ObservableSource<FavoriteContentUseCase.FavoriteContentResult> {
        val latestStates = ArrayList<FavoriteStatePackage>()
        // Groups by content id and keeps a content's last state only when it equals its first.
        // [on, off, on] sends "on" once, while [on, off] sends nothing because the toggles cancel
        // out.
        for (states in favoriteStatePackages.groupBy { it.contentId }.values) {
            if (states.first().favoriteState == states.last().favoriteState) {
                latestStates.add(states.last())
            }
        }
        // Gets only the filtered states, so a content whose toggles cancelled out within the batch
        // is never sent.
        return articleRepository.update(latestStates)
    }

    private fun uploadAttachmentsWithUrls(attachments: ArrayList<Attachment>, contentId: String, files: ArrayList<Attachment>): Observable<List<UploadFileEntity>> {
        // Each finished upload appends its converted attachment to the caller's files list, so
        // that list grows as uploads complete.
        val uploads = attachments.map { attachment ->
            fileService.upload(Uri.parse(attachment.url), officeUserId, contentId)
                .M { file -> addConvertedAttachment(files, file) }
        }
        return Observable.n(uploads).U0().toObservable()
    }

    private fun hideProgress() {
        this.view?.showProgressDialog(false)
    }

    /**
     * Mutates the shared files list, so callers must not assume it is unchanged after subscribing.
     */
    private fun addConvertedAttachment(files: ArrayList<Attachment>, file: UploadFileEntity) {
        files.add(Attachment.CREATOR.convertFromUploadFileEntity(file))
    }

    private fun handleContentsResult(startIndex: Int, contents: Contents, result: EmptyResult) {
        // The content id is required; a content without one throws before the list is searched.
        val id = contents.id!!
        val index = this.findContentIndex(startIndex, id)
        // findContentIndex gives -1 when the id is no longer present, and then no row is
        // refreshed.
        if (index != -1) {
            this.view?.refreshContent(index)
            // The view is told whether the refreshed item is an Article, so it can react
            // differently for articles.
            this.view?.onContentRefreshed(contents is Article)
        }
    }

    /**
     * Paired with sendFirstConfirmId: the id is marked processing on subscribe and unmarked
     * through the confirmed-contents use case.
     */
    private fun startFirstConfirm(it: Disposable, contentId: String) {
        this.confirmedContentsUseCase.markProcessing(contentId)
    }

    private fun handleFavoriteResult(result: FavoriteContentUseCase.FavoriteContentResult) {
        // Results flagged with an error are dropped and leave the local favorite states unchanged.
        if (!result.hasError) {
            applyFavoriteStates(result.states)
        }
    }

    /**
     * A failed user lookup yields an empty User, so downstream code must handle missing fields.
     */
    private fun emptyUserOnError(it: Throwable): User {
        return User()
    }

    private fun showProgressOnStart(it: Disposable) {
        this.view?.showProgressDialog(true)
    }

    private fun uploadAttachmentsDeferred(attachments: ArrayList<Attachment>, contentId: String, files: ArrayList<Attachment>): ObservableSource<List<UploadFileEntity>> {
        return this.uploadAttachmentsWithUrls(attachments, contentId, files)
    }

    private fun showErrorOnCheck(it: Throwable) {
        this.view?.showError(it)
    }

    private fun showSubmitError(it: Throwable) {
        this.view?.showError(it)
    }

    /**
     * Paired with sendSecondConfirmId, which uses the same contributor use case to unmark the id.
     */
    private fun startSecondConfirm(it: Disposable, contentId: String) {
        this.contributorUseCase.markProcessing(contentId)
    }

    private fun sendFirstConfirmId(contentId: String) {
        this.confirmedContentsUseCase.unmarkProcessing(contentId)
    }

    private fun showFavoriteError(it: Throwable) {
        this.view?.showError(it)
    }

    private fun submitContent(
        users: ArrayList<User>,
        groupId: String?,
        title: String?,
        body: String?,
        enqueteOptionsJson: String?,
        webMeetingUrl: String?,
        attachments: ArrayList<Attachment>,
        isEdit: Boolean,
        isSensitive: Boolean,
        files: List<UploadFileEntity>
    ): ObservableSource<SubmitResult> {
        // If any upload failed, submission is skipped and a result built with true is returned
        // instead of calling the service.
        if (hasUploadError(files)) {
            return Observable.h0(SubmitResult(true))
        }
        // Every recipient must have an officeUserId; a user without one throws here and the submit
        // fails.
        val userIds = users.asSequence().map { toOfficeUserId(it) }.toList()
        return accessService.submit(
            groupId,
            title,
            body,
            enqueteOptionsJson,
            webMeetingUrl,
            userIds,
            attachments,
            isEdit,
            autoRefresh = autoRefresh,
            isSensitive = isSensitive
        )
    }

    /**
     * Marks the article in attachmentService when the subscription starts.
     */
    private fun startFavoriteWait(it: Disposable, articleId: String) {
        this.attachmentService.mark(articleId)
    }

    /**
     * A response counts as successful only when its isError flag is false.
     */
    private fun isResponseSuccessful(response: ApiResponse): Boolean {
        return !response.isError
    }

    private fun hideProgressOnClose() {
        this.view?.showProgressDialog(false)
    }

    private fun toOfficeUserId(it: User): String {
        return it.officeUserId!!
    }

    private fun showProgressOnResume(it: Disposable) {
        this.view?.showProgressDialog(true)
    }

    private fun sendSecondConfirmId(articleId: String) {
        this.contributorUseCase.unmarkProcessing(articleId)
    }

    private fun applySelectedIndex(inx: Int) {
        this.onConfirmClick(inx)
    }

    private fun showContentsView(
        isEdited: Boolean,
        group: Group,
        content: Contents,
        article: Article?,
        title: String?,
        body: String?,
        userIds: ArrayList<String>,
        contentType: Int,
        contributorIds: List<String>
    ) {
        // Read once into a local so the null check holds for the whole call even if the view is
        // detached meanwhile.
        val view = this.view
        if (view != null) {
            // Forces a content id, so opening the editor for a content without an id throws.
            val id = content.id!!
            view.showEditContents(isEdited, group, id, article?.id, title, body, contributorIds, userIds, contentType)
        }
    }
}
