/*
 * Drives a group contents list screen: it owns the shared contentsList, answers the adapter's row
 * clicks and load requests, and pushes each change back to the attached view through row-index
 * redraw calls. Favorites, article confirms and survey answers are applied to the rows at once and
 * pushed into PublishSubjects. Those subjects batch them after a quiet spell, and the rows are
 * rolled back when the server reports failure. Posting, editing and resending go through upload,
 * send and failed-content save chains, with contentState holding the one content being retried.
 * attachView must run before any click handler, because it creates the subjects. detachView clears
 * the contents, contributor and action subscription groups and drops the view.
 */
package app.group.contents

import android.net.Uri
import android.os.Bundle
import app.chat.attachment.GroupMembersUseCase
import app.chat.attachment.MeetingUrlInteractor
import attachment.GroupSettingUseCase as SurveyEntityInterface
import app.group.adapter.GroupContentAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import app.scan.InfectionStatus as SubmitResult
import app.scan.ScanResponse as UploadFileEntity
import app.group.AnsweredUseCase
import app.group.ArticleCommentUseCase
import app.group.ArticleContentUseCase
import app.group.ArticleUsersRepository
import app.group.AttachmentRepository
import group.ConfirmService as ChatMemberEntityRealmInterface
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
import io.reactivex.schedulers.Schedulers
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
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.Consumer
import app.message.ConfirmStatePackage
import app.message.FavoriteStatePackage
import app.usecase2.AttachmentUploader
import app.usecase2.ChatRepository
import app.usecase2.FileUseCase
import app.content.change.RetryContent
import app.view.group.ArticleView
import app.view.group.CommentEditView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.domain.model.group.GroupUserInfo
import app.scan.InfectionStatus
import usecase.ListToUserUseCase
import app.util.AppEnvironment
import app.util.AppEnvironment as App
import app.scan.ScanResponse as DownloadedFile
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.ApiResponse as DataResponse
import jp.syvemex.app.domain.model.group.Confirmed
import result.EmptyResult as ActionResult
import app.rx.AppSchedulers
import app.group.CommentRepository.MultiChoiceOptionPackage as MultiChoicePackage
import app.group.CommentRepository.ResultMultiChoiceSurvey as MultiChoiceResult
import app.group.CommentRepository.SingleChoiceOptionPackage as SingleChoicePackage
import app.group.CommentRepository.ResultSingleChoiceSurvey as SingleChoiceResult
import app.group.ContentMarkCache as UserUseCase
import app.scan.ScanResponse as UploadResult
import app.group.GroupDetailUseCase
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import jp.syvemex.app.domain.model.group.Answered
import app.message.SeenContentPackage
import app.approve.GroupDetailPresenter as ArticleListPresenter
import app.content.change.GroupInfoResult
import event.NetworkDisconnectedEvent
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.FailedArticle
import jp.syvemex.app.domain.model.group.FailedComment
import result.EmptyResult
import javax.inject.Inject
import app.group.DeleteFailureContentUseCase
import app.group.CommentRepository as SelectOptionUseCase
import app.event.PrefsUtils
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.ListExtensions
import jp.syvemex.app.common.extension.applySchedulers
import app.chat.attachment.AttachmentUseCase
import app.group.GroupArticleLoader as GetArticleCommonInfoUseCase
import app.group.GetAttachmentUseCase
import app.group.GroupRepository
import java.util.Calendar
import jp.syvemex.app.common.extension.limitDisplayUsers
import jp.syvemex.app.common.extension.toUsersDisplay
import androidx.annotation.CallSuper
import app.scan.ScanResponse as Contact
import jp.syvemex.app.common.extension.copyToPrimaryClipboard
import app.group.ContentMarkCache as LatestCommentUseCase
import app.group.GroupDetailUseCase2 as ListenGroupUseCase
import app.util.DeepLinks
import app.util.logArticleInformationSeen
import app.util.DateUtils2
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.Surveys

/**
 * Subclasses supply the group and content for a position, state restore, loading and the group
 * list. Many collaborators are lateinit fields, so reading one before it is injected or assigned
 * throws UninitializedPropertyAccessException.
 */
abstract class GroupContentsPresenter<T : GroupContentView> : GroupContentAdapter.Interactor {
    lateinit var articleCommonInfoUseCase: GroupArticleLoader

    @Inject
    lateinit var contentsRepository: ContentsSaver

    lateinit var contentsCache: ArticleContentUseCase

    @Inject
    lateinit var groupRepository: GroupUserInfoInteractor

    @Inject
    lateinit var attachmentRepository: GroupArticleInteractor

    @Inject
    lateinit var groupSettingUseCase: SurveyEntityInterface

    @Inject
    lateinit var approveUseCase: ChatRepository

    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var meetingUrlUseCase: MeetingUrlInteractor

    /**
     * Null before attachView and after detachView. Callbacks reach the view through ?., so a
     * result that arrives while no view is attached is dropped instead of failing.
     */
    protected var view: T? = null

    /**
     * This field and the next four subjects are created anew in subscribeToSubjects on each
     * attachView. The click handlers call onNext on them, so a click before attachView throws
     * because the lateinit field is unset.
     */
    private lateinit var subjectConfirm: PublishSubject<ConfirmStatePackage>

    private lateinit var subjectConfirmClick: PublishSubject<Int>

    private lateinit var subjectFavorite: PublishSubject<FavoriteStatePackage>

    private lateinit var subjectSelectOptionSingleChoice: PublishSubject<CommentRepository.SingleChoiceOptionPackage>

    private lateinit var subjectSelectOptionMultiChoice: PublishSubject<CommentRepository.MultiChoiceOptionPackage>

    private val articleDisposables: CompositeDisposable = CompositeDisposable()

    private val attachmentDisposables: CompositeDisposable = CompositeDisposable()

    private val commentDisposables: CompositeDisposable = CompositeDisposable()

    private val disposablesUser: CompositeDisposable = CompositeDisposable()

    /**
     * actionDisposables, contentsDisposables and contributorDisposables are the groups that
     * detachView clears. The multi-choice batch subscription is also held in actionDisposables, so
     * it ends with that clear and the next attachView builds a new one.
     */
    protected val actionDisposables: CompositeDisposable = CompositeDisposable()

    protected val contentsDisposables: CompositeDisposable = CompositeDisposable()

    protected val contributorDisposables: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var apiService: OfflineQueue

    lateinit var contributorUseCase: GroupUserRepository

    @Inject
    lateinit var contentsService: GroupUserRepository

    private var isLoading = false

    @Inject
    lateinit var confirmedContentsUseCase: GroupUserRepository

    lateinit var currentMember: Member

    @Inject
    lateinit var articleRepository: FavoriteContentUseCase

    lateinit var attachmentRepository2: AttachmentRepository

    lateinit var articleRepository2: FavoriteContentsUseCase

    @Inject
    lateinit var contentsStore: SeenStateManager

    @Inject
    lateinit var attachmentService: ContentMarkCache

    @Inject
    lateinit var getRecommendUseCase: CommentRepository

    lateinit var confirmService: ChatMemberEntityRealmInterface

    @Inject
    lateinit var configProvider: AnsweredUseCase

    @Inject
    lateinit var answerService: GroupDetailUseCase2

    @Inject
    lateinit var contentActionUseCase: ArticleCommentUseCase

    @Inject
    lateinit var choiceUseCase: GroupFetcher

    @Inject
    lateinit var getGroupMemberCountUseCase: GroupMemberCountUseCase

    @Inject
    lateinit var getFirUserInfoUseCase: GroupUserRepository

    @Inject
    lateinit var getListToUserUseCase: ArticleUsersRepository

    @Inject
    lateinit var articleReadUseCase: GroupUserRepository

    lateinit var analyticsTracker: SilentNotificationUseCase

    lateinit var fileService: AttachmentUploader

    lateinit var articleService: FileUseCase

    lateinit var deleteContentUseCase: ContentsLoader

    lateinit var createContentUseCase: ContentsUseCase

    lateinit var accessService: ContentSubmitUseCase

    @Inject
    lateinit var attachmentUseCase: GroupMembersUseCase

    var selectedIndex = -1

    /**
     * Read by submitContent, by both send paths and by the virus and error display in
     * checkVirusScan and onContentsSent. setEnabled writes it, and handleResult calls setEnabled
     * after loading the approval settings.
     */
    var autoRefresh = true

    private var isFirstLoad = true

    /**
     * The rows as the adapter shows them. Positions from the view index into this list. Async
     * results look their row up again with findContentIndex, because the list may change while a
     * request runs.
     */
    val contentsList: ArrayList<Contents> = ArrayList()

    /**
     * The ids the server reports as favorites. applyFavoriteResult replaces the whole set, and
     * applyFavorite reads it to mark newly loaded rows.
     */
    private val favoriteIds: ArrayList<String> = ArrayList()

    /**
     * The one content being resent or stored as failed. It starts as an empty Contents with a
     * non-null error. updateContentState swaps in a content with a null error before a resend, and
     * applyContentError fills in an error.
     */
    private var contentState = RetryContent(Contents(), Throwable())

    /**
     * Single-choice answers not yet flushed. onClickConfirmRange adds each one,
     * resetOptionPackages clears the list when its batch closes, and acceptCommonRefresh sends a
     * copy of whatever is still waiting.
     */
    protected val pendingOperations: ArrayList<CommentRepository.SingleChoiceOptionPackage> = ArrayList()

    private val multiOptions: ArrayList<CommentRepository.MultiChoiceOptionPackage> = ArrayList()

    companion object {
        // Compared with survey.version in onClickArticleMenu. A survey with anonymousCreatorFlag
        // and a version above this value gets no menu action.
        private const val SURVEY_STILL_ANON_VERSION = 1

        // Handles each item that the resend chain in refreshComments emits. An infected scan
        // result opens the virus dialog, and a sent Contents without error has its row found by id
        // and redrawn. Any other item changes nothing.
        private fun onUploadResult(ga: GroupContentsPresenter<*>, result: Any) {
            when {
                result is InfectionStatus && result.isInfected -> {
                    ga.view?.showDialogUploadFileVirus()
                }
                result is Contents -> {
                    if (!result.isError) {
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

        // Appends a Member for each loaded user to the given list itself, then returns that list
        // with true. fetchAddedMembers passes the true on as the "members changed" flag.
        private fun toMemberResult(list: MutableList<Member>, listUser: List<User>): Pair<Boolean, MutableList<Member>> {
            list.addAll(listUser.map { user: User -> Member(user) }.toMutableList())
            return Pair(true, list)
        }
    }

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

    /**
     * Calls articleService.getFile once per attachment file id, all running together through
     * merge, so results arrive in completion order. A failing call becomes an EmptyResult, so one
     * failure does not fail the combined list. A null fileId throws at !!.
     */
    private fun uploadAttachments(attachments: ArrayList<Attachment>, contentId: String): Observable<List<EmptyResult>> {
        val requests = attachments.mapIndexed { _, attachment ->
            articleService.getFile(contentId, attachment.fileId!!)
                .onErrorReturn { e: Throwable -> emptyResultOnError(e) }
        }
        return Observable.merge(requests).toList().toObservable()
    }

    private fun showWebMeetingUrl(meeting: WebMeetingUrl) {
        this.view?.showCount(meeting.webMeetingType)
    }

    private fun emptyResultOnError(it: Throwable): EmptyResult {
        return EmptyResult()
    }

    private fun showProgressOnSubscribe(it: Disposable) {
        this.view?.showProgressDialog(true)
    }

    /**
     * Builds the batching pipelines. In each buffered one, share lets a single subject feed both
     * the buffer and its own debounce boundary. The buffer collects every package and closes once
     * no new package arrives for 500 ms. So five taps within 300 ms go out as one list of five.
     */
    private fun subscribeToSubjects() {
        val unit = TimeUnit.MILLISECONDS
        // 最初
        subjectFavorite = PublishSubject.create()
        val favoriteShared = subjectFavorite.share()
        // Rapid updates are batched before they are sent
        favoriteShared.buffer(favoriteShared.debounce(500L, unit))
            .flatMap { favoriteStatePackages: List<FavoriteStatePackage> -> filterFavoriteStates(favoriteStatePackages) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> handleFavoriteResult(result) }, { e -> showFavoriteError(e) })
            .addTo(commentDisposables)
        // 二番目
        subjectConfirmClick = PublishSubject.create()
        // Confirm clicks are only debounced, not buffered: within a 300 ms quiet window, only the
        // last clicked position reaches innerTxt.
        subjectConfirmClick.debounce(300L, unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ inx -> applySelectedIndex(inx) }, { e -> logError(e) })
            .addTo(commentDisposables)
        // 3番目
        subjectConfirm = PublishSubject.create()
        val confirmShared = subjectConfirm.share()
        confirmShared.buffer(confirmShared.debounce(500L, unit))
            .flatMap { statePackages: List<ConfirmStatePackage> -> filterLatestConfirmed(this, statePackages) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> applyConfirmResult(this, result) }, { e -> showErrorDialogOther(this, e) })
            .addTo(commentDisposables)
        // 4番目
        subjectSelectOptionSingleChoice = PublishSubject.create()
        val singleChoiceShared = subjectSelectOptionSingleChoice.share()
        disposablesUser.add(
            singleChoiceShared.buffer(singleChoiceShared.debounce(500L, unit))
                .flatMap { optionPackages: List<CommentRepository.SingleChoiceOptionPackage> -> resetOptionPackages(this, optionPackages) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onSingleChoicePackagesUpdated(result) }, { e -> onSingleChoiceError(e) })
        )
        // disposablesUser itself is added to commentDisposables, so clearing commentDisposables
        // also disposes the single-choice subscription.
        disposablesUser.addTo(commentDisposables)
        // 5番目
        subjectSelectOptionMultiChoice = PublishSubject.create()
        val multiChoiceShared = subjectSelectOptionMultiChoice.share()
        actionDisposables.add(
            multiChoiceShared.buffer(multiChoiceShared.debounce(500L, unit))
                .flatMap { listPackage: List<CommentRepository.MultiChoiceOptionPackage> -> resetMultiChoicePackages(listPackage) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onMultiChoicePackagesUpdated(result) }, { e -> onMultiChoiceError(e) })
        )
        // actionDisposables is nested into commentDisposables in the same way. Because detachView
        // clears actionDisposables, detaching also ends this multi-choice pipeline.
        actionDisposables.addTo(commentDisposables)
    }

    private fun logError(e: Throwable) {
        Logger.logError(e)
    }

    private fun showWebMeetingError(it: Throwable) {
        this.view?.showError(it)
    }

    // Per content, only the last state is sent, and only when it matches the first one
    private fun filterFavoriteStates(favoriteStatePackages: List<FavoriteStatePackage>): ObservableSource<FavoriteContentUseCase.ResultFavoriteContent> {
        val latestStates = ArrayList<FavoriteStatePackage>()
        for (states in favoriteStatePackages.groupBy { it.contentId }.values) {
            // Each package holds the state one tap set, so equal first and last states mean an odd
            // number of taps and a real change. Taps giving true, false, true send the last true.
            // Taps giving true, false send nothing, because the row is back where it started.
            if (states.first().favoriteState == states.last().favoriteState) {
                latestStates.add(states.last())
            }
        }
        // The server's answer arrives in handleFavoriteResult, which rolls back the sent packages
        // when the request fails.
        return articleRepository.requestFavoriteContents(latestStates)
    }

    /**
     * Uploads each attachment from its url, one after another through concat. Each result is
     * converted and appended to files as it arrives, so files grows in input order. Callers read
     * files after the returned list emits.
     */
    private fun uploadAttachmentsWithUrls(attachments: ArrayList<Attachment>, contentId: String, files: ArrayList<Attachment>): Observable<List<UploadFileEntity>> {
        val uploads = attachments.map { attachment ->
            fileService.uploadGroupAttachment(Uri.parse(attachment.url), officeUserId, contentId)
                .doOnNext { file -> addConvertedAttachment(files, file) }
        }
        return Observable.concat(uploads).toList().toObservable()
    }

    private fun hideProgress() {
        this.view?.showProgressDialog(false)
    }

    private fun addConvertedAttachment(files: ArrayList<Attachment>, file: UploadFileEntity) {
        files.add(Attachment.CREATOR.convertFromUploadFileEntity(file))
    }

    /**
     * Runs after deleteFailureContent succeeds. The row is looked up again by id, with startIndex
     * only as a hint, and then redrawn. Nothing is removed from contentsList here.
     */
    private fun handleContentsResult(startIndex: Int, contents: Contents, result: EmptyResult) {
        val id = contents.id!!
        val index = this.findContentIndex(startIndex, id)
        if (index != -1) {
            this.view?.showAnswerCount(index)
            this.view?.setFavorite(contents is Article)
        }
    }

    private fun startFirstConfirm(it: Disposable, contentId: String) {
        this.confirmedContentsUseCase.markContentCached(contentId)
    }

    private fun handleFavoriteResult(result: FavoriteContentUseCase.ResultFavoriteContent) {
        // A failed request rolls the local favorite states back; a success keeps them.
        if (!result.isSuccess) {
            applyFavoriteStates(result.dataRequest)
        }
    }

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

    private fun startSecondConfirm(it: Disposable, contentId: String) {
        this.contributorUseCase.markContentCached(contentId)
    }

    private fun sendFirstConfirmId(contentId: String) {
        this.confirmedContentsUseCase.unmarkContentCached(contentId)
    }

    private fun showFavoriteError(it: Throwable) {
        this.view?.showError(it)
    }

    /**
     * Returns SubmitResult(true) without any request when a scan result in files is infected.
     * Otherwise the content goes to accessService, and success maps to SubmitResult(false). A null
     * group, title, enquete json or meeting url becomes an empty string, while body stays
     * nullable. Every user needs an officeUserId (!!), and hasOfficeUsers is the inverse of
     * autoRefresh.
     */
    fun submitContent(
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
        if (hasInfectedContact(files)) {
            return Observable.just(SubmitResult(true))
        }
        val userIds = users.asSequence().map { toOfficeUserId(it) }.toList()
        return accessService.submitContent(
            groupId ?: "",
            title ?: "",
            body,
            enqueteOptionsJson ?: "",
            webMeetingUrl ?: "",
            userIds,
            attachments,
            isSensitive,
            isDraft = false,
            hasOfficeUsers = !autoRefresh
        ).map { SubmitResult(false) }
    }

    /**
     * The edit's submit, run on its uploaded files: the arguments are submitContent's (the group,
     * the content, its parent article, the text and its HTML, the recipients, the attachments,
     * whether recipients changed and whether the content is an article).
     */
    private fun newUploadAttachmentsFunction(
        users: ArrayList<User>, groupId: String, contentId: String, articleId: String?, text: String,
        contentsFormatted: String, attachments: ArrayList<Attachment>, isEdit: Boolean, isArticle: Boolean
    ) = io.reactivex.functions.Function<List<UploadFileEntity>, ObservableSource<SubmitResult>> { files ->
        submitContent(users, groupId, contentId, articleId, text, contentsFormatted, attachments, isEdit, isArticle, files)
    }

    /**
     * Marks the article in attachmentService, so loadLatestComment skips it until doFinally
     * unmarks it.
     */
    private fun startFavoriteWait(it: Disposable, articleId: String) {
        this.attachmentService.mark(articleId)
    }

    private fun isResponseSuccessful(response: ApiResponse<*>): Boolean {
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
        this.contributorUseCase.unmarkContentCached(articleId)
    }

    private fun applySelectedIndex(inx: Int) {
        this.innerTxt(inx)
    }

    private fun showContentsView(
        isEdited: Boolean,
        group: Group,
        content: Contents,
        article: Article?,
        title: String?,
        body: String?,
        userIds: ArrayList<Attachment>,
        contentType: Int,
        contributorIds: List<User>
    ) {
        val view = this.view
        if (view != null) {
            val id = content.id!!
            view.showDetails(isEdited, group, id, article?.id, title ?: "", body ?: "", contributorIds, userIds, contentType)
        }
    }


    lateinit var listToUserUseCase: ListToUserUseCase

    /**
     * Merges the given ids with the office ids of the group's approved members on the io
     * scheduler, then loads those users. The result can therefore include users who were not in
     * list.
     */
    private fun fetchMembersForGroup(group: Group, list: List<String>): Observable<List<User>> {
        return Observable.fromCallable {
            mergeOfficeUsers(group, list)
        }.flatMap { officeIds: List<String> ->
            getFirUserInfoUseCase.getUsersByOfficeIds("RLM_GROUP", officeIds)
        }
            .subscribeOn(AppEnvironment.instance.ioScheduler)
    }

    private fun isSuccessResponse(response: ApiResponse<*>): Boolean {
        return !response.isError
    }

    private fun clearToUserCache(ga: GroupContentsPresenter<*>, s: String) {
        ga.listToUserUseCase.clearCache(s)
    }

    // Two user lists are the same when they match element by element.
    private fun isSameUserList(t1: ApiResponse<*>, t2: ApiResponse<*>): Boolean {
        val list = t1.data!! as List<*>
        val list1 = t2.data!! as List<*>
        // Lists of different sizes are unequal at once. With equal sizes, the first pair that
        // fails equalsFirebase ends the check. The casts expect both data lists to hold User.
        if (list.size == list1.size) {
            list.forEachIndexed { i, o ->
                val user = list1[i] as User
                if (!(o as User).equalsFirebase(user)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun bindPackageResult(list: ArrayList<Attachment>, ga: GroupContentsPresenter<T>, s: String, it: Any): ObservableSource<*> {
        // Once a scan result has come back, the upload is skipped and that result is passed on.
        if (it is InfectionStatus && it.isInfected) {
            return Observable.just(it)
        }
        // Otherwise the removed attachments go through uploadAttachments with s, which
        // updateContent passes as the group id.
        return uploadAttachments(list, s)
    }

    private fun hideProgressDialog(ga: GroupContentsPresenter<*>) {
        ga.view?.showProgressDialog(false)
    }

    // Adds the office user ids of the approved members to the given ids, without duplicates.
    private fun mergeOfficeUsers(group: Group, list: List<String>): List<String> {

        val officeIds = group.approvedMembers
        val toUserIds = officeIds
            .asSequence()
            .filter { it.userData.officeUserId != null }
            .map { it.userData.officeUserId!! }
            .toList()
        // Example: list [u1, u2] with approved members u2 and u3 gives [u1, u2, u3]. distinct
        // keeps the first appearance of each id, so the given ids come first.
        return (list + toUserIds)
            .distinct()
    }

    /**
     * Sets the loaded user as contributor of the latest comment on the article's row and decides
     * whether the comment is visible. A comment sent to medical staff is shown only when its
     * contributorOfficeId equals the current user's officeId; any other comment is shown. The row
     * is cast to Article, so s must be an article id.
     */
    private fun applyCommentContributor(ga: GroupContentsPresenter<*>, i: Int, s: String, user: User) {
                val id: String = s
                val i: Int = i
                val index = ga.findContentIndex(i, id)
                if (index != -1) {
                    val content = ga.contentsList[index] as Article
                    val comment = content.latestComment
                    if (comment != null) {
                        comment.contributorUser = user
                        if (comment.sendToMedicalStaff) {
                            val officeUserId = comment.contributorOfficeId
                            val currentUser = AppEnvironment.instance.application.currentUser()

                            comment.isShowContent = officeUserId == currentUser?.officeId
                        } else
                            comment.isShowContent = true
                    }
                    ga.view?.showPosition(index)
                }
    }

    private fun ignoreError(e: Throwable) {
    }

    private fun showProgressDialogStart(ga: GroupContentsPresenter<*>, c: Disposable) {
        ga.view?.showProgressDialog(true)
    }

    /**
     * When isDr is true, the link for s opens; in onClickArticleMenu's path, s is the
     * contributor's office user id. When isDr is false, the mr profile is shown if present. A null
     * isDr shows nothing.
     */
    private fun showGroupUserInfo(ga: GroupContentsPresenter<*>, s: String, info: GroupUserInfo) {
        val dr = info.isDr
        if (dr != null) {
            if (dr) {
                ga.view?.showLink(s)
            } else {
                val mr = info.mr
                if (mr != null) {
                    ga.view?.showContributorProfile(mr)
                }
            }
        }
    }

    private fun isSameUser(t1: ApiResponse<*>, t2: ApiResponse<*>): Boolean {
        val data = t1.data as User?
        return data != null && data.equalsFirebase(t2.data as User?)
    }

    /**
     * Replaces the row's toUsersDisplay with the loaded user list and redraws its count. The row
     * is found again by id in case the list changed while the request ran.
     */
    private fun updateToUsersDisplay(ga: GroupContentsPresenter<*>, i: Int, s: String, d0: ApiResponse<*>) {
                @Suppress("UNCHECKED_CAST")
                val list = d0.component2() as List<User>?
                val i: Int = i
                val contentId: String = s
                val index = ga.findContentIndex(i, contentId)
                if (index != -1) {
                    ga.contentsList[index].toUsersDisplay.clear()
                    val contents = ga.contentsList[index].toUsersDisplay
                    contents.addAll(list!!)
                    ga.view?.showContentCount(index)
                }
    }

    private fun logErrorOther(e: Throwable) {
        Logger.logError(e)
    }

    // Keeps the last state of each content whose first and last states agree.
    private fun filterLatestConfirmed(ga: GroupContentsPresenter<*>, statePackages: List<ConfirmStatePackage>): ObservableSource<AttachmentRepository.ResultConfirmContent> {
                // Packages are grouped by contentId in first-seen order, as in
                // filterFavoriteStates. Confirm taps giving true, false, true send the last
                // package, while true, false send none.
                val list: ArrayList<ConfirmStatePackage> = ArrayList()
                val groups: LinkedHashMap<String?, MutableList<ConfirmStatePackage>> = LinkedHashMap()
                for (element in statePackages) {
                    val s = element.contentId
                    var v: MutableList<ConfirmStatePackage>? = groups.get(s)
                    if (v == null) {
                        v = ArrayList()
                        groups.put(s, v)
                    }
                    v.add(element)
                }
                for (list1 in groups.values) {
                    val p1: ConfirmStatePackage = list1.first()
                    val p2: ConfirmStatePackage = list1.last()
                    if (p1.confirmState == p2.confirmState) {
                        list.add(list1.last())
                    }
                }
                val v3: ObservableSource<AttachmentRepository.ResultConfirmContent> = ga.attachmentRepository2.confirmContent(list)
                return v3
    }

    private fun loadGroupMembers(ga: GroupContentsPresenter<*>, group: Group?, toUserId: List<String>): Observable<List<User>> {
        return ga.fetchMembersForGroup(group!!, toUserId)
    }

    private fun hideProgressDialogOther(ga: GroupContentsPresenter<*>) {
        ga.view?.showProgressDialog(false)
    }

    /**
     * Stores the loaded user as the article's first comment contributor and recalculates
     * textCommentCount from it before the row is redrawn. The row must be an Article.
     */
    private fun applyFirstComment(ga: GroupContentsPresenter<*>, i: Int, s: String, d0: ApiResponse<*>) {
                val user = d0.component2() as User?

                val said: String = s
                val i: Int = i

                val index = ga.findContentIndex(i, said)

                if (index != -1) {
                    val content: Article = ga.contentsList[index] as Article
                    content.firstCommentContributor = user
                    content.textCommentCount = Article.calculateTextCommentCount(content)
                    ga.view?.showSection(index)
                }

    }

    private fun logErrorThird(e: Throwable) {
        Logger.logError(e)
    }

    /**
     * Final step of updateContent. With autoRefresh on, only an infected scan result reacts, by
     * opening the virus dialog. With it off, the error display appears whenever z (the noVirus
     * argument) is true, whatever o is.
     */
    private fun checkVirusScan(ga: GroupContentsPresenter<*>, z: Boolean, o: Any?) {

        if (ga.autoRefresh) {
            if (o is InfectionStatus) {
                val state: InfectionStatus = o

                if (state.isInfected) {
                    ga.view?.showDialogUploadFileVirus()
                }

            }
        } else if (!ga.autoRefresh && z) {
            ga.view?.showError()
        }
    }

    /**
     * Only failures touch the rows: applyConfirmStates undoes the taps in the rejected packages.
     */
    private fun applyConfirmResult(ga: GroupContentsPresenter<*>, a: AttachmentRepository.ResultConfirmContent) {
        if (!a.isSuccess) {
            ga.applyConfirmStates(a.dataRequests)
        }
    }

    private fun showProgressDialogOther(ga: GroupContentsPresenter<*>, c: Disposable) {
        ga.view?.showProgressDialog(true)
    }

    private fun showErrorDialog(ga: GroupContentsPresenter<*>, e: Throwable) {
        ga.view?.handleError(e)
    }

    // Flips the user's confirm mark on the content and publishes the new state.
    private fun toggleUserConfirmed(i: Int) {
        // Out-of-range positions are ignored. The row is flipped and redrawn before any request.
        // An article's package carries its group id; any other content's package carries
        // currentArticle's id. If that id is null, the flip stays local and nothing is sent.
        if (i >= 0 && i < contentsList.size) {
            val contents = contentsList[i]
            contents.isUserConfirmed = !contents.isUserConfirmed
            view?.showDeletedIds(i)
            val isArticle = contents is Article
            val id: String? = if (isArticle) {
                getGroup(i)?.id
            } else {
                currentArticle?.id
            }
            if (id != null) {
                val contentId = contents.id!!
                val s = getCurrentOfficeUserId()
                val userConfirmed = contents.isUserConfirmed
                subjectConfirm.onNext(ConfirmStatePackage(id, contentId, s, userConfirmed, isArticle, i))
            }
        }
    }

    private fun logErrorFourth(e: Throwable) {
        Logger.logError(e)
    }

    private fun loadGroupUsers(s: String, group: Group) {
        getListToUserUseCase.fetchArticleUsers(s)
            .subscribeOn(AppEnvironment.instance.backgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialogThird(this, it) }
            .doFinally { hideProgressDialogFourth(this) }
            .subscribe({ list -> showGroupUsers(this, group, list) }, { e -> showErrorDialog(this, e) })
            .addTo(actionDisposables)
    }

    private fun showProgressDialogThird(ga: GroupContentsPresenter<*>, c: Disposable) {
        ga.view?.showProgressDialog(true)
    }

    /**
     * Writes the count as the badge text. When the view is an ArticleView or a CommentEditView,
     * the same number also becomes its maximum length.
     */
    private fun applyUnreadCount(ga: GroupContentsPresenter<*>, integer: Int?) {
        AppEnvironment.instance.application.setBadgeCount(integer.toString())
        val a = ga.view
        if (a is ArticleView)
            a.setMaxLength(integer!!)

        val a1 = ga.view
        if (a1 is CommentEditView)
            a1.setMaxLength(integer!!)
    }

    private fun showErrorDialogOther(ga: GroupContentsPresenter<*>, e: Throwable) {
        ga.view?.handleError(e)
    }

    private fun hideProgressDialogThird(ga: GroupContentsPresenter<*>) {
        ga.view?.showProgressDialog(false)
    }

    /**
     * Acts only when group is null or empty. The first non-error row with id s is then marked
     * unseen, and only its seen state is redrawn, through the KEY_SEEN_STATE payload.
     */
    private fun clearSeenState(ga: GroupContentsPresenter<*>, s: String, group: List<*>?) {
        val content: List<*>? = group

        var i = -1

        if (content == null || content.isEmpty()) {
            loop@ for (i2 in 0 until ga.contentsList.size) {
                val contents = ga.contentsList[i2]
                if (contents.id == s && !contents.isError) {
                    i = i2
                    break@loop
                }
            }

            if (i != -1) {
                ga.contentsList[i].isUserSeen = false
                ga.view?.showContentOptions(
                        ga.contentsList[i],
                        i,
                        listOf("KEY_SEEN_STATE"))
            }
        }

    }

    private fun mapOptionPackages(
        ga: GroupContentsPresenter<*>,
        optionPackages: ArrayList<CommentRepository.SingleChoiceOptionPackage>
    ): ObservableSource<SingleChoiceResult> {
        return ga.syncSingleChoicePackages(optionPackages)
    }

    private fun updateReadState(ga: GroupContentsPresenter<*>, s: String, c: Disposable) {
        ga.confirmedContentsUseCase.markContentCached(s)
    }

    private fun applyHistoryEntry(
        ga: GroupContentsPresenter<*>,
        z: Boolean,
        group: Group?,
        contents: Contents,
        article: Article?,
        s: String,
        s1: String,
        list: ArrayList<Attachment>,
        i: Int,
        list1: List<User>
    ) {
        val a = ga.view
        a?.showDetails(
            z,
            group!!,
            contents.id!!,
            article?.id,
            s,
            s1,
            list1,
            list,
            i
        )
    }

    private fun hideProgressDialogFourth(ga: GroupContentsPresenter<*>) {
        ga.view?.showProgressDialog(false)
    }

    private fun logErrorFifth(e: Throwable) {
        Logger.logError(e)
    }

    /**
     * Runs when a single-choice batch closes. pendingOperations is emptied because the batch now
     * carries those answers, and a copy of the batch goes to syncSingleChoicePackages.
     */
    private fun resetOptionPackages(
        ga: GroupContentsPresenter<*>,
        optionPackages: List<CommentRepository.SingleChoiceOptionPackage>
    ): ObservableSource<SingleChoiceResult> {
        ga.pendingOperations.clear()
        val list = optionPackages.copyList()
        return ga.syncSingleChoicePackages(list)
    }

    private fun notifyUnsentState(ga: GroupContentsPresenter<*>, b1: Boolean) {
        if (!b1)
            ga.view?.showClosed()
    }

    private fun showErrorDialogFifth(
        ga: GroupContentsPresenter<*>,
        e: Throwable
    ) {
        ga.view?.handleError(e)
    }

    private fun mapListPackage(ga: GroupContentsPresenter<*>, listPackage: ArrayList<CommentRepository.MultiChoiceOptionPackage>): ObservableSource<MultiChoiceResult> {
        return ga.syncMultiChoicePackages(listPackage)
    }

    private fun updateUnreadState(ga: GroupContentsPresenter<*>, s: String) {
        ga.confirmedContentsUseCase.unmarkContentCached(s)
    }

    private fun showGroupUsers(ga: GroupContentsPresenter<*>, group: Group, list: List<User>) {
        val a = ga.view
        a?.showMembers(list, group.type)
    }

    lateinit var contributorApi: UserUseCase



    private fun logLoadError(e: Throwable) {
        timber.log.Timber.e(e)
    }

    private fun isConfirmedResponseOk(response: DataResponse<User>): Boolean {
        return !response.isError
    }

    /**
     * A failed save returns the sent packages, and applyAnswerChanges puts each affected row back
     * as it was before the burst.
     */
    private fun onSingleChoicePackagesUpdated(result: SingleChoiceResult) {
        if (!result.isSuccess) {
            applyAnswerChanges(result.dataRequest)
        }
    }

    private fun onRefreshError(e: Throwable) {
        view?.setRefreshing(false)
        view?.showError(e)
    }

    private fun combineChoicePackages(
        singleChoicePackages: SingleChoiceResult,
        multiChoicePackages: MultiChoiceResult
    ): Pair<SingleChoiceResult, MultiChoiceResult> {
        return Pair(singleChoicePackages, multiChoicePackages)
    }

    private fun onRequestError(e: Throwable) {
        view?.showError(e)
    }

    private fun onContributorSubscribe(userId: String) {
        contributorApi.mark(userId)
    }

    private fun onGroupUsersSubscribe() {
        view?.showProgressDialog(true)
    }

    /**
     * Copies the fetched article's recipient fields onto the matching non-error row. Only the
     * to-user part of the row is redrawn, through the KEY_GET_TO_USER payload.
     */
    private fun onToUsersLoaded(article: Article) {
        val index = contentsList.indexOfFirst { it.id == article.id && !it.isError }
        if (index != -1) {
            val contents = contentsList[index] as? Article
            contents?.toUsersDisplay = article.toUsersDisplay
            contents?.toUserCount = article.toUserCount
            contents?.isUserInListTo = article.isUserInListTo
            if (contents != null) {
                view?.showContentOptions(contents, index, listOf("KEY_GET_TO_USER"))
            }
        }
    }

    private fun onChoicePackagesFinished() {
        view?.hideLoading()
    }

    private fun isSameConfirmedUser(t1: DataResponse<User>, t2: DataResponse<User>): Boolean {
        val data = t1.data
        return data != null && data.equalsFirebase(t2.data)
    }

    private fun onSingleChoiceError(e: Throwable) {
        view?.showError(e)
    }

    // Keeps the last package of each group whose first and last entries share the same version.
    private fun syncMultiChoicePackages(list: ArrayList<MultiChoicePackage>): Observable<MultiChoiceResult> {
        val latestPackages = ArrayList<MultiChoicePackage>()
        val groups = list.groupBy { Triple(it.articleId, it.questionId, it.choiceId) }
        for (packages in groups.values) {
            // applyAnswerToggles undoes a package with isChecked true by unselecting, so isChecked
            // is the state the tap set. Equal first and last values therefore mean an odd number
            // of taps on the same choice. false, true, false sends the last package; false, true
            // sends none.
            if (packages.first().isChecked == packages.last().isChecked) {
                latestPackages.add(packages.last())
            }
        }
        return getRecommendUseCase.saveMultiChoiceOptions(latestPackages)
    }

    /**
     * Each half of the zipped result is rolled back on its own, so one side may stay applied while
     * the other is undone.
     */
    private fun onChoicePackagesLoaded(packages: Pair<SingleChoiceResult, MultiChoiceResult>) {
        val (singleChoicePackages, multiChoicePackages) = packages
        if (!singleChoicePackages.isSuccess) {
            applyAnswerChanges(singleChoicePackages.dataRequest)
        }
        if (!multiChoicePackages.isSuccess) {
            applyAnswerToggles(multiChoicePackages.dataRequest)
        }
    }

    /**
     * Needs currentArticle with an id. Loads the office ids for listType, then those users, and
     * shows them as members of the group's type.
     */
    private fun loadArticleUsers(listType: String, group: Group) {
        val contents: Contents? = currentArticle
        listToUserUseCase.getOfficeUserIds(contents?.id!!, listType)
            .flatMap { listOfficeUserId -> getFirUserInfoUseCase.getUsersByOfficeIds("RLM_GROUP", listOfficeUserId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ list -> view?.showMembers(list, group.type) }, { e -> showErrorDialogOther(this, e) })
            .addTo(actionDisposables)
    }

    private fun onGroupUsersFinished() {
        view?.showProgressDialog(false)
    }

    // Copies the chosen option of the first package onto the last one of its group when they differ.
    private fun syncSingleChoicePackages(list: ArrayList<SingleChoicePackage>): Observable<SingleChoiceResult> {
        val changedPackages = ArrayList<SingleChoicePackage>()
        val groups = list.groupBy { Pair(it.articleId, it.questionId) }
        for (packages in groups.values) {
            val first = packages.first()
            val last = packages.last()
            // Packages are grouped per article and question. If the first package's oldChoiceId
            // equals the last one's newChoiceId, the burst ended where it started (A to B and back
            // to A) and nothing is sent. Otherwise only the last package goes, carrying the
            // burst's starting choice so that a failure can restore it.
            if (first.oldChoiceId != last.newChoiceId) {
                last.firstChoiceIdInBurst = first.oldChoiceId
                changedPackages.add(last)
            }
        }
        return getRecommendUseCase.saveSingleChoiceOptions(changedPackages)
    }

    private fun logToUsersError(e: Throwable) {
        timber.log.Timber.e(e)
    }

    private fun logChoicePackagesError(e: Throwable) {
        timber.log.Timber.e(e)
    }

    /**
     * Builds a Confirmed from the loaded user, stores it as the row's firstConfirmed and
     * recalculates textConfirmed before the row is redrawn.
     */
    private fun onFirstConfirmedLoaded(position: Int, contentId: String, response: DataResponse<User>) {
        val (_, user) = response
        val index = findContentIndex(position, contentId)
        if (index != -1) {
            val confirmed = Confirmed()
            confirmed.copy(user!!)
            val contents = contentsList[index]
            contents.firstConfirmed = confirmed
            contents.textConfirmed = Contents.calculateTextConfirmed(contents)
            view?.showIndex(index)
        }
    }

    private fun onContributorFinished(userId: String) {
        contributorApi.unmark(userId)
    }

    private fun isContributorResponseOk(response: DataResponse<User>): Boolean {
        return !response.isError
    }

    private fun resetMultiChoicePackages(listPackage: List<MultiChoicePackage>): ObservableSource<MultiChoiceResult> {
        multiOptions.clear()
        return syncMultiChoicePackages(listPackage.toArrayList())
    }

    private fun onGroupUsersLoaded(users: ArrayList<User>, position: Int, loadedUsers: List<User>) {
        users.clear()
        users.addAll(loadedUsers)
        val type = getGroup(position)?.type
        if (type != null) {
            view?.showMembers(users, type)
        }
    }

    /**
     * Confirms a comment only after the server answers. isConfirmed and markConfirmed allow one
     * request per id at a time, so a click while one runs is ignored. A success flips the row
     * through toggleConfirmed, and both outcomes clear the mark.
     */
    private fun innerTxt(index: Int) {
        val id = contentsList[index].id
        if (id != null && !attachmentRepository2.isConfirmed(id)) {
            attachmentRepository2.markConfirmed(id)
            attachmentRepository2.getContent(id)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    toggleConfirmed(index)
                    attachmentRepository2.unmarkConfirmed(id)
                }, { e ->
                    timber.log.Timber.e(e)
                    attachmentRepository2.unmarkConfirmed(id)
                })
                .addTo(actionDisposables)
        }
    }

    private fun logFirstConfirmedError(e: Throwable) {
        timber.log.Timber.e(e)
    }

    private fun onMultiChoicePackagesUpdated(result: MultiChoiceResult) {
        if (!result.isSuccess) {
            applyAnswerToggles(result.dataRequest)
        }
    }

    private fun onGroupUsersError(e: Throwable) {
        view?.showError(e)
    }

    private fun ignoreActionResult(result: ActionResult) {
    }

    private fun isSameContributor(t1: DataResponse<User>, t2: DataResponse<User>): Boolean {
        val data = t1.data
        return data != null && data.equalsFirebase(t2.data)
    }

    internal fun handleError(e: Throwable) {
        view?.showError(e)
    }

    private fun onMultiChoiceError(e: Throwable) {
        view?.showError(e)
    }

    private fun onActionResultError(e: Throwable) {
        view?.showError(e)
    }

    /**
     * Loads every attachment by file id in parallel and zips the results into one sorted list.
     * Because zip waits for every source, any error other than the missing-object one fails the
     * whole list. With an empty list, zip completes without emitting.
     */
    private fun loadAttachments(list: List<Attachment>, groupId: String): Observable<List<Attachment>> {
        val observables = list.map { attachment ->
            getAttachmentUseCase.getAttachment(groupId, attachment.fileId).onErrorResumeNext { error: Throwable ->
                // A file removed from storage is shown as an errored attachment instead of failing the list.
                if (error.message == "Object does not exist at location.") {
                    attachment.isError = true
                    Observable.just(attachment)
                } else {
                    Observable.error(error)
                }
            }
        }
        return Observable.zip(observables) { array -> sortedAttachments(array) }
    }

    /**
     * Either shows the message or, when showMessage is false, runs refreshComments with the
     * current contentState.
     */
    internal fun showMessageOrRefresh(showMessage: Boolean, message: String) {
        if (showMessage) {
            view?.showMessage(message)
        } else {
            refreshComments(true)
        }
    }

    /** One load a contributor (loadContributor skips the contributor while it runs): every post of theirs takes the user. */
    private fun onContributorLoaded(officeUserId: String, response: DataResponse<User>) {
        val (_, user) = response
        contentsList.forEachIndexed { index, content ->
            val contributorUser = content.contributorUser
            // The row is redrawn only when the contributor differs by equalsFirebase, which
            // avoids repeated redraws for the same user.
            if (contributorUser?.officeUserId == officeUserId && !contributorUser.equalsFirebase(user)) {
                content.contributorUser = user
                view?.showReplyCount(index)
            }
        }
    }

    /**
     * Uploads each attachment's url with uploadGroupAttachment, one after another. fillAttachment
     * writes the returned file data into that same attachment, so contents carries file ids by the
     * time the send step runs.
     */
    private fun downloadAttachments(contents: Contents, groupId: String): Observable<List<DownloadedFile>> {
        val downloads = contents.attachments.map { attachment ->
            val uploadFiles = fileService
            val uri = Uri.parse(attachment.url)
            uploadFiles.uploadGroupAttachment(uri, getCurrentOfficeUserId(), groupId)
                .doOnNext { file -> fillAttachment(attachment, file) }
                .observeOn(AppSchedulers.download())
        }
        return Observable.concat(downloads).toList().toObservable()
    }

    private var confirmClickSubject: PublishSubject<Int>? = null

    private var favoriteSubject: PublishSubject<FavoriteStatePackage>? = null


    private fun fillAttachment(attachment: Attachment, result: UploadResult) {
        // Only the first result is used; with none, the attachment keeps its fields. url is
        // cleared in both cases. A missing size leaves 0, and onClickSeeAttachment hides
        // attachments of size 0.
        val file = if (!result.results.isNullOrEmpty()) result.results?.get(0) else null
        if (file != null) {
            attachment.fileId = file.fileId
            if (file.createTime != null) {
                attachment.created = Date(file.createTime!!)
            }
            attachment.size = file.size ?: 0L
            attachment.name = file.name
            attachment.height = file.height
            attachment.width = file.width
            attachment.path = file.firPath
        }
        attachment.url = null
    }

    /**
     * Example: an unconfirmed row with confirmedCount 3 becomes confirmed with count 4, and
     * undoing gives 3 again. Undoing at count 0 would give -1 and is held at 0. On confirm with no
     * firstConfirmed, the login user fills it. On unconfirm, firstConfirmed is cleared only when
     * it is the login user.
     */
    private fun toggleConfirmed(position: Int) {
        val contents = contentsList[position]
        contents.isUserConfirmed = !contents.isUserConfirmed
        if (contents.isUserConfirmed) {
            contents.confirmedCount = contents.confirmedCount + 1
            if (contents.firstConfirmed == null) {
                val confirmed = Confirmed()
                val me = AppEnvironment.getApplication().getLoginUser()
                confirmed.copy(me!!)
                confirmed.name = me.name
                contents.firstConfirmed = confirmed
            }
        } else {
            contents.confirmedCount = contents.confirmedCount - 1
            if (contents.confirmedCount < 0) {
                contents.confirmedCount = 0
            }
            val me = AppEnvironment.getApplication().getLoginUser()
            if (contents.firstConfirmed?.officeUserId == me?.officeUserId) {
                contents.firstConfirmed = null
            }
        }
        contents.textConfirmed = Contents.CREATOR.calculateTextConfirmed(contents)
        view?.showIndex(position)
    }

    /**
     * zip hands over an Object array; each element is cast back to Attachment and ordered with
     * Attachment.CREATOR.comparator.
     */
    private fun sortedAttachments(array: Array<Any>): List<Attachment> {
        return array.asSequence()
            .map { it as Attachment }
            .sortedWith { attachment, other -> Attachment.CREATOR.comparator(attachment, other) }
            .toList()
    }

    private fun showViewError(e: Throwable?) {
        this@GroupContentsPresenter.view?.showError(e!!)
    }

    /** The group's approval settings, loaded again, decide how the pending content is retried. */
    private fun handleResult(settings: app.model3.ApprovalSettings) {
        // Example: approvers [x] with approvePostTypes containing the article type turns
        // autoRefresh off. With no approvers, or no article type, it stays on. Either way the
        // pending content is then resent.
        val needsApproval = settings.approvers?.isNotEmpty() == true &&
                settings.approvePostTypes?.any { it == app.model3.PostType.ARTICLE_TYPE.toString() } == true
        setEnabled(!needsApproval)
        refreshComments(true)
    }

    private fun applyContentError(contents: Contents, error: Throwable) {
        // contentState is filled in place with a non-null error. The refreshComments run that
        // follows therefore throws in loadAttachmentsOrThrow, and the content goes to
        // saveFailedContents instead of being sent.
        val state = contentState
        state.content = contents
        state.error = error
        // With autoRefresh off, the group's approval settings are loaded again first, and the
        // retry follows them (handleResult).
        if (!autoRefresh) {
            val useCase = approveUseCase
            useCase.loadApproveRepos(actionDisposables, this::handleResult, this::showLoadError)
            return
        }
        refreshComments(true)
    }

    private fun isSuccessful(responseFrom: ApiResponse<*>): Boolean = !responseFrom.isError

    private fun fetchAttachmentsLazy(contents: Contents, contentId: String) =
        downloadAttachments(contents, contentId)

    /**
     * Undoes failed confirm taps: each package's confirmState is the value its tap set, so the row
     * gets the opposite. The LinkedHashSet redraws each row once, in first-seen order.
     */
    private fun applyConfirmStates(list: ArrayList<ConfirmStatePackage>) {
        val positions = LinkedHashSet<Int>()
        for (item in list) {
            val index = findContentIndex(item.position, item.contentId)
            if (index != -1) {
                contentsList[index].isUserConfirmed = !item.confirmState
                positions.add(index)
            }
        }
        if (positions.isNotEmpty()) {
            val indices = IntArray(positions.size) { positions.elementAt(it) }
            view?.showDeletedIds(*indices)
        }
    }

    /** The stamp's answered users, their names now loaded, replace its entries and are shown. */
    private fun refreshTypedPackages(answered: ArrayList<Answered>, ga: GroupContentsPresenter<*>, position: Int, loaded: List<Answered>) {
        answered.clear()
        answered.addAll(loaded)
        ga.getGroup(position)?.let { ga.view?.showAnswers(answered, it.type) }
    }

    /**
     * Keeps users with a temporary or valid account that is neither locked nor invalid. For
     * example, a valid but locked user is dropped.
     */
    private fun filterActiveUsers(listUser: List<User>): List<User> {
        return listUser.filter { user ->
            (user.accountTemp || user.accountValid) && !user.accountLock && !user.accountInvalid
        }
    }

    /**
     * An Article is sent with message2 as its target (postContents passes the group id there); any
     * other content uses userId. Recipients without an officeUserId are skipped. The sent content
     * is flagged isInfected when any upload result in toUser reports an infection.
     */
    fun buildContentSubscription(contents: Contents,
        message2: String,
        userId: String?,
        filterListToUser: List<User>,
        targetUserName: String?,
        targetIsGroup: Boolean,
        toUser: List<UploadResult>): ObservableSource<Contents> {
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
        return this@GroupContentsPresenter.createContentUseCase
            .sendContents(message2, contents, officeUserIds, targetId ?: "", this@GroupContentsPresenter.autoRefresh, targetUserName, targetIsGroup)
            .subscribeOn(AppEnvironment.getComputationScheduler())
            .map { markInfected(toUser, it) }
    }

    /**
     * Undoes failed favorite taps: each row gets the opposite of the state its tap set, and each
     * changed row is redrawn once.
     */
    private fun applyFavoriteStates(list: ArrayList<FavoriteStatePackage>) {
        val positions = LinkedHashSet<Int>()
        for ((_, contentId, isFavorite, position) in list) {
            val index = findContentIndex(position, contentId)
            if (index != -1) {
                contentsList[index].isUserFavorite = !isFavorite
                positions.add(index)
            }
        }
        if (positions.isNotEmpty()) {
            val indices = IntArray(positions.size) { positions.elementAt(it) }
            view?.showUpdatedIds(*indices)
        }
    }

    /**
     * Example: ids [a] with rows a (not favorite) and b (favorite) gives diff [(0, true), (1,
     * false)]. Rows without an id are skipped. The ids are returned as well, so
     * applyFavoriteResult can store the full set.
     */
    private fun computeFavoriteDiff(response: ApiResponse<out List<String>?>): Pair<List<String>, ArrayList<Pair<Int, Boolean>>> {
        val (_, ids) = response
        val diff = ArrayList<Pair<Int, Boolean>>()
        this@GroupContentsPresenter.contentsList.forEachIndexed { index, contents ->
            if (contents.id != null) {
                val shouldFav = ids!!.contains(contents.id!!)
                if (contents.isUserFavorite != shouldFav) {
                    diff.add(Pair(index, shouldFav))
                }
            }
        }
        return Pair(ids!!, diff)
    }

    private fun markInfected(list: List<UploadResult>?, content: Contents): Contents {
        if (this@GroupContentsPresenter.hasInfectedContact(list!!)) {
            content.isInfected = true
        }
        return content
    }

    // 回答済みなら回答を取り消し、未回答なら回答を追加する
    private fun applyAnswerToggles(list: List<CommentRepository.MultiChoiceOptionPackage>) {
        val positions = LinkedHashSet<Int>()
        // Runs only for failed batches, so it undoes what each package's tap set. An empty
        // questionId means the survey's own choices; otherwise the named question's choices are
        // used. Only the user's first Answered entry is removed.
        for (item in list) {
            val index = findContentIndex(item.position, item.articleId)
            if (index != -1) {
                val article = contentsList[index] as Article
                val choices = if (item.questionId == "") {
                    article.survey?.choices ?: ArrayList()
                } else {
                    article.survey?.questions?.firstOrNull { it.id == item.questionId }?.choices
                }
                val choice = choices?.firstOrNull { it.id == item.choiceId }
                if (item.isChecked) {
                    choice?.isUserSelected = false
                    val answered = choice?.answered
                    if (answered != null) {
                        for (i in 0 until answered.size) {
                            if (answered[i].officeUserId == item.officeUserId) {
                                answered.removeAt(i)
                                break
                            }
                        }
                    }
                } else {
                    choice?.isUserSelected = true
                    choice?.answered?.add(Answered(item.officeUserId))
                }
                positions.add(index)
            }
        }
        if (positions.isNotEmpty()) {
            view?.showSelectedIds(positions)
        }
    }

    private fun zipAttachmentFilesLazy(attachments: List<Attachment>, contentId: String) =
        uploadAttachmentsWithUrls(ArrayList(attachments), contentId, ArrayList())

    // choiceId が null のときは全選択肢から該当ユーザーの回答を外す
    private fun applyAnswerChanges(list: List<CommentRepository.SingleChoiceOptionPackage>) {
        val positions = LinkedHashSet<Int>()
        for (change in list) {
            val index = findContentIndex(change.position, change.articleId)
            if (index != -1) {
                val article = contentsList[index] as Article
                val choices = if (change.questionId == "") {
                    article.survey?.choices ?: ArrayList()
                } else {
                    article.survey?.questions?.firstOrNull { it.id == change.questionId }?.choices
                }
                // With firstChoiceIdInBurst set, the choice the burst began on is selected again
                // for the user, and the choice it ended on (newChoiceId) is cleared. Example: a
                // user moved from A to C; a failure reselects A and clears C.
                if (change.firstChoiceIdInBurst != null) {
                    if (choices != null) {
                        val selected = choices.firstOrNull { it.id == change.firstChoiceIdInBurst }
                        if (selected != null) {
                            selected.isUserSelected = true
                            selected.answered.add(Answered(change.officeUserId))
                        }
                    }
                    if (choices != null) {
                        val deselected = choices.firstOrNull { it.id == change.newChoiceId }
                        if (deselected != null) {
                            deselected.isUserSelected = false
                            val answered = deselected.answered
                            for (i in 0 until answered.size) {
                                if (answered[i].officeUserId == change.officeUserId) {
                                    answered.removeAt(i)
                                    break
                                }
                            }
                        }
                    }
                } else if (choices != null) {
                    for (choice in choices) {
                        choice.isUserSelected = false
                        val answered = choice.answered
                        for (i in 0 until answered.size) {
                            if (answered[i].officeUserId == change.officeUserId) {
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
            view?.showSelectedIds(positions)
        }
    }

    private fun requestSearch(contentId: String, disposable: Disposable) {
        this@GroupContentsPresenter.apiService.markUploadCached(contentId)
    }

    /**
     * The whole favorite id set is replaced first, so rows loaded later see it through
     * applyFavorite. Only rows in the diff change and are redrawn; an empty diff still calls
     * showUpdatedIds, with no indices.
     */
    private fun applyFavoriteResult(pair: Pair<List<String>, ArrayList<Pair<Int, Boolean>>>) {
        val (ids, changes) = pair
        this@GroupContentsPresenter.favoriteIds.clear()
        this@GroupContentsPresenter.favoriteIds.addAll(ids)

        val indices = IntArray(changes.size)
        var i = 0
        for ((index, isFavorite) in changes) {
            this@GroupContentsPresenter.contentsList[index].isUserFavorite = isFavorite
            indices[i] = index
            i++
        }

        this@GroupContentsPresenter.view?.showUpdatedIds(*indices)
    }

    /**
     * Sends one seen package. On success, markArticleSeen marks the row. On failure, the seen mark
     * in contentsStore is removed so a later scroll can send the package again.
     */
    private fun observeArticleSeen(seenContent: SeenContentPackage) {
        val subscription = contentsStore.sendSeenPackage(seenContent, 500L)
            .subscribeOn(AppEnvironment.getComputationScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ markArticleSeen(seenContent, it) }, { e ->
                seenContent.articleId?.let { id -> contentsStore.removeSeenMark(id) }
                showErrorDialog(this, e)
            })
        subscription.addTo(actionDisposables)
    }

    // contentId が空のときだけ、送信失敗コンテンツとして保存する
    private fun saveFailedContent(contentId: String?,
        toUsers: List<User>,
        targetId: String?,
        targetName: String?,
        contents: Contents,
        error: Throwable): ObservableSource<Contents> {
        if (!contentId.isNullOrEmpty()) {
            return Observable.error(error)
        }
        // Every recipient needs an officeUserId. addToUsers stores the ids as the failed content's
        // allToUser, which sendContents reads as the recipients when the content is resent.
        val officeUserIds = toUsers.map { it.officeUserId!! }
        return this@GroupContentsPresenter.contentsRepository
            .saveContents(1, targetId ?: "", targetName, contents, officeUserIds)
            .doOnNext { addToUsers(officeUserIds, it) }
            .subscribeOn(AppEnvironment.getBackgroundScheduler())
    }

    // 既読リクエスト完了後、一覧の該当記事を既読にする
    private fun markArticleSeen(seenContent: SeenContentPackage, result: SeenContentPackage) {
        // The seen mark is removed even when no row matches, since the request itself succeeded.
        val articleId = seenContent.articleId
        if (articleId != null) {
            val index = this@GroupContentsPresenter.contentsList.indexOfFirst { contents -> contents.id == articleId }
            if (index != -1) {
                this@GroupContentsPresenter.contentsList[index].isUserSeen = true
                this@GroupContentsPresenter.view?.showContentOptions(this@GroupContentsPresenter.contentsList[index], index, listOf("KEY_SEEN_STATE"))
            }
            this@GroupContentsPresenter.contentsStore.removeSeenMark(articleId)
        }
    }

    private fun requestDelete(contentId: String) {
        this@GroupContentsPresenter.apiService.unmarkUploadCached(contentId)
    }

    protected val currentDisposable: CompositeDisposable = CompositeDisposable()

    protected val contributorDisposable: CompositeDisposable = CompositeDisposable()

    protected val actionContentDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * This placeholder carries a non-null error, so loadAttachmentsOrThrow throws until a real
     * retry content replaces it.
     */
    // The same pending content as contentState, which the other half of the retry path names.
    private var currentContent: RetryContent
        get() = contentState
        set(value) {
            contentState = value
        }

    // Uploads every attachment of the retried content that is not uploaded yet, one after another
    private fun uploadAttachment(groupId: String): Observable<List<Any>> {
        // An attachment that is already uploaded emits Unit, so each attachment yields one item
        // and concat keeps them in order. For the rest, the first result's file id and create time
        // are written back and the url is cleared.
        return Observable.concat<Any>(currentContent.content.attachments.map { attachment ->
            if (attachment.isUploaded) {
                Observable.just(Unit)
            } else {
                fileService.uploadGroupAttachment(Uri.parse(attachment.url), officeUserId, groupId)
                        .doOnNext { result ->
                            val uploadedFile = if (!result.results.isNullOrEmpty()) result.results?.get(0) else null
                            if (uploadedFile != null) {
                                attachment.fileId = uploadedFile.fileId
                                uploadedFile.createTime?.let {
                                    attachment.created = Date(it)
                                }
                            }
                            attachment.url = null
                        }
            }
        })
                .toList()
                .toObservable()
    }

    private fun onListenGroupError(e: Throwable) {
        Logger.e(e)
    }

    private fun addToUsers(toUsers: List<String>, contents: Contents) {
        if (contents is FailedArticle) {
            contents.allToUser.addAll(toUsers)
        } else if (contents is FailedComment) {
            contents.allToUser.addAll(toUsers)
        }
    }

    /**
     * Replaces the row's attachments with the loaded, sorted list and redraws it. The
     * upload-cached mark is cleared here and again in doFinally.
     */
    private fun onAttachmentsLoaded(position: Int, contentId: String, attachments: List<Attachment>) {
        val index = findContentIndex(position, contentId)
        if (index != -1) {
            contentsList[index].attachments.clear()
            contentsList[index].attachments.addAll(attachments)
            view?.showPage(index)
        }
        apiService.unmarkUploadCached(contentId)
    }

    private fun toDaoGroupResult(group: Group): GroupInfoResult {
        return GroupInfoResult(DataSource.DAO, group, false)
    }

    private fun onActionError(e: Throwable) {
        view?.showError(e)
    }

    /**
     * A content stored as failed is passed on unchanged. Any other content goes through
     * observeContents, which subclasses may override and which by default emits the content as it
     * is.
     */
    private fun postIfNotError(contents: Contents): Observable<Contents> {
        return if (contents.isError) Observable.just(contents) else observeContents(contents)
    }

    /**
     * Receives uploadAttachment's mixed results: Unit for skipped attachments and UploadResult for
     * new uploads. Only an UploadResult with infected == true counts.
     */
    private fun hasInfectedItem(results: List<Any>): Boolean {
        for (item in results) {
            if (item is UploadResult && item.infected == true) {
                return true
            }
        }
        return false
    }

    private fun onAttachmentsLoadFailed(contentId: String, e: Throwable) {
        apiService.unmarkUploadCached(contentId)
        Logger.e(e)
    }

    private fun toGroupErrorResult(error: Throwable): GroupInfoResult {
        Logger.e(error)
        return GroupInfoResult(DataSource.DAO, null, true)
    }

    /**
     * Called inside Observable.defer, so the throw becomes an onError of the chain.
     * onErrorResumeNext in refreshComments then turns it into saveFailedContents.
     */
    private fun loadAttachmentsOrThrow(groupId: String): ObservableSource<List<Any>> {
        if (currentContent.error != null) {
            throw currentContent.error!!
        }
        return uploadAttachment(groupId)
    }

    private fun likeComment(position: Int, memberId: String, isLike: Boolean) {
        val comment = contentsList[position] as Comment
        val commentId = comment.id ?: return
        // Skips the request while one for the same comment is in progress. Both the success and
        // the error outcome clear the pending mark.
        if (!contentsStore.isPending(commentId)) {
            contentsStore.markPending(commentId)
            contentsStore.sendCommentSeen(comment, memberId, isLike)
                    .subscribeOn(AppEnvironment.getComputationScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.showCheckState(position, true)
                        contentsStore.removePendingMark(commentId)
                    }, {
                        contentsStore.removePendingMark(commentId)
                    })
                    .addTo(actionContentDisposable)
        }
    }

    /**
     * An infected upload stops the send and emits InfectionStatus(true) instead. A failed article
     * is sent with its group as parent; a failed comment is sent with articleId, which must then
     * be non-null. Any other content is sent with an empty parent and no recipients.
     */
    private fun sendContents(groupId: String, articleId: String?, shouldRefresh: Boolean, results: List<Any>): ObservableSource<*> {
        if (hasInfectedItem(results)) {
            return Observable.just(InfectionStatus(true))
        }
        var toUsers: List<String> = emptyList()
        val content = currentContent.content
        val parentId: String
        if (content is FailedArticle) {
            toUsers = content.allToUser
            parentId = groupId
        } else if (content is FailedComment) {
            parentId = articleId!!
            toUsers = content.allToUser
        } else {
            parentId = ""
        }
        return createContentUseCase.sendContents(groupId, content, toUsers, parentId, autoRefresh, "", shouldRefresh)
    }

    private fun onGroupLoaded(result: Pair<Int, Group>) {
        val (position, group) = result
        updateGroup(position, group)
    }

    private fun onPostStarted(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun toApiGroupResult(group: Group): GroupInfoResult {
        return GroupInfoResult(DataSource.API, group, false)
    }

    /**
     * After a successful resend, the stored failed copy is deleted by id. The deletion is
     * subscribed on its own, outside any disposable group. An infected result skips it.
     */
    private fun removeSentContent(result: Any) {
        if (result is InfectionStatus && result.isInfected) return
        val contentId = currentContent.content.id
        if (contentId != null) {
            deleteFailureContentUseCase.execute(contentId).subscribe({ }, { logError(it) })
        }
    }

    private fun onGroupChangeError(e: Throwable) {
        Logger.e(e)
    }

    /** A post has ended (a comment when [isComment]); a subclass that acts after a post takes this. */
    protected open fun onSendFinished(isComment: Boolean) {}

    /**
     * Passes true (a comment) when articleId is non-empty; postContents passes questionnaireText
     * here.
     */
    private fun onPostFinished(articleId: String?) {
        view?.showProgressDialog(false)
        onSendFinished(!articleId.isNullOrEmpty())
    }

    private fun onDeleteStarted(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    /**
     * Reached on any resend error, including the throw for a content that still carries an error.
     * The content is stored with its current allToUser recipients.
     */
    private fun saveFailedContents(groupId: String, articleId: String?, error: Throwable): ObservableSource<*> {
        val content = currentContent.content
        val toUsers = when (content) {
            is FailedArticle -> content.allToUser
            is FailedComment -> content.allToUser
            else -> emptyList()
        }
        return contentsRepository.saveContents(2, groupId, articleId, content, toUsers)
    }

    /**
     * With autoRefresh on, an infected content opens the virus dialog. An error content is redrawn
     * with its stamp-free text at getSavedContentIndex, which is -1 unless a subclass overrides
     * it. With autoRefresh off, showError runs only when isRefreshRequested is true.
     */
    private fun onContentsSent(isRefreshRequested: Boolean, articleId: String?, contents: Contents) {
        val isAutoRefresh = autoRefresh
        if (isAutoRefresh) {
            if (contents.isInfected == true) {
                view?.showDialogUploadFileVirus()
            } else if (contents.isError) {
                contents.textWithoutStamp = Contents.getContentWithoutStamp(contents.text)
                view?.showContentChanged(contents, getSavedContentIndex(contents))
            }
        } else if (!isAutoRefresh && isRefreshRequested) {
            view?.showError()
        }
        val presenter = this
        // For the article list presenter with a non-empty articleId, the list reloads when every
        // row has an id or shouldReload says so, and the view refreshes its articles either way.
        if (presenter is ArticleListPresenter && !articleId.isNullOrEmpty()) {
            if (presenter.contentsList.all { it.id != null } || presenter.shouldReload()) {
                presenter.reloadContents()
            }
            presenter.view?.refreshArticles()
        }
    }

    private fun onResendStarted(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    /**
     * Sends a batch of seen packages. Each returned package marks its row seen and clears its seen
     * mark. A failure clears the marks of the whole batch so the packages can be sent again.
     */
    private fun markContentsAsSeen(seenContents: List<SeenContentPackage>) {
        contentsStore.sendSeenPackages(seenContents, 500L)
                .subscribeOn(AppEnvironment.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sentContents ->
                    for (seenContent in sentContents) {
                        seenContent.articleId?.let { articleId ->
                            val index = contentsList.indexOfFirst { content -> content.id == articleId }
                            if (index != -1) {
                                contentsList[index].isUserSeen = true
                                view?.showContentOptions(contentsList[index], index, listOf("KEY_SEEN_STATE"))
                            }
                        }
                        contentsStore.removeSeenMark(seenContent.articleId!!)
                    }
                }, { e ->
                    seenContents.forEach { seenContent ->
                        seenContent.articleId?.let { id -> contentsStore.removeSeenMark(id) }
                    }
                    onLoadError(this, e)
                })
                .addTo(actionContentDisposable)
    }

    private fun onDeleteFinished() {
        view?.showProgressDialog(false)
    }

    // Returns whether the member list changed, the members kept and the office user ids of the added members
    private fun compareMembers(oldMembers: ArrayList<Member>, newMembers: ArrayList<Member>): Triple<Boolean, List<Member>, List<String>> {
        val keptMembers = oldMembers.intersect(newMembers).toList()
        val addedOfficeUserIds = (newMembers - oldMembers).map { member ->
            member.userData.officeUserId!!
        }
        // Example: old [A, B, C] and new [B, C, D] keep [B, C] and add D's id. The sizes match,
        // but only two of the three old members remain, so isChanged is true. Membership is
        // decided by Member.equals.
        val isChanged = newMembers.size != oldMembers.size || keptMembers.size != oldMembers.size
        return Triple(isChanged, keptMembers, addedOfficeUserIds)
    }

    /**
     * Only the two known status strings act; any other string is ignored. Reconnecting shows the
     * refresh indicator and reloads. Disconnecting posts NetworkDisconnectedEvent when a
     * subscriber exists, then clears contributorDisposable and actionContentDisposable.
     */
    private fun onNetworkStatusReceived(status: String) {
        val isConnected = if (status == "NETWORK_DISCONNECTED") {
            false
        } else if (status == "NETWORK_IS_CONNECTED") {
            true
        } else {
            null
        }
        if (isConnected != null) {
            view?.setRefreshing(isConnected)
            if (isConnected) {
                loadContentsWithUsers()
            } else {
                val event = NetworkDisconnectedEvent()
                if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(NetworkDisconnectedEvent::class.java)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(event)
                }
                contributorDisposable.clear()
                actionContentDisposable.clear()
            }
        }
    }

    /**
     * A 500 ApiException on a comment (non-empty articleId) is checked for schedule error codes;
     * every other error goes straight to the view.
     */
    private fun onSendContentsError(articleId: String?, e: Throwable) {
        if (e is ApiException && e.statusCode == 500 && !articleId.isNullOrEmpty()) {
            showScheduleError(e)
        } else {
            view?.showError(e)
        }
    }

    /**
     * Follows a delete. For a comment, the contents are reloaded when the group, parent and
     * comment ids are all known. For an article, its attachment files are deleted from the group.
     */
    private fun onEditCommentFinished(contents: Contents,
                                      parentContentId: String?,
                                      result: EmptyResult) {
        if (contents !is Article) {
            val groupId = getGroup()?.id
            val commentId = contents.id
            if (groupId != null && parentContentId != null && commentId != null) {
                refreshComment(groupId, parentContentId, commentId)
            }
            return
        }
        getGroup()?.id?.let { groupId ->
            deleteAttachments(groupId, contents.attachments)
        }
    }

    /**
     * Loads users only when the list changed, returning the kept members plus the added ones with
     * true. An unchanged list gives (false, null) without any request.
     */
    private fun fetchAddedMembers(memberChanges: Triple<Boolean, List<Member>, List<String>>): Observable<Pair<Boolean, List<Member>?>> {
        val (isChanged, keptMembers, addedOfficeUserIds) = memberChanges
        return if (isChanged) {
            getFirUserInfoUseCase.getUsersOrEmpty(addedOfficeUserIds)
                    .map { users -> toMemberResult(keptMembers.toMutableList(), users) }
        } else {
            Observable.just(Pair(false, null))
        }
    }

    private fun onResendFinished() {
        view?.showProgressDialog(false)
    }

    private fun onSubscribed(disposable: Disposable) {
    }

    lateinit var deleteFailureContentUseCase: DeleteFailureContentUseCase


    var busy = false

    lateinit var selectOptionUseCase: SelectOptionUseCase

    protected var hasMore = true

    /**
     * Without network, the offline dialog is shown. Anonymous surveys above
     * SURVEY_STILL_ANON_VERSION and invalid contributors get no action. A locked contributor ends
     * with showRefreshDone; any other contributor has their group user info loaded through
     * acceptPending.
     */
    override fun onClickArticleMenu(position: Int) {
        if (view?.isNetworkAvailable() != true) {
            view?.showDialogNoInternet()
            return
        }
        if (position !in 0 until contentsList.size) return
        val contentsFormatted = contentsList[position]
        if (contentsFormatted is Article && contentsFormatted.survey != null &&
            contentsFormatted.survey!!.anonymousCreatorFlag &&
            (contentsFormatted.survey?.version ?: 1) > SURVEY_STILL_ANON_VERSION
        ) return
        contentsFormatted.contributorUser?.let { contributor ->
            if (contributor.accountInvalid) return
            if (contributor.accountLock) {
                view?.showRefreshDone()
            } else {
                acceptPending(contributor.officeUserId)
            }
        }
    }

    /**
     * getGroup() must be non-null here. The observed pin state reaches onGroupChecked on each
     * emission.
     */
    fun checkGroupAccess() {
        val group = getGroup()!!
        attachmentRepository.observeGroupState(getCurrentOfficeUserId(), group.id.toString())
                .compose(applySchedulers(null))
                .subscribe({ onGroupChecked(this, it) }, { logError(it) })
                .addTo(actionDisposables)
    }

    /** The group's pin, as the user's group entry holds it, shown on the pin button. */
    private fun onGroupChecked(ga: GroupContentsPresenter<*>, isPinned: Boolean) {
        ga.view?.setEditable(isPinned)
    }

    /**
     * Edits a row. The attachments kept are the current ones minus those in listRemoveAttachments,
     * matched by fileId with the first match removed. New attachments are uploaded and appended to
     * that same list, and then the edit is submitted. The removed files go to bindPackageResult,
     * and checkVirusScan shows the outcome. Nothing runs when the row or its group is not found.
     */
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
        val position = findContentIndex(contentsFormattedPosition, contentId)
        if (position == -1) return
        val idGroup = getGroup(position)?.id ?: return
        val article = currentArticle
        val articleId = article?.id
        val beforeEditContent = contentsList[position]
        val listNewAttachment = ArrayList(beforeEditContent.attachments)
        listRemoveAttachments.forEach { old ->
            for (index in 0 until listNewAttachment.size) {
                if (listNewAttachment[index].fileId == old.fileId) {
                    listNewAttachment.removeAt(index)
                    break
                }
            }
        }

        // defer starts the uploads only on subscribe. The flatMap function below holds the same
        // listNewAttachment instance, which is complete once the upload list emits.
        Observable.defer {
            uploadAttachmentsDeferred(newAttachment, idGroup, listNewAttachment
            )
        }
                .subscribeOn(AppEnvironment.mainScheduler)
                .observeOn(AppEnvironment.computationScheduler)
                .flatMap(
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
                .observeOn(AppEnvironment.mainScheduler)
                .flatMap { bindPackageResult(listRemoveAttachments, this, idGroup, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { a -> showProgressDialogStart(this, a) }
                .doFinally { hideProgressDialogOther(this) }
                .subscribe({ checkVirusScan(this, noVirus, it) },
                { error -> showErrorDialog(this, error) }
                )
                .addTo(actionDisposables)
    }

    /**
     * At most one request per contributor is in flight: the key is marked on subscribe and cleared
     * in doFinally. Error responses are dropped, and a repeat of the same user by equalsFirebase
     * is skipped when the source emits more than once. loadFirstCommentContributor marks the same
     * contributorUseCase, with article ids as keys.
     */
    override fun loadContributor(contentId: String, contributorOfficeUserId: String, position: Int) {
        if (contributorUseCase.isContentCached(contributorOfficeUserId)) return
        contributorUseCase.getUserWithStatus("RLM_GROUP", contributorOfficeUserId)
                .doOnSubscribe { startSecondConfirm(it, contributorOfficeUserId) }
                .doFinally { sendSecondConfirmId(contributorOfficeUserId) }
                .filter { isContributorResponseOk(it) }
                .distinctUntilChanged { a, b -> isSameContributor(a, b) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onContributorLoaded(contributorOfficeUserId, it) },
                        { logError(it) }).addTo(contributorDisposables)
    }

    /**
     * Builds a single-choice answer. A groupPosition of -1 means the survey's own choices with an
     * empty question id; otherwise the question at that index is used. start and sid are choice
     * indexes; -1 gives an empty id for start and null for sid. listChoiceIdOther takes every
     * choice except the one at start, or all of them when start is -1.
     */
    override fun onClickConfirmRange(position: Int, groupPosition: Int, sid: Int, start: Int, end: Int) {
        if (position !in 0 until contentsList.size) return
        val article = contentsList[position] as Article
        val qId = if (groupPosition == -1) "" else article.survey?.questions?.get(groupPosition)?.id ?: ""
        val stId = if (start != -1) {
            if (groupPosition == -1) {
                article.survey?.choices?.get(start)?.id ?: ""
            } else {
                article.survey?.questions?.get(groupPosition)?.choices?.get(start)?.id ?: ""
            }
        } else ""
        val edId = if (sid != -1) {
            if (groupPosition == -1) {
                article.survey?.choices?.get(sid)?.id ?: ""
            } else
                article.survey?.questions?.get(groupPosition)?.choices?.get(sid)?.id
        } else null

        // Ids of every choice except the one at [start]
        val listChoiceIdOther: MutableList<String?> = mutableListOf()
        if (groupPosition == -1) {
            article.survey?.choices?.let { choices ->
                choices.forEachIndexed { i, c -> if (i != start) listChoiceIdOther.add(c.id) }
            }
        } else {
            article.survey?.questions?.get(groupPosition)?.choices?.let { choices ->
                choices.forEachIndexed { i, c -> if (i != start) listChoiceIdOther.add(c.id) }
            }
        }

        // The event is posted only when something subscribes to PrefsUtils.
        val cancelOrReAnswer = PrefsUtils(false)
        if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(PrefsUtils::class.java)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(cancelOrReAnswer)
        }

        val answer = CommentRepository.SingleChoiceOptionPackage(
                article.id!!,
                getCurrentOfficeUserId(),
                null,
                qId,
                edId,
                stId,
                listChoiceIdOther.filterNotNull(),
                end,
                position,
                article.survey?.emergencyNotificationFlag == true)

        // The answer stays in pendingOperations until its batch closes, so acceptCommonRefresh can
        // still send it.
        pendingOperations.add(answer)

        subjectSelectOptionSingleChoice.onNext(answer)
    }

    /**
     * Deletes a stored failed content by id. The row stays in contentsList and is redrawn by
     * handleContentsResult.
     */
    fun deleteFailureContent(position: Int) {
        if (position !in 0 until contentsList.size) return
        val contents = contentsList[position]
        deleteFailureContentUseCase.execute(contents.id!!)
                .subscribeOn(AppEnvironment.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onDeleteStarted(it) }
                .doFinally { onDeleteFinished() }
                .subscribe({ handleContentsResult(position, contents, it) },
                        { onActionError(it) })
                .addTo(actionDisposables)
    }

    /**
     * Throws when currentMember is unset or has no officeUserId. The officeUserId property reads
     * the login user instead and falls back rather than throwing.
     */
    fun getCurrentOfficeUserId(): String {
        return currentMember.userData.officeUserId!!
    }

    /**
     * INVALID_POST_TIME is checked before ACTION_NOT_ALLOW, so a list holding both shows the first
     * message. A list holding neither shows the general failure. Null error codes show nothing.
     */
    fun showScheduleError(error: ApiException) {
        val list = error.error.errorCodes ?: return
        when {
            list.contains("SCHEDULE_GROUP.INVALID_POST_TIME") ->
                view?.showMessage(AppEnvironment.getString(R.string.SCHEDULE_GROUP_INVALID_POST_TIME))
            list.contains("SCHEDULE_GROUP.ACTION_NOT_ALLOW") ->
                view?.showMessage(AppEnvironment.getString(R.string.SCHEDULE_GROUP_ACTION_NOT_ALLOW))
            else ->
                view?.showMessage(AppEnvironment.getString(R.string.SCHEDULE_GROUP_FAILED))
        }
    }

    /**
     * Positions count only attachments whose size is above 0. The fifth one (index 4) opens the
     * full list when more than five are images or videos. Otherwise an image opens the preview
     * over all images and videos, and any other file opens alone. An errored attachment does
     * nothing.
     */
    override fun onClickSeeAttachment(positionContent: Int, position: Int, isImage: Boolean) {
        if (positionContent !in 0 until contentsList.size) return
        val contentsFormatted = contentsList[positionContent]
        val attachments = contentsFormatted.attachments.filter { it.size > 0 }.toMutableList()
        if (position !in 0 until attachments.size || attachments[position].isError) return
        val attachment = attachments[position]
        val listFilePreview = ListExtensions.toArrayList(
            attachments.filter { it.isImage || it.isVideo }.toMutableList()
        )
        val idGroup = getGroup(positionContent)?.id ?: ""
        when {
            (position == 4 && listFilePreview.isNotEmpty() && listFilePreview.size > 5) -> {
                view?.showAttachmentList(attachment, listFilePreview, idGroup)
            }
            attachment.isImage -> view?.showAttachmentPreview(listFilePreview, attachment, idGroup)
            else -> view?.showAttachment(attachment)
        }
    }

    open fun getSavedContentIndex(savedContent: Contents) = -1

    override fun onClickRetry(position: Int) {
        if (view?.isNetworkAvailable() != true) {
            view?.showDialogNoInternet()
            return
        }

        if (position !in 0 until contentsList.size) return
        val contentsFormatted = contentsList[position]
        val group = getGroup(position)
        // Retry needs both an id and a group; the failed article or comment is sent again.
        if (contentsFormatted.id != null && group != null) {
            if (contentsFormatted is Article) {
                markArticleRead(contentsFormatted.id!!, group)
            } else {
                markContentRead(contentsFormatted.id!!, group)
            }
        }
    }

    // A failed article or comment (its row shows the error) is sent again.
    private fun markArticleRead(contentId: String, group: Group) = resendFailedContent(contentId)

    private fun markContentRead(contentId: String, group: Group) = resendFailedContent(contentId)

    private fun resendFailedContent(contentId: String) {
        contentsList.firstOrNull { it.id == contentId }?.let { onContentUpdated(it, true) }
    }

    open fun onContentsError(content: Contents, anyAccept: Boolean, e: Throwable?) {
        applyContentError(content, e ?: Throwable())
    }

    @Inject
    lateinit var getArticleCommonInfoUseCase: GetArticleCommonInfoUseCase


    @Inject
    lateinit var getAttachmentUseCase: GetAttachmentUseCase

    /**
     * A null id does nothing. The loaded info is shown by showGroupUserInfo, with a progress
     * dialog around the request.
     */
    fun acceptPending(contentId: String?) {
        contentId?.let { id ->
            groupRepository.fetchGroupUserInfo(id)
                .subscribeOn(App.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialogStart(this, it) }
                .doFinally { hideProgressDialog(this) }
                .subscribe({ showGroupUserInfo(this, id, it) }, { logErrorFourth(it) })
                .addTo(actionDisposables)
        }
    }

    open fun detachView() {
        contentsDisposables.clear()
        contributorDisposables.clear()
        actionDisposables.clear()
        view = null
    }

    open fun onRefresh() {}

    // Schedules the next refresh at the coming full or half hour.
    protected open fun scheduleNextHalfHour() {
        val now = Calendar.getInstance()
        val minute = now[Calendar.MINUTE]
        // Example: at minute 10 the delay is 20 minutes, 1,200,000 ms; at minute 45 it is 15
        // minutes, 900,000 ms. Seconds are not counted.
        val delay = if (minute > 30) (60 - minute) * 60000 else (30 - minute) * 60000

        view?.showTimestamp(delay.toLong())
    }

    /**
     * Trusts i when it is in range and its row still has contentId; otherwise it scans for the
     * first row with that id. Example: rows [a, b, c] with i 1 and id c return 2, and an id not in
     * the list returns -1.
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

        App.application.setBadgeKey("")

        // The unread count reaches applyUnreadCount on the main thread, and the subscription is
        // held in contributorDisposables.
        approveUseCase.getUnreadCount(groupId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyUnreadCount(this, it) }, { logError(it) })
            .addTo(contributorDisposables)
    }

    /**
     * Fetches without a group id, unlike reloadArticle, then copies the recipients onto the
     * matching row.
     */
    fun loadArticleCommonInfo(article: Article?) {
        article?.id?.let { id ->
            articleCommonInfoUseCase.fetchArticle(article!!, null).compose(applySchedulers())
                .subscribe({ onToUsersLoaded(it) }, { logToUsersError(it) })
                .addTo(actionDisposables)
        }
    }

    /**
     * Sends the single-choice and multi-choice answers still waiting, without waiting for their
     * debounce. zip waits for both saves, then rolls back each failed side. The batch subscription
     * groups are first added to actionDisposables.
     */
    fun acceptCommonRefresh() {

        actionDisposables.addAll(attachmentDisposables)
        actionDisposables.addAll(commentDisposables)

        Observable.zip(
            Observable.just(ArrayList(pendingOperations))
                .flatMap { mapOptionPackages(this, it) },
            Observable.just(ArrayList(multiOptions))
                .flatMap { mapListPackage(this, it) }
        ) { t1, t2 -> combineChoicePackages(t1, t2) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onChoicePackagesFinished() }
            .subscribe({ onChoicePackagesLoaded(it) }, { logChoicePackagesError(it) })
            .addTo(actionDisposables)
    }

    open fun updateGroup(position: Int, group: Group) {
    }

    fun setGroupFlag(flag: Boolean) {
        val group = getGroup()!!

        attachmentRepository.setGroupArticleEnabled(officeUserId, group.id.toString(), flag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onGroupFlagUpdated(it) }, { logError(it) })
            .addTo(actionDisposables)
    }

    /** A pin that the server did not take is turned back on the screen. */
    private fun onGroupFlagUpdated(isUpdated: Boolean) {
        if (!isUpdated) view?.showClosed()
    }

    /** The pin button of the screen pins or unpins its group. */
    fun changePinStatus(isPinned: Boolean) = setGroupFlag(isPinned)

    /** Reloads the screen's contents, as a pull to refresh does. */
    fun loadContentsWithUsers() = setLoading(true)

    /**
     * Whether posts go out directly (true) or through the group's approval (false); it is handed
     * to the send use case with each post.
     */
    fun setEnabled(enabled: Boolean) {
        autoRefresh = enabled
    }

    fun reloadArticle(article: Article?) {
        val groupId = article?.groupId
        if (article?.id != null) {
            // Drops a pending to-users request for this article before it is reloaded.
            if (contentsService.isContentCached(article.id!!)) {
                contentsService.unmarkContentCached(article.id!!)
            }
            articleCommonInfoUseCase.fetchArticle(article, groupId)
                .subscribeOn(App.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onToUsersLoaded(it) }, { logToUsersError(it) })
                .addTo(actionDisposables)
        }
    }

    /**
     * Loads all recipients with their status, one request per content at a time. Error responses
     * and repeats of the same list are dropped, and the users are written into the row's
     * toUsersDisplay. Every recipient needs an officeUserId.
     */
    override fun loadToUsers(contentId: String, listToUser: List<User>, position: Int) {
        if (contentsService.isContentCached(contentId))
            return

        val ids = Array(listToUser.size) { listToUser[it].officeUserId!! }
        contentsService.getUsersWithStatus("RLM_GROUP", ids, true)
            .observeOn(App.ioScheduler)
            .doOnSubscribe { contentsService.markContentCached(contentId) }
            .doFinally { contentsService.unmarkContentCached(contentId) }
            .filter { isSuccessResponse(it) }
            .distinctUntilChanged { t1, t2 -> isSameUserList(t1, t2) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateToUsersDisplay(this, position, contentId, it) }, { logToUsersError(it) })
            .addTo(contributorDisposables)
    }

    /**
     * Walks from the end so removeAt does not shift rows not yet checked. Rows without a
     * contributor officeUserId are removed.
     */
    protected fun <T : Contents> removeUnknownContributors(listArticle: ArrayList<T>) {

        for (i in listArticle.lastIndex downTo 0) {
            if (listArticle[i].contributorUser?.officeUserId == null) listArticle.removeAt(i)
        }

    }

    /**
     * A success reloads the contents through loadContentsWithUsers; an error is shown.
     */
    fun deleteComment(groupId: String, articleId: String, commentId: String) {
        choiceUseCase.loadComment(groupId, articleId, commentId).compose(applySchedulers())
            .subscribe({ onCommentDeleted(it) }, { onCommentDeleteError(it) })
            .addTo(actionDisposables)
    }

    /** Once a comment is gone, the screen's contents are loaded again. */
    private fun onCommentDeleted(result: response.EmptyResult) = loadContentsWithUsers()

    private fun onCommentDeleteError(e: Throwable) {
        view?.showError(e)
    }

    /** An edited comment is shown as the server now holds it: the screen's contents are loaded again. */
    private fun refreshComment(groupId: String, articleId: String, commentId: String) = loadContentsWithUsers()

    override fun onClickSeePeopleConfirmContent(position: Int, flag: Boolean?) {
        if (view?.isNetworkAvailable() == true) {
            if (position >= 0 && position < contentsList.size) {
                val contents = contentsList[position]
                val group = getGroup(position) ?: return

                // Anonymous surveys (version 2 and later) hide the creator from other users.
                var isAnonymous = false
                if (contents is Article) {
                    val survey = contents.survey
                    if (survey != null && survey.anonymousCreatorFlag && (contents.survey?.version ?: 1) > 1) {
                        isAnonymous = contents.contributorUser?.officeUserId != officeUserId
                    }
                }
                // The confirm list opens only when more than one user confirmed and the group has
                // an id.
                if (contents.confirmedCount > 1 && group.id != null) {
                    view?.showGroupInfo(
                        group.id!!, group.type, contents.id!!,
                        contents.contributorUser?.officeUserId, 1, null, isAnonymous
                    )
                }
            }
            return
        }
        view?.showDialogNoInternet()
    }

    override fun onClickDeleteScheduleArticle(position: Int, value: String?) {}

    open val currentArticle: Article?
        get() = null

    /**
     * Builds a new Article (when contentFlag is true) or Comment from the current member and the
     * inputs, keeping up to 10 recipients for display. The chain uploads its attachments and sends
     * it. On error it stores the content as failed when questionnaireText is null or empty.
     * Non-error results pass through observeContents, and the outcome is reported on the main
     * thread.
     */
    fun postContents(
        text: String, textFormatted: String, selectedToUser: List<User>,
        selectedAttachment: List<Attachment>, contentFlag: Boolean,
        questionnaireText: String?, sendUserOnly: Boolean
    ) {

        val groupId = getGroup()?.id
        val parentArticleId = currentArticle?.id

        if (groupId == null) {
            return
        }
        val contents = if (contentFlag) Article() else Comment()
        contents.contributorUser = currentMember.userData
        contents.text = text
        contents.textFormatted = textFormatted
        contents.created = Date()
        contents.attachments = ArrayList<Attachment>(selectedAttachment)
        contents.toUserCount = selectedToUser.size
        contents.toUsersDisplay = selectedToUser.limitDisplayUsers(10).toUsersDisplay()

        // questionnaireText and sendUserOnly are passed to buildContentSubscription as
        // targetUserName and targetIsGroup.
        Observable.defer { downloadAttachments(contents, groupId) }
            .subscribeOn(App.ioScheduler)
            .flatMap { buildContentSubscription(contents, groupId, parentArticleId, selectedToUser, questionnaireText, sendUserOnly, it) }
            .onErrorResumeNext { e: Throwable -> saveFailedContent(questionnaireText, selectedToUser, groupId, parentArticleId, contents, e) }
            .observeOn(App.mainScheduler)
            .flatMap { postIfNotError(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onPostStarted(it) }
            .doFinally { onPostFinished(questionnaireText) }
            .subscribe({ onContentsSent(sendUserOnly, questionnaireText, it) }, { onSendContentsError(questionnaireText, it) })
            .addTo(actionDisposables)
    }

    override fun onClickComment(position: Int) {}

    /**
     * Same single-request guard as loadContributor, keyed by content id in
     * confirmedContentsUseCase.
     */
    override fun loadFirstConfirmed(contentId: String, firstConfirmedOfficeUserId: String, position: Int) {
        if (confirmedContentsUseCase.isContentCached(contentId)) {
            return
        }
        confirmedContentsUseCase.getUserWithStatus("RLM_GROUP", firstConfirmedOfficeUserId)
            .doOnSubscribe { startFirstConfirm(it, contentId) }
            .doFinally { sendFirstConfirmId(contentId) }
            .filter { isConfirmedResponseOk(it) }
            .distinctUntilChanged { t1, t2 -> isSameConfirmedUser(t1, t2) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onFirstConfirmedLoaded(position, contentId, it) }, { logFirstConfirmedError(it) })
            .addTo(contributorDisposables)
    }

    /**
     * Attachments without a fileId are skipped; each remaining fileId goes to
     * choiceUseCase.deleteFile for the group.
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

    /**
     * Loads the favorite ids, drops error responses, and turns each success into a diff against
     * contentsList, which applyFavoriteResult applies on the main thread.
     */
    protected fun observeGroupInfo(flag: Boolean) {
        articleRepository2.loadFavorites(officeUserId, flag, 3333L)
            .observeOn(App.ioScheduler)
            .filter { isSuccessful(it) }
            .map { computeFavoriteDiff(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyFavoriteResult(it) }, { logError(it) })
            .addTo(actionDisposables)
    }

    /**
     * Loads the users on the io scheduler and keeps only active accounts, by the rule in
     * filterActiveUsers.
     */
    protected fun loadUsers(listOfficeUserId: List<String>): Observable<List<User>> {
        return articleReadUseCase.getUsersByOfficeIds("RLM_GROUP", listOfficeUserId)
            .observeOn(App.ioScheduler)
            .map { filterActiveUsers(it) }
    }


    @Inject
    lateinit var getLatestCommentUseCase: LatestCommentUseCase


    @Inject
    lateinit var listenGroupUseCase: ListenGroupUseCase



    override fun isNetworkAvailable(): Boolean = view?.isNetworkAvailable() ?: false

    override fun onClickSeeStamp(position: Int, questionIndex: Int, stampIndex: Int) {
        if (view?.isNetworkAvailable() == true) {
            if ((position in 0 until contentsList.size)) {
                // A questionIndex of -1 means the survey's own choices. The choice's Answered list
                // is filled in place with the loaded users and then shown. A missing choice gives
                // an empty list.
                val arrayList: ArrayList<Answered> = when (questionIndex) {
                    (-1) -> {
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

                // The result is delivered on the scheduler from AndroidSchedulers.mainThread(). A progress indicator
                // is shown while it runs and hidden when it ends.
                val disposable = configProvider.getAnsweredUsers(arrayList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgressDialogOther(this, it) }
                    .doFinally { hideProgress() }
                    .subscribe({ list -> refreshTypedPackages(arrayList, this, position, list) },
                        { showErrorDialogOther(this, it) })

                disposable.addTo(actionDisposables)
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    /**
     * Builds a copy link from DeepLinks.groupLinkFormat and the group id. An article adds its id.
     * A comment adds the current article's id and its own id, but gets only the group id when
     * there is no current article.
     */
    override fun onClickFavorite(position: Int) {
        val group = getGroup(position) ?: return
        val buf = StringBuilder()

        buf.append(DeepLinks.groupLinkFormat)
        buf.append("/copy?actionType=GR&emergencySurveyFlag=true&groupId=")
        buf.append(group.id)

        val t = getContent(position)
        if (t is Article) {
            buf.append("&articleId=")
            buf.append(t.id)
        } else if (t is Comment) {
            val article = currentArticle
            article?.let {
                buf.append("&articleId=")
                buf.append(it.id)
                buf.append("&commentId=")
                buf.append(t.id)
            }
        }
        buf.toString().copyToPrimaryClipboard()
    }

    override fun onClickSeeSeenList(position: Int) {
        if (view?.isNetworkAvailable() == true) {
            if ((position in 0 until contentsList.size)) {
                view?.showItemState(position, contentsList[position] is Article)
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    protected fun listenGroup(loadEarly: Boolean) {
        val layoutName = getGroup()!!
        val disposable = listenGroupUseCase.fetchGroupWithAccess(layoutName.id!!, getCurrentOfficeUserId(), 3333L, loadEarly)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onGroupLoaded(it) },
                { onListenGroupError(it) })
        disposable.addTo(actionDisposables)
    }

    protected fun getGroupInfo(groupId: String, onlyFromCache: Boolean): Observable<GroupInfoResult> {
        val daoResult = choiceUseCase
            .fetchGroup(groupId)
            .map { toDaoGroupResult(it) }
            .onErrorReturn { toGroupErrorResult(it) }
        var apiResult = choiceUseCase
            .refreshGroup(groupId, 3333L)
            .map { toApiGroupResult(it) }
        // emit the cached group first, then the fetched one
        apiResult = if (onlyFromCache) daoResult else Observable.concat(daoResult, apiResult)

        return apiResult
    }

    open fun observeContents(contents: Contents): Observable<Contents> {
        return Observable.just(contents)
    }

    override fun onClickSeeCommentList(position: Int) {
        if (position in 0 until contentsList.size) {
            val content: Contents = contentsList[position]
            view?.showContentAt(content, position)
        }
    }

    override fun onClickEditScheduleArticle(position: Int, articleId: String?) {
    }

    /**
     * Toggles the favorite at once, redraws the row and sends the new state to the favorite batch.
     * A failed batch turns it back in applyFavoriteStates.
     */
    override fun onClickContributor(position: Int) {
        if (view?.isNetworkAvailable() == true) {
            if (position in 0 until contentsList.size) {
                val item: Contents = contentsList[position]

                item.isUserFavorite = !item.isUserFavorite
                view?.showUpdatedIds(position)

                subjectFavorite.onNext(
                    FavoriteStatePackage(
                        getCurrentOfficeUserId(),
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

    /**
     * Articles are confirmed at once and sent in a batch. Other contents go through the 300 ms
     * click debounce and flip only after the server answers, in innerTxt.
     */
    override fun onClickLike(position: Int) {
        if (view?.isNetworkAvailable() == true) {
            if ((position in 0 until contentsList.size)) {
                when (contentsList[position]) {
                    is Article -> {
                        toggleUserConfirmed(position)
                    }
                    else -> {
                        subjectConfirmClick.onNext(position)
                    }
                }
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    override fun onClickSeeContent(position: Int) {
        if (view?.isNetworkAvailable() == true) {
            if (position in 0 until contentsList.size) {
                val content: Contents = contentsList[position]
                val group = getGroup(position) ?: return

                // anonymous only for surveys after version 1 that were created by someone else
                var isAnonymous = false
                if (content is Article) {
                    val survey = content.survey
                    if (survey != null && survey.anonymousCreatorFlag) {
                        if ((content.survey?.version ?: 1) > 1) {
                            isAnonymous = content.contributorUser?.officeUserId != getCurrentOfficeUserId()
                        }
                    }
                }

                if (group.id != null) {
                    view?.showGroupInfo(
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

    @CallSuper
    open fun attachView(view: T) {
        this.view = view

        subscribeToSubjects()
    }

    fun refreshComments(isForceHasAllSeen: Boolean) {
        contentState.content.created = Date()

        val groupId = getGroup()?.id
        val articleId = currentArticle?.id

        if (groupId == null) return

        // Resends contentState: its timestamp is reset, its attachments uploaded, and the content
        // sent. A successful send deletes the stored failed copy. An upload or send error, or a
        // content still carrying an error, stores the content as failed instead. Nothing runs
        // without a group id.
        val disposable = Observable.defer { loadAttachmentsOrThrow(groupId) }
            .subscribeOn(AppEnvironment.getMainScheduler())
            .observeOn(AppEnvironment.getComputationScheduler())
            .flatMap { sendContents(groupId, articleId, isForceHasAllSeen, it) }
            .observeOn(AppEnvironment.getNetworkScheduler()).doOnNext { removeSentContent(it) }
            .onErrorResumeNext { e: Throwable -> saveFailedContents(groupId, articleId, e) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onResendStarted(it) }
            .doFinally { onResendFinished() }
            .subscribe({ onUploadResult(this, it) },
                { showDetailError(it) })
        disposable.addTo(actionDisposables)
    }

    protected fun markFavorites(contents: List<Contents>) {
        contents.forEach {
            applyFavorite(it)
        }
    }

    /**
     * The row must have an id; its favorite flag comes from the last favoriteIds set.
     */
    protected fun applyFavorite(content: Contents) {
        content.isUserFavorite = favoriteIds.contains(content.id!!)
    }

    /**
     * The check is infected == true, so a null value counts as not infected.
     */
    open fun hasInfectedContact(mutableList: List<Contact>): Boolean {
        return mutableList.any { it.infected == true }
    }

    fun onContentUpdated(content: Contents, isChanged: Boolean) {
        updateContentState(content, isChanged)
    }

    /** A failed content chosen for resending becomes the pending one and is sent again. */
    private fun updateContentState(content: Contents, isChanged: Boolean) {
        contentState = RetryContent(content, null)
        if (isChanged) refreshComments(true)
    }

    /**
     * Runs only with network, busy set and positions given. A row counts when it has a group and
     * an id, is not an error, was not posted by the current member and is not yet seen. Articles
     * not yet marked in contentsStore are marked, logged and batched. Comments go to likeComment,
     * with hasAllSeen as its last argument.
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
                            currentMember.userData.officeUserId
                    val isSeen = item.isUserSeen
                    val hasCommentYou = item.isUserInListTo
                    val hasAllSeen = listForceHasAllSeen?.contains(item.id) ?: false

                    if (groupId != null && !isConfirmDenied
                        && !isCommentedByMe && !isSeen
                        && item.id != null
                    ) {
                        if (item is Article) {
                            if (!contentsStore.isSeen(item.id!!)) {
                                contentsStore.markSeen(item.id!!)
                                item.id?.let { id ->
                                    analytics.logArticleInformationSeen(id)
                                }
                                seen.add(
                                    SeenContentPackage(
                                        groupId,
                                        item.id,
                                        null,
                                        true,
                                        getCurrentOfficeUserId(),
                                        hasCommentYou,
                                        hasAllSeen
                                    )
                                )
                            }
                        }

                        if (item is Comment) {
                            likeComment(position, currentArticle?.id ?: "", hasAllSeen)
                        }
                    }
                }
            }

            // With isForceHasAllSeen, each package is sent alone. Otherwise packages without and
            // with forceUpdate go as two separate batches.
            if (!seen.isEmpty()) {
                if (view?.isNetworkAvailable() == true) {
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
                            markContentsAsSeen(listWithoutForce)
                        }
                        if (!listWithForce.isEmpty()) {
                            markContentsAsSeen(listWithForce)
                        }
                    }
                } else {
                    view?.showDialogNoInternet()
                }
            }
        }

    }

    lateinit var currentUser: Member

    /** The signed-in user's office user id, which the uploads, the group flag and the contributor check send and compare. */
    protected val officeUserId: String get() = AppEnvironment.application.getLoginUser()?.officeUserId ?: ""


    /**
     * Pushes a multi-choice package for the tapped choice; no row state changes here. A
     * questionIndex of -1 means the survey's own choices.
     */
    override fun onClickAnswerSurvey(position: Int, questionIndex: Int, choiceIndex: Int, isChecked: Boolean, sequence: Int, survey: Surveys?) {
        if (position >= 0 && position < contentsList.size) {
            val contentId = contentsList[position].id
            val mArticle: Article = contentsList[position] as Article
            val mQuestion: String = when (questionIndex == -1) {
                true -> ""
                else -> mArticle.survey?.questions?.get(questionIndex)?.id ?: ""
            }
            val mChoice: String = if (questionIndex == -1) {
                mArticle.survey?.choices?.get(choiceIndex)?.id ?: ""
            } else {
                mArticle.survey?.questions?.get(questionIndex)?.choices?.get(choiceIndex)?.id ?: ""
            }
            subjectSelectOptionMultiChoice.onNext(
                CommentRepository.MultiChoiceOptionPackage(
                    contentId!!, getCurrentOfficeUserId(), mQuestion,
                    mChoice, isChecked, sequence, position,
                    mArticle.survey?.emergencyNotificationFlag == true, survey
                )
            )
        }
    }

    /**
     * Checks every position from startIndex to endIndex inclusive, skipping positions out of
     * range. A finished survey gets its close date formatted as textDeadline and is redrawn. A
     * reversed range does nothing.
     */
    fun updateSurveyDeadlines(startIndex: Int, endIndex: Int) {
        if (startIndex <= endIndex) {
            for (i in startIndex..endIndex) {
                if(i >= 0 && i < contentsList.size && contentsList[i] is Article){
                    val mArticle = contentsList[i] as Article
                    if(mArticle.survey != null && mArticle.survey?.isSurveyFinished() == true){
                        mArticle.survey?.textDeadline = mArticle.survey?.closeDate?.let { DateUtils2.formatDate(it) }
                        view?.showOrder(i)
                    }
                }
            }
        }
    }

    /**
     * A comment needs currentArticle and its id as parent; an article is deleted without a parent.
     * Success goes to onEditCommentFinished.
     */
    open fun deleteContent2(position: Int) {
        if (position >= 0 && position < contentsList.size) {
            val item: Contents = contentsList[position]
            val articleId: String? = if(item is Comment) {
                currentArticle!!.id!!
            } else null
            val disposable: Disposable = deleteContentUseCase.loadContents(item, articleId)
                .subscribeOn(AppEnvironment.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d: Disposable -> showProgressOnSubscribe(d) }
                .doFinally { hideProgress() }
                .subscribe(Consumer { data: EmptyResult ->
                    onEditCommentFinished(item, articleId, data)
                }, Consumer { t: Throwable ->
                    showLoadError(t)
                })

            disposable.addTo(actionDisposables)
        }
    }

    override fun loadLatestComment(articleId: String, contributorId: String, position: Int) {
        // Skips an article whose load is already running, and an empty contributor id. A failed
        // user load becomes an empty User, which still goes to applyCommentContributor.
        if(attachmentService.isMarked(articleId) || contributorId == "") return
        val disposable: Disposable = getFirUserInfoUseCase.getUserFromRemote(contributorId)
            .onErrorReturn { emptyUserOnError(it) }
            .observeOn(AppEnvironment.networkScheduler)
            .doOnSubscribe { disposable: Disposable ->
                startFavoriteWait(disposable, articleId)
            }
            .doFinally (
                 {
                     attachmentService.unmark(articleId)
                 }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { u: User ->
                applyCommentContributor(this, position, articleId, u)
            }, Consumer { t: Throwable ->
                logErrorOther(t)
            })
        disposable.addTo(contributorDisposables)
    }

    protected fun getMemberList(groupId: String, groupType: GroupType): Observable<List<Member>> {
        return attachmentUseCase.fetchMembersRemote(groupId, groupType)
    }

    /** A post's delete button asks first (BaseGroupArticleFragment.showDeleteConfirm), then deleteContent2 deletes it. */
    override fun onClickDelete(position: Int) {
        contentsList.getOrNull(position)?.let { view?.showDeleteConfirm(position, it is Article) }
    }

    /**
     * Opens the edit details. html prefers the cached article html, then textFormatted. With no
     * recipients, the details open at once. With up to 10, the displayed recipient ids are merged
     * with the approved members. With more than 10, the ids are fetched from the server first.
     */
    override fun onClickMore(position: Int) {
        if(view != null && view?.isNetworkAvailable() == true){
            if (position >= 0 && position < contentsList.size) {
                val group = getGroup(position)
                val currentArticle = currentArticle
                val contents = contentsList[position]
                val isArticle = contents is Article
                val text: String = contents.text

                // Prefer the cached html content, then the formatted text
                val html = (if(Article.CREATOR.getHashArticleHtmlContent()[contents.id].isNullOrEmpty()) {
                    if(contents.textFormatted.isNullOrEmpty()) "" else contents.textFormatted
                } else Article.CREATOR.getHashArticleHtmlContent()[contents.id]) ?: ""
                val attachments = contents.attachments
                if(contents.toUserCount == 0) {
                    view?.showDetails(isArticle, group!!, contents.id!!, currentArticle?.id, text, html, null, attachments, position)
                } else if(contents.toUserCount <= 10) {
                    val memberIdList = mutableListOf<String>()
                    contents.toUsersDisplay.forEach {
                        memberIdList.add(it.officeUserId!!)
                    }

                    // Load Members and show contents view
                    fetchMembersForGroup(group!!, memberIdList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { showProgressOnStart(it) }
                        .doFinally { hideProgressOnClose() }
                        .subscribe(Consumer { memberList ->
                            showContentsView(isArticle, group, contents, currentArticle, text, html, attachments, position, memberList)
                        }, Consumer { error ->
                            logError(error)
                        }).addTo(actionDisposables)

                } else {
                    // Load the recipient ids, then their members
                    (if(isArticle) getListToUserUseCase.fetchArticleUserIds(contents.id!!) else getListToUserUseCase.fetchReplyIds(currentArticle?.id!!, contents.id!!))
                        .flatMap { memberIds ->
                            loadGroupMembers(this, group, memberIds)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { showProgressDialogOther(this, it) }
                        .doFinally { hideProgressDialogThird(this) }
                        .subscribe(Consumer { memberList ->
                            applyHistoryEntry(this, isArticle, group, contents, currentArticle, text, html, attachments, position, memberList)
                        }, Consumer { error ->
                            logError(error)
                        }).addTo(actionDisposables)
                }
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    abstract fun getGroup(position: Int): Group?

    /** The screen's group: a one-group screen gives it for any position, so none is named (-1). */
    open fun getGroup(): Group? = getGroup(-1)

    abstract fun getContent(position: Int): Contents?

    abstract fun restoreState(savedInstanceState: Bundle?)

    abstract fun isInsideOrOfficialGroup(): Boolean

    abstract fun loadGroups()

    protected open fun onRefreshStateChanged(isRefreshing: Boolean) {}

    /**
     * Compares the lists on the background scheduler and loads only the added members. A result of
     * (false, null) means the list did not change.
     */
    protected fun diffMemberLists(oldListMember: ArrayList<Member>, newListMember: ArrayList<Member>): Observable<Pair<Boolean, List<Member>?>> {
        return Observable.fromCallable {
            compareMembers(oldListMember, newListMember)
        }.subscribeOn(AppEnvironment.backgroundScheduler)
            .flatMap { triple ->
                fetchAddedMembers(triple)
            }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passes network state strings to onNetworkStatusReceived. The subscription sits in
     * contentsDisposables, which detachView clears.
     */
    protected fun observeSessionExpired() {
        val disposable: Disposable = AppEnvironment.application
            .observeNetworkState()
            .subscribe(Consumer { state: String ->
                onNetworkStatusReceived(state)
            }, Consumer { error: Throwable ->
                error.printStackTrace()
            })

        disposable.addTo(contentsDisposables)
    }

    override fun loadAttachments(contentId: String, listAttachments: List<Attachment>, position: Int) {
        val group = getGroup(position)
        val groupId = group?.id
        // One load per content at a time: the upload-cached mark is set on subscribe and cleared
        // in doFinally. Nothing runs without a group id.
        if(!apiService.isUploadCached(contentId) && groupId != null){
            val disposable: Disposable = Observable.defer { loadAttachments(listAttachments, groupId) }
                .subscribeOn(AppEnvironment.ioScheduler)
                .doOnSubscribe { d: Disposable -> requestSearch(contentId, d) }
                .doFinally { requestDelete(contentId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { lstAtt : List<Attachment> ->
                    onAttachmentsLoaded(position, contentId, lstAtt)
                }, Consumer { t: Throwable ->
                    onAttachmentsLoadFailed(contentId, t)
                })

            disposable.addTo(contributorDisposables)
        }
    }

    /**
     * The meeting's type goes to view.showCount, and an error goes to the view's error display.
     */
    fun loadWebMeetingUrl(groupId: String) {
        val disposable: Disposable = meetingUrlUseCase.getWebMeetingUrl(groupId)
            .subscribeOn(AppEnvironment.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { noOpHandler() }
            .doFinally { noOpHandler() }
            .subscribe(Consumer { meetingUrl: WebMeetingUrl ->
                showWebMeetingUrl(meetingUrl)
            }, Consumer { t: Throwable ->
                showFavoriteError(t)
            })

        disposable.addTo(actionDisposables)
    }

    override fun loadFirstCommentContributor(articleId: String, contributorId: String, position: Int) {
        // Keyed by article id in contributorUseCase, which loadContributor also marks, with office
        // user ids as keys.
        if (contributorUseCase.isContentCached(articleId)) {
            return
        }
        val disposable: Disposable = contributorUseCase.getUserWithStatus("RLM_GROUP", contributorId)
            .doOnSubscribe { d: Disposable -> startSecondConfirm(d, articleId) }
            .doFinally { sendSecondConfirmId(articleId) }
            .filter { response: ApiResponse<*> -> isResponseSuccessful(response) }
            .distinctUntilChanged { first: ApiResponse<*>, second: ApiResponse<*> -> isSameUser(first, second) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response: ApiResponse<*> ->
                applyFirstComment(this, position, articleId, response)
            }, Consumer { t: Throwable ->
                logErrorThird(t)
            })

        disposable.addTo(contributorDisposables)
    }

    abstract fun setLoading(isLoading: Boolean)
}
