/*
 * Presenter behind the group post editor: it reads screen arguments into its own state, then
 * either loads the most recent draft (screen type 3) or shows an existing content's HTML,
 * recipients and attachments (screen type 4), and pushes every result to the attached
 * EditPostView. User edits change local lists of attachments, removed attachments and selected
 * users, which submitArticle validates and sendComposedArticle hands back to the view.
 * uploadAttachments runs one chain that uploads new files, checks the scan results for infection,
 * submits the content and then deletes removed files. Draft autosave and view refresh are driven
 * by two BehaviorSubjects fed by refreshTimestamps. attachView must come before initFromArguments,
 * since every view call is null-safe and is silently dropped without a view.
 */
package app.approve

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.community.ChangePayload
import app.community.Message2 as ContentMessage
import app.util.AppEnvironment
import event.RefreshEvent
import app.group.ArticleCommentUseCase
import app.group.ContentHtmlUseCase
import app.group.ContentSubmitUseCase
import app.group.GroupRepository
import app.group.GroupUserRepository
import app.group.PostCommentUseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.common.extension.takeFirst
import jp.syvemex.app.common.extension.toArrayList
import app.model3.ApprovalSettings as ApproveEntity
import app.model3.PostType
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.data.repository.firebase.error.FirebaseException
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.group.PostGroupArticleActivity
import log.Logger
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscription
import result.EmptyResult
import app.richtext.RichTextUtils
import app.scan.InfectionStatus
import app.scan.ScanResponse
import speech.SpeechSession
import app.view.group.EditPostView
import app.usecase2.AttachmentUploader
import app.usecase2.ChatRepository
import app.usecase2.FileUseCase
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PostArticlePresenter {
    @Inject
    lateinit var saveDraftArticleContentUseCase: PostCommentUseCase

    @Inject
    lateinit var deleteFileUseCase: FileUseCase

    @Inject
    lateinit var getRecentDraftArticleContentUseCase: GroupRepository

    @Inject
    lateinit var listenContentUseCase: ArticleCommentUseCase

    @Inject
    lateinit var approveUseCase: ChatRepository

    @Inject
    lateinit var getFirUserInfoUseCase: GroupUserRepository

    @Inject
    lateinit var groupRichTextUseCase: ContentHtmlUseCase

    /**
     * Resolved on first access and throws if there is no current user or the user has no office
     * user id; the upload and content-listening paths read it.
     */
    val officeUserId: String by lazy { AppEnvironment.application.currentUser!!.officeUserId!! }

    @Inject
    lateinit var uploadFilesUseCase: AttachmentUploader

    @Inject
    lateinit var editContentUseCase: ContentSubmitUseCase

    /**
     * Working list of attachments shown in the editor; in edit mode it mixes files already on the
     * server (isUploaded) with new local ones.
     */
    private var attachments: ArrayList<Attachment> = ArrayList()
    /**
     * Snapshot of already-uploaded attachments, taken while uploadAttachments sends only the new
     * files, and appended back before the content is submitted.
     */
    private var uploadedAttachments: ArrayList<Attachment> = ArrayList()
    var selectedUsers: ArrayList<User> = ArrayList()
        private set
    /**
     * Uploaded attachments that the user removed in edit mode; after a non-survey submit, each one
     * is deleted through deleteFileUseCase.
     */
    private var removedAttachments: ArrayList<Attachment> = ArrayList()
    private var scheduleTime: String? = null

    private var isSchedule: Boolean = false

    /**
     * Falls back to Member("") when no user is signed in, so loadApproveStatus can still read an
     * office id.
     */
    val member: Member by lazy { createMember() }

    /**
     * Holds the draft, approval, upload and content-listening subscriptions; handleNetworkState
     * clears it on disconnect.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so clearing that group on disconnect does not also
     * cancel the network-state observer that later restarts listening.
     */
    private val networkDisposable = CompositeDisposable()

    private var pagingEnabled: Boolean = true
    private var view: EditPostView? = null
    /**
     * Collects the streamed AI response chunk by chunk; it is emptied each time a new prompt
     * subscription starts.
     */
    private val streamedText = StringBuilder()
    var infoCount = 0

    var groupId: String? = null
        private set
    var groupType: GroupType? = null
        private set
    var articleId: String? = null
        private set
    /**
     * 3 is a new post (per the comment in initFromArguments) and 4 edits existing content; any
     * other value skips the mode-specific setup.
     */
    private var screenType: Int = 0
    private var isArticle: Boolean = true
    var parentId: String? = null
    var parentType: String? = null
        private set
    private var isSurvey: Boolean = false
    private var contentId: String? = null

    /**
     * Sent with the submit request and copied into PostGroupArticleActivity.isArticle after a
     * successful submit.
     */
    private var pendingUpload: Boolean = false
    var approvalRequired: Boolean = false
        private set

    /**
     * BehaviorSubject replays its latest timestamp to new subscribers, so a refreshTimestamps call
     * made before startRefreshTimers subscribes is still seen once the timers start.
     */
    private val refreshSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    private val pollSubject: BehaviorSubject<Long> = BehaviorSubject.create()


    /**
     * Defaults match the new-post mode used when no arguments arrive.
     */
    init {
        screenType = 3
        isArticle = true
        pagingEnabled = true
    }

    private fun createMember(): Member {
        return if (AppEnvironment.application.currentUser != null) {
            Member(AppEnvironment.application.currentUser!!)
        } else {
            Member("")
        }
    }

    fun isPagingEnabled(): Boolean {
        return pagingEnabled
    }

    /**
     * Both subjects get the same current time: refreshSubject leads to a debounced draft save and
     * pollSubject to a throttled view refresh. Until startRefreshTimers has run after a successful
     * draft load, the values are only stored.
     */
    fun refreshTimestamps() {
        refreshSubject.onNext(System.currentTimeMillis())
        pollSubject.onNext(System.currentTimeMillis())
    }

    /**
     * Only started in edit mode; the subscription lives in networkDisposable and is cancelled only
     * by detachView.
     */
    private fun observeNetworkState() {
        AppEnvironment.application.observeNetworkState()
                .subscribe(
                        { state -> handleNetworkState(state) },
                        { Logger.e(it) }
                )
                .addTo(networkDisposable)
    }

    /** Lifecycle **/

    fun attachView(view: EditPostView) {
        this.view = view
    }

    fun initFromArguments(
            rawArgs: Bundle?,
            editable: String?,
            placeholder: String?,
            content: String?,
            users: List<User>?,
            attachments: List<Attachment>?
    ) {
        val bundle = rawArgs
        // A null bundle means new-post mode. With a non-null bundle, Bundle.getBoolean returns
        // false for a missing key, so KEY_IS_ARTICLE becomes false rather than the fallback true.
        this.screenType = bundle?.getInt("SCREEN_TYPE", 3) ?: 3
        this.groupId = bundle?.getString("KEY_GROUP_ID")
        this.groupType = bundle?.getParcelable("KEY_GROUP_TYPE")
        this.articleId = bundle?.getString("KEY_ARTICLE_ID")
        this.isArticle = bundle?.getBoolean("KEY_IS_ARTICLE") ?: true
        isSchedule = bundle?.getBoolean("KEY_IS_SCHEDULE") ?: false
        isSurvey = bundle?.getBoolean("KEY_IS_SURVEY") ?: false
        this.scheduleTime = bundle?.getString("KEY_SCHEDULE_TIME")
        val v = this.screenType
        when (v) {
            3 -> { // new post
                view?.clearAttachments()
                // Needs groupId, because loadRecentDraft dereferences it with !!.
                loadRecentDraft()
            }
            4 -> {
                // In edit mode the editable argument is the content id, used later for the HTML
                // lookup, the content listener and the edit result.
                this.contentId = editable
                if (null != users) selectedUsers = ArrayList(users)
                if (null != attachments) this.attachments = ArrayList(attachments)
                if (isSchedule) {
                    view?.showScheduleHeader()
                    view?.showReloading()
                } else {
                    view?.showCompleted()
                }
                // Content given by the caller wins; otherwise the HTML is loaded by id, and with
                // no id only the placeholder is shown.
                if (!content.isNullOrEmpty()) {
                    view?.showPostDraft("", placeholder ?: "", content)
                } else {
                    if (editable != null)
                        loadArticleHtml(editable, placeholder ?: "")
                    else
                        view?.showPostDraft("", placeholder ?: "", null)
                }
                view?.showAttachmentsList(this.attachments)
                view?.showAttachments(this.attachments)
                updateRecipientView(selectedUsers)
                observeNetworkState()
                subscribeListenContent()
            }
            else -> {
            }
        }
        // Runs for every screen type, including the ones with no mode-specific setup.
        subscribeApproveStatus()
    }

    /**
     * Takes the Disposable only so it fits doOnSubscribe; it just shows the progress dialog.
     */
    private fun showLoadingDialog(it: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun showApiError(error: ApiException) {
        // Without error codes, nothing is shown. Codes are checked in order, so a list holding
        // both schedule codes shows the invalid-time title.
        val errorCodes = error.error.errorCodes ?: return
        when {
            errorCodes.contains("SCHEDULE_GROUP.INVALID_POST_TIME") -> {
                view?.setTitle(AppEnvironment.getString2(R.string.SCHEDULE_GROUP_INVALID_POST_TIME))
            }
            errorCodes.contains("SCHEDULE_GROUP.ACTION_NOT_ALLOW") -> {
                view?.setTitle(AppEnvironment.getString2(R.string.SCHEDULE_GROUP_ACTION_NOT_ALLOW))
            }
            else -> {
                view?.setTitle(AppEnvironment.getString2(R.string.SCHEDULE_GROUP_FAILED))
            }
        }
    }


    private fun hideLoadingDialog() {
        view?.showProgressDialog(false)
    }

    /**
     * Both compositeDisposable and the network subscription in networkDisposable are cleared on
     * detach.
     */
    fun detachView() {
        compositeDisposable.clear()
        networkDisposable.clear()
        this.view = null
    }

    /** Presenting logic **/

    // initialization
    private fun loadRecentDraft() {
        // Throws immediately if groupId is null. On success it fills the editor, resolves the
        // draft's recipient ids and only then starts the autosave and refresh timers, so a failed
        // fetch leaves autosave off.
        getRecentDraftArticleContentUseCase
                .fetchGroup(this.groupId!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // on success
                    view?.showPostDraft("", firstNonNull(it.content, ""), it.contentsFormatted)
                    loadRecipients(it.toUsers)
                    // refresh timestamps
                    startRefreshTimers()
                }, {
                    // log error
                    Logger.e(it)
                }).addTo(compositeDisposable)
    }

    private fun loadArticleHtml(id: String, content: String) {
        (Article.getHashArticleHtmlContent()[id])?.let {
            if (it.isNotEmpty()) {
                view?.showPostDraft(id, "", it)
                return
            }
        }

        view?.showProgressDialog(true)
        groupRichTextUseCase.getContentHtml(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // An empty or null response falls back to the placeholder text with
                            // empty HTML, the same as the error path; only non-empty HTML is
                            // cached.
                            if (!it.isNullOrEmpty()) {
                                Article.getHashArticleHtmlContent()[id] = it
                                view?.showPostDraft(id, "", it)
                            } else {
                                view?.showPostDraft(id, content, "")
                            }
                            view?.showProgressDialog(false)
                        },
                        {
                            view?.showPostDraft(id, content, "")
                            view?.showProgressDialog(false)
                        }
                )
                .addTo(compositeDisposable)
    }

    // AI stuff
    fun requestAiText(prompt: String) {

        // The prompt is followed by a newline and a language instruction for the device's default
        // language.
        val currentLang = Locale.getDefault().language
        val sb = StringBuilder()
        sb.append(prompt)
        sb.append("\n")
        sb.append(SpeechSession.getLanguageInstruction(currentLang))
        // Both subscribe and observe run on the io scheduler, so the completion, error and
        // chunk-error paths post their view updates to the main looper.
        groupRichTextUseCase.sendPrompt(sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe { resetStreamedText(it) }
                .subscribe({ handleAiStream(it) }, { handleAiFailure(it) }, { finishAiStream() })
                .addTo(compositeDisposable)
    }

    private fun resetStreamedText(d: Subscription) {
        streamedText.clear()
        view?.setInputEnabled(true)
    }

    private fun handleAiStream(response: ResponseBody) {
        // Each chunk read from the body is appended to streamedText, and error info from the
        // stream is routed to handleAiError.
        RichTextUtils.readStreamChunks(
                response,
                { appendAiChunk(it) },
                { handleAiError(it) })
    }

    private fun handleAiFailure(throwable: Throwable) {
        // A failed request clears the input error after 300 ms instead of showing a message.
        Handler(Looper.getMainLooper()).postDelayed({ clearAiMessage() }, 300)
    }

    private fun finishAiStream() {
        showAiResult(streamedText.toString())
    }

    private fun appendAiChunk(data: String) {
        streamedText.append(data)
    }

    private fun handleAiError(info: String) {
        Handler(Looper.getMainLooper()).postDelayed({ showAiMessage(info) }, 300)
    }

    private fun showAiResult(text: String) {
        // Reads streamedText itself; when called from finishAiStream this is the same string as
        // the text argument. Non-empty output is turned from markdown into chat HTML, formatted at
        // depth 0 and set as the placeholder after 300 ms, with input disabled. Empty output only
        // disables input.
        if (streamedText.toString().isNotEmpty())
        {
            val ft = RichTextUtils.formatHtmlWithDepth(RichTextUtils.markdownToChatHtml(streamedText.toString()), 0)
            Handler(Looper.getMainLooper()).postDelayed({
                view?.setInputEnabled(false)
                view?.setPlaceholder(ft)
            }, 300)
        }
        else
        {
            Handler(Looper.getMainLooper()).post { view?.setInputEnabled(false) }
        }

    }

    private fun showAiMessage(message: String) {
        view?.showInputError(message)
    }

    private fun clearAiMessage() {
        view?.showInputError(null)
    }

    // user selection
    fun openUserSelection() {
        // Without a network the no-internet dialog is shown. With one, selection opens only if
        // both groupId and groupType are known, and otherwise nothing happens.
        if (view?.isNetworkAvailable() == true) {
            val groupId = this.groupId
            val groupType = this.groupType
            if (groupId != null && groupType != null) {
                view?.showScheduleUsers(groupId, groupType, selectedUsers)
            }
            return
        }
        view?.showDialogNoInternet()
    }

    fun setSelectedUsers(selectedToUser: List<User>, isSchedule: Boolean) {
        // Replaces the contents of the existing list, so references handed to the view earlier see
        // the new users.
        selectedUsers.clear()
        selectedUsers.addAll(selectedToUser)
        updateRecipientView(selectedToUser)
        // This parameter shadows the field; a true value triggers refreshTimestamps and so the
        // debounced draft save.
        if(isSchedule)
            refreshTimestamps()
    }

    private fun updateRecipientView(users: List<User>) {
        if (users.isEmpty()) {
            view?.showUsers(null, 0)
        }
        // The view gets at most ten users plus the full count, e.g. 25 users show 10 entries with
        // a count of 25.
        val first10 = users.takeFirst(10)
        val totalCount = users.size
        view?.showUsers(first10, totalCount)
    }

    private fun loadRecipients(ids: List<String>?) {
        // Null ids clear the recipients; a missing groupId returns without touching them. Loaded
        // users are applied with isSchedule false, so restoring a draft does not trigger another
        // autosave.
        if (ids != null)
        {
            val groupId = this.groupId ?: return
            getFirUserInfoUseCase
                    .getUsersByGroup(groupId, ids, true)
                    .subscribeOn(AppEnvironment.computationScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        setSelectedUsers(it, false)
                    },this::logRecipientError)
                    .addTo(compositeDisposable)
        }
        else
        {
            setSelectedUsers(ArrayList(), false)
        }

    }

    private fun logRecipientError(it: Throwable) {
        Logger.e(it)
    }

    // approval status
    private fun subscribeApproveStatus() {
        // The use case gets compositeDisposable to register its own subscription and reports
        // through getApproveSuccess or getApproveErr.
        approveUseCase.loadApproveRepos(compositeDisposable,
                this::getApproveSuccess, this::getApproveErr)
    }

    fun loadApproveStatus() {
        approveUseCase.loadApproveOptions(
                member.userData.officeId ?: "", compositeDisposable, this::getFunctionsSuccess, this::getFunctionsError, "")
    }

    private fun getApproveSuccess(settings: ApproveEntity) {
        val id = this.articleId
        val approvers = settings.approvers
        val approverOnType = settings.approvePostTypes
        // The post type stays ARTICLE_TYPE unless an articleId is set and the screen edits a
        // comment, which gives COMMENT_TYPE.
        var approvePostType = PostType.ARTICLE_TYPE
        if (id != null) {
            if (isArticle) {
                approvePostType = PostType.ARTICLE_TYPE
            } else {
                approvePostType = PostType.COMMENT_TYPE
            }
        }
        // True only when approvers exist, approved post types exist and one of them equals the
        // post type's string form.
        val isApproveRequire = (!approvers.isNullOrEmpty()
                && !approverOnType.isNullOrEmpty()
                && approverOnType.any{ (it == approvePostType.toString()) }
                )

        // approvalRequired, the activity's static isSchedule flag and the editable state all
        // receive the negated value of isApproveRequire.
        this.approvalRequired = !isApproveRequire

        PostGroupArticleActivity.isSchedule = !isApproveRequire
        view?.setEditable(!isApproveRequire)
    }

    private fun getApproveErr(error: Throwable) {
        // If the approval settings fail to load, the editor stays editable.
        view?.setEditable(true)
        Logger.e(error)
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.pagingEnabled = enabled
    }

    // editing actions
    fun addAttachments(vararg attachments: Attachment) {
        this.attachments.addAll(attachments)
    }

    fun removeAttachment(uri: Uri?, attachment: Attachment?) {
        // Only the first match is removed. Mode 3 matches by URL string; mode 4 matches uploaded
        // attachments by fileId and records them for deletion, and others by URL. A null uri is
        // compared as null, and other screen types change nothing.
        val screenType = this.screenType
        if (screenType == 3) {
            val iter = this.attachments.iterator()
            while (iter.hasNext()) {
                val curAttach = iter.next()
                if (curAttach.url == uri?.toString()) {
                    iter.remove()
                    break
                }
            }

        } else if (screenType == 4) {
            if (attachment != null && attachment.isUploaded) {
                this.removedAttachments.add(attachment)
                val iter = this.attachments.iterator()
                while (iter.hasNext()) {
                    val curAttach = iter.next()
                    if (curAttach.fileId == attachment.fileId) {
                        iter.remove()
                        break
                    }
                }
            } else {
                val iter = this.attachments.iterator()
                while (iter.hasNext()) {
                    val curAttach = iter.next()
                    if (curAttach.url == uri?.toString()) {
                        iter.remove()
                        break
                    }
                }
            }

        }
    }

    fun setPendingUpload(pending: Boolean) {
        this.pendingUpload = pending
    }

    fun setScheduleTime(time: String?) {
        this.scheduleTime = time
    }

    // save logic
    private fun saveDraft(): Observable<Boolean> {
        // The pair's first and second values are sent as the content and its formatted form;
        // without a view, both are null.
        val content = this.view?.getDraftPair()
        val to_officeUserIds: ArrayList<String> = ArrayList()
        for (user in selectedUsers) {
            // Users without an office user id are skipped rather than failing the save.
            if (user.officeUserId != null) {
                to_officeUserIds.add(user.officeUserId!!)
            }
        }
        // Throws if groupId is null. Failures are mapped to false, so one failed save does not end
        // the autosave stream.
        return saveDraftArticleContentUseCase.postComment(
                this.groupId!!, content?.first, content?.second, to_officeUserIds
        )
                .map { mapSaveSuccess(it) }
                .onErrorReturn { mapSaveError(it) }
    }

    private fun mapSaveSuccess(it : EmptyResult): Boolean
    {
        return true
    }

    private fun mapSaveError(error: Throwable): Boolean {
        Logger.debug(error.message)
        return false
    }

    private fun startRefreshTimers() {
        // Only the last value of a burst within 500 ms leads to a save, a repeated timestamp is
        // dropped, and switchMap drops a save still in flight when a newer one starts.
        refreshSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap { saveDraft() }
                .subscribe { ignoreResult(it) }
                .addTo(compositeDisposable)

        // The first tick in each 500 ms window reaches the view on the main thread; later ticks in
        // that window are dropped.
        pollSubject
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onRefreshTick(it) }
                .addTo(compositeDisposable)
    }

    private fun onRefreshTick(it: Long) {
        view?.onRefresh()
    }

    private fun ignoreResult(it: Boolean) {
        // ignore
    }

    fun submitArticle(composeText: String, contentsFormatted: String) {
        // Only edit mode checks connectivity before validating.
        if (this.screenType == 4) {
            val vc = this.view
            if (vc?.isNetworkAvailable() != true) {
                this.view?.showDialogNoInternet()
                return
            }
        }

        // Checks run in order and the first failure stops the rest: empty text, more than 5000
        // characters (5001 fails), the circle character, then more than 10 attachments (11 fails).
        if (composeText.isEmpty()) {
            view?.setMaxCount(R.string.AP3006_VALIDATION_1_1)
        } else if (composeText.length > 5000) {
            this.view?.showMessage(AppEnvironment.application.getString(R.string.AP3006_VALIDATION_1_2, "5000"))
        } else if (composeText.contains(AppEnvironment.getString2(R.string.circle_character))) {
            this.view?.showNamePair(composeText, contentsFormatted)
        } else if (attachments.size > 10) {
            view?.setMaxCount(R.string.COMMON_MAX_FILE_VALIDATE)
        } else {
            // Valid input goes to the view through setErrorPair when more users must be loaded
            // first; otherwise it is sent directly.
            if(shouldLoadMoreUsers())
            {
                this.view?.setErrorPair(composeText, contentsFormatted)
            }
            else
            {
                this.sendComposedArticle(composeText, contentsFormatted)
            }
        }
    }

    private fun shouldLoadMoreUsers(): Boolean {
        // True only when paging is on, no recipients are chosen, a comment rather than an article
        // is edited, and the screen is in edit mode.
        return pagingEnabled && selectedUsers.isEmpty() && !isArticle && screenType == 4
    }

    fun sendComposedArticle(composeText: String, contentsFormatted: String) {
        if (this.screenType == 4) {
            if (!isSchedule) {
                // A plain edit sends only the not-yet-uploaded attachments plus the removed list,
                // and throws if contentId was never set.
                val newAttachments = this.attachments.filter { !it.isUploaded }.toArrayList()
                this.view?.showEditContent(composeText, contentsFormatted, this.contentId!!, selectedUsers, newAttachments, removedAttachments)
            } else {
                // A scheduled edit returns all attachments, with a missing schedule time sent as
                // an empty string.
                this.view?.setResultDataScheduleContent(this.articleId, composeText, contentsFormatted,selectedUsers, this.attachments, this.scheduleTime?: "")

            }
        } else if (this.screenType == 3) {
            // A new post with a schedule time becomes a scheduled result; other screen types send
            // nothing.
            if(!this.scheduleTime.isNullOrEmpty())
            {
                view?.setResultDataScheduleContent(
                        content = composeText,
                        contentsFormatted = contentsFormatted,
                        toUsers = selectedUsers,
                        attachments = this.attachments,
                        scheduleTime = this.scheduleTime ?: ""
                )
            }
            else
            {
                this.view?.showContentWithUsers(composeText, contentsFormatted, selectedUsers, this.attachments)
            }
        }
    }

    // upload stuff
    private fun buildAttachmentStream(): ObservableSource<List<ScanResponse>> {
        return buildAttachmentObservables()
    }

    private fun buildAttachmentObservables(): Observable<List<ScanResponse>> {
        // Each attachment URL is parsed and uploaded; doOnNext writes the returned file id and
        // creation time back onto that same attachment object.
        val downs = this.attachments.map { attachment ->
            this.uploadFilesUseCase
                    .uploadGroupAttachment(Uri.parse(attachment.url), officeUserId, groupId?:"")
                    .doOnNext {
                        applyUploadResult(attachment, it)
                    }
        }
        // concat uploads the files one after another in list order, and toList emits a single list
        // once all finish; any failed upload errors the whole chain.
        return Observable.concat(downs).toList().toObservable()
    }

    // Copies the id and creation time of the first scan result onto the attachment
    private fun applyUploadResult(attachment: Attachment, response: ScanResponse) {
        // Only the first scan result is used; a null or empty result list leaves the attachment
        // unchanged.
        val result = if (!response.results.isNullOrEmpty()) response.results?.get(0) else null
        if (result != null) {
            attachment.fileId = result.fileId
            result.createTime?.let { attachment.created = Date(it) }
        }
    }

    private fun buildUploadObservables(): Observable<List<EmptyResult>> {

        // Throws if a removed attachment has no fileId. Each failed deletion is replaced by an
        // empty result, so one failure does not stop the others.
        val downs = this.removedAttachments.mapIndexed { idx: Int, attachment: Attachment ->
            this.deleteFileUseCase
                .getFile(this.groupId?: "", attachment.fileId!!)
                .onErrorReturn { (EmptyResult()) }
        }

        // merge runs all deletions at once, and the list is emitted after every one completes, in
        // completion order.
        return Observable
                .merge(downs).toList().toObservable()
    }

    private fun getFunctionsError(error : Throwable)
    {
        view?.showError(error)
    }

    private fun hasInfectedFile(m_list: List<ScanResponse>): Boolean {
        var res = false
        for (item in m_list)
        {
            // Returns on the first item whose infected flag is true; a null flag counts as not
            // infected.
            if(item.infected == true)
            {
                return true
            }
        }
        return res
    }

    fun uploadAttachments(groupId: String?, type: String?, contentId: String?) {
        // Without both a group id and a content id, nothing is uploaded or submitted.
        if (groupId == null || contentId == null) return

        // For each removed attachment, only the first entry with the same fileId is dropped;
        // return@forEach moves on to the next removed attachment.
        removedAttachments.forEach { attach ->
            run {
                var idx = 0
                val filesList = attachments
                while (idx < filesList.size) {
                    run {
                        val file = filesList[idx]
                        if (file.fileId == attach.fileId) {
                            filesList.removeAt(idx)
                            return@forEach
                        }
                    }
                    idx++
                }
            }
        }

        // Uploaded files are set aside and taken out of the working list, so only new files go
        // through the upload stream; buildSubmitObservable puts them back.
        this.uploadedAttachments = ArrayList(this.attachments.filter { it.isUploaded })

        this.attachments.removeAll { isUploadedAttachment(it) }

        Observable
                .defer { buildAttachmentStream() }
                .subscribeOn(AppEnvironment.ioScheduler)
                .observeOn(AppEnvironment.computationScheduler)
                .flatMap {
                    // The contentId argument goes into buildSubmitObservable's postId and type
                    // into its contentId parameter.
                    buildSubmitObservable(contentId, groupId, type, it)
                }
                .observeOn(AppEnvironment.ioScheduler)
                .flatMap { resolveUploadStep(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoadingDialog(it)
                }
                .doFinally {
                    hideLoadingDialog()
                }
                .subscribe({
                    handleSubmitResult(it)
                }, {
                    handleSubmitError(it)
                })
                .addTo(compositeDisposable)
    }

    private fun resolveUploadStep(it: Any): ObservableSource<out Any> {
        // An infection result skips both submit and deletion and reaches handleSubmitResult as
        // infected.
        if(it is InfectionStatus)
            return Observable.just(InfectionStatus(true))

        // Surveys pass the submit result straight through; other content then deletes the removed
        // files and emits that result list.
        if (this.isSurvey) {
            return Observable.just(it)
        }
        else {
            return buildUploadObservables()
        }
    }

    private fun isUploadedAttachment(it: Attachment): Boolean
    {
        return it.isUploaded
    }

    private fun buildSubmitObservable(postId: String?,
                                      groupId: String?,
                                      contentId: String?, listFile: List<ScanResponse> ): ObservableSource<out Any> {
        if (hasInfectedFile(listFile))
        {
            return Observable.just(InfectionStatus(true))
        }
        else
        {
            // Throws if any selected user has no office user id.
            val approvers = selectedUsers.asSequence().map { it.officeUserId!! }.toList()

            // Already-uploaded attachments are appended after the new ones, so the submit carries
            // every attachment, new files first.
            this.attachments.addAll(this.uploadedAttachments)

            // The presenter's own groupId and contentId go first, followed by the values passed in
            // and the current flags.
            return editContentUseCase.submitContent(
                    this.groupId?: "",
                    this.contentId ?: "",
                    postId,
                    groupId ?: "",
                    contentId?: "",
                    approvers,
                    this.attachments,
                    isArticle,
                    this.scheduleTime,
                    this.isSchedule,
                    this.approvalRequired,
                    this.pendingUpload,
                    this.isSurvey
            )
        }
    }

    private fun handleSubmitResult(result: Any) {
        // Anything that is not an infected status counts as success: the activity's static flags
        // are set from this presenter and the editor closes.
        if (result is InfectionStatus && result.isInfected)
            view?.showDialogUploadFileVirus()
        else{
            PostGroupArticleActivity.isArticle = this.pendingUpload
            PostGroupArticleActivity.isSchedule = this.approvalRequired
            PostGroupArticleActivity.isSurvey = true
            view?.closeEditor()
        }
    }

    private fun handleSubmitError(throwable: Throwable) {
        // An ApiException with status 500 during a scheduled post gets a title from showApiError;
        // every other error goes to the generic error display.
        PostGroupArticleActivity.isSurvey = false
        if (throwable is ApiException
                && throwable.statusCode == 500
                && isSchedule) {
            showApiError(throwable)
        } else {
            view?.showError(throwable)
        }
    }

    private fun subscribeListenContent() {
        // Listens to the article or the comment depending on isArticle, and throws if the ids it
        // needs are missing. Each call adds a new subscription to compositeDisposable.
        val contentObservable = if (isArticle) {
            listenContentUseCase
                    .getArticlesByGroup(this.groupId!!, this.contentId!!, officeUserId)
        } else {
            listenContentUseCase
                    .getCommentDetail(articleId!!, this.contentId!!, officeUserId)
        }
        contentObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ChangePayload<out ContentMessage>>() {

                    override fun onNext(it: ChangePayload<out ContentMessage>) {
                        // type 2: the content has been deleted
                        if (it.type == 2) {
                            // Calls this observer's own onError directly, which only shows the
                            // error; the subscription itself stays open.
                            onError(FirebaseException.contentHasJustDeletedException())
                        }
                    }

                    override fun onError(error: Throwable) {
                        view?.showError(error)
                    }

                    override fun onComplete() {

                    }
                })
                .addTo(compositeDisposable)
    }

    private fun handleNetworkState(state: String) {
        // Unknown states are ignored.
        val networkConnected = when (state) {
            "NETWORK_DISCONNECTED" -> false
            "NETWORK_IS_CONNECTED" -> true
            else -> null
        }
        if (networkConnected == null) {
            return
        }
        if(networkConnected)
        {
            // Reconnecting in edit mode restarts the content listener that the last disconnect
            // cancelled.
            if(this.screenType == 4)
            {
                subscribeListenContent()
            }
        }
        else
        {
            val rfE = RefreshEvent()
            // The event is posted only when something is registered for it, and then every
            // subscription in compositeDisposable is cancelled, including autosave timers, running
            // uploads and the content listener.
            if (EventBus.getDefault().hasSubscriberForEvent(RefreshEvent::class.java)) {
                EventBus.getDefault().post(rfE)
            }
            compositeDisposable.clear()
        }
    }

    private fun getFunctionsSuccess(success: Boolean, message: String) {
        // On failure the posting state is shown. In scheduled edit mode, pendingUpload is set
        // before uploading with parentId, parentType and articleId, so the submit carries it;
        // otherwise only the keyboard is hidden.
        if (success) {
            view?.onFunctionsEnabled()
        } else {
            view?.showPostPosting()
            if (this.screenType == 4 && this.isSchedule) {
                pendingUpload = true
                this.uploadAttachments(parentId, parentType, this.articleId)
            } else {
                view?.hideKeyboard()
            }
        }
    }
}
