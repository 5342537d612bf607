package app.group.contents

import callback.GroupContentView
import app.chat.attachment.GroupMembersUseCase
import app.group.AnsweredUseCase
import app.group.ArticleCommentUseCase
import app.group.AttachmentRepository
import app.group.CommentRepository
import app.group.ContentsLoader
import app.group.ContentsUseCase
import app.group.FavoriteContentUseCase
import app.group.GroupDetailUseCase2
import app.group.GroupFetcher
import app.group.GroupUserInfoInteractor
import app.group.GroupUserRepository
import app.group.OfflineQueue
import app.group.SeenStateManager
import app.group.adapter.GroupContentAdapter
import app.inject.modules.SilentNotificationUseCase
import app.usecase2.ChatRepository
import app.usecase2.FileUseCase
import app.util.AppEnvironment
import app.util.DateUtils2
import c8.Consumer
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.Surveys
import tb.EmptyResult
import v8.b_2
import w7.Observable
import y7.AndroidSchedulers
import z7.CompositeDisposable
import z7.Disposable

/**
 * Base presenter for a group's contents list. Every position argument is an index into
 * contentsList, and each handler ignores positions outside it.
 */
abstract class GroupContentsPresenter<T : GroupContentView> : GroupContentAdapter.Interactor {

    lateinit var getMemberArticleInfo: GroupUserInfoInteractor
    lateinit var approveUseCase: ChatRepository

    lateinit var attachmentUseCase: OfflineQueue
    lateinit var getToUserUseCase: GroupUserRepository
    lateinit var currentUser: Member
    lateinit var articleRepository: FavoriteContentUseCase
    lateinit var confirmContentUseCase: AttachmentRepository
    lateinit var contentsStore: SeenStateManager
    lateinit var getListUserAnsweredUseCase: AnsweredUseCase
    lateinit var answerService: GroupDetailUseCase2
    lateinit var contentActionUseCase: ArticleCommentUseCase
    lateinit var choiceUseCase: GroupFetcher
    lateinit var getFirUserInfoUseCase: GroupUserRepository
    lateinit var getFirstCommentContributorUseCase: GroupUserRepository
    lateinit var analyticsTracker: SilentNotificationUseCase
    lateinit var articleService: FileUseCase
    lateinit var deleteContentUseCase: ContentsLoader
    lateinit var createContentUseCase: ContentsUseCase
    lateinit var listMemberUseCase: GroupMembersUseCase

    private var view: T? = null

    private val actionDisposables = CompositeDisposable()

    private val contentsList = ArrayList<Contents>()

    private lateinit var subjectSelectOptionMultiChoice: b_2<CommentRepository.CommentItem>

    private val pendingOperations = ArrayList<CommentRepository.PendingComment>()

    override fun onClickAnswerSurvey(position: Int, questionIndex: Int, choiceIndex: Int, isChecked: Boolean, sequence: Int, survey: Surveys) {
        if (position >= 0 && position < contentsList.size) {
            val contentId = contentsList[position].id
            // The cast throws if the item at this position isn't an Article, so the caller has to
            // send survey clicks only for article rows.
            val mArticle: Article = contentsList[position] as Article
            // A questionIndex of -1 means a single-question survey: the question id is empty and
            // the choice comes from the survey's top-level choices. Any other index reads the
            // choice from that question.
            val mQuestion: String = when (questionIndex == -1) {
                true -> ""
                else -> mArticle.survey?.questions?.get(questionIndex)?.id ?: ""
            }
            val mChoice: String = if (questionIndex == -1) {
                mArticle.survey?.choices?.get(choiceIndex)?.id ?: ""
            } else {
                mArticle.survey?.questions?.get(questionIndex)?.choices?.get(choiceIndex)?.id ?: ""
            }
            subjectSelectOptionMultiChoice.b(
                CommentRepository.CommentItem(
                    contentId!!, getOfficeUserId5(), mQuestion,
                    mChoice, isChecked, sequence, position,
                    mArticle.survey?.emergencyNotificationFlag == true, survey
                )
            )
        }
    }

    fun updateSurveyDeadlines(startIndex: Int, endIndex: Int) {
        if (startIndex <= endIndex) {
            for (i in startIndex..endIndex) {
                // Each index is bounds-checked and type-checked on its own, so the range may run
                // past the list or cover non-article rows. A reversed range is skipped by the
                // check above.
                if(i >= 0 && i < contentsList.size && contentsList[i] is Article){
                    val mArticle = contentsList[i] as Article
                    // Only finished surveys get a deadline text. If closeDate is null,
                    // textDeadline is set to null, and the row is still redrawn.
                    if(mArticle.survey != null && mArticle.survey?.isSurveyFinished == true){
                        mArticle.survey?.textDeadline = mArticle.survey?.closeDate?.let { DateUtils2.formatDate(it) }
                        view?.showOrder(i)
                    }
                }
            }
        }
    }

    open fun deleteContent2(position: Int) {
        if (position >= 0 && position < contentsList.size) {
            val item: Contents = contentsList[position]
            // A comment is deleted under its parent article, so there has to be a current article
            // with an id or this throws. Other content types pass a null article id.
            val articleId: String? = if(item is Comment) {
                getCurrentArticle()!!.id!!
            } else null
            val disposable: Disposable = deleteContentUseCase.loadContents(item, articleId)
                .I0(AppEnvironment.computationScheduler)
                .n0(AndroidSchedulers.mainThread())
                .doOnSubscribe { d: Disposable -> showUploadProgress(d) }
                .G { hideProgress2() }
                .subscribe(Consumer { data: EmptyResult ->
                    publishContents(item, articleId, data)
                }, Consumer { t: Throwable ->
                    showLoadError(t)
                })

            disposable.addTo(actionDisposables)
        }
    }

    override fun loadLatestComment(articleId: String, contributorId: String, position: Int) {
        // This skips the request while one is already running for this article, or when there is
        // no contributor id, so repeated binds of the same row don't start duplicate fetches.
        if(getLatestCommentUseCase().isLoading(articleId) || contributorId == "") return
        val disposable: Disposable = getFirUserInfoUseCase.getUserFromRemote(contributorId)
            .q0 { emptyUserOnError(it) }
            .n0(AppEnvironment.networkScheduler)
            .doOnSubscribe { disposable: Disposable ->
                startFavoriteWait(articleId, disposable)
            }
            .G (
                 {
                     selectStateItem(articleId)
                 }
            )
            .n0(AndroidSchedulers.mainThread())
            .subscribe(Consumer { u: User ->
                applyCommentContributor(position, articleId, u)
            }, Consumer { t: Throwable ->
                logErrorOther(t)
            })
        // Contributor and attachment loads share this container, apart from the user-action
        // requests in actionDisposables.
        disposable.addTo(contributorDisposables)
    }

    protected fun getMemberList(groupId: String, groupType: GroupType): Observable<List<Member>> {
        return listMemberUseCase.fetchMembersRemote(groupId, groupType)
    }

    override fun onClickMore(position: Int) {
        // Network availability is checked before the position, so offline users get the
        // no-internet dialog even for an out-of-range position.
        if(view != null && view?.isNetworkAvailable() == true){
            if (position >= 0 && position < contentsList.size) {
                val group = getGroup(position)
                val currentArticle = getCurrentArticle()
                val contents = contentsList[position]
                val isArticle = contents is Article
                val text: String = contents.text

                // Prefer the cached html content, then the formatted text
                val html = (if(Article.CREATOR.hashArticleHtmlContent[contents.id].isNullOrEmpty()) {
                    if(contents.textFormatted.isNullOrEmpty()) "" else contents.textFormatted
                } else Article.CREATOR.hashArticleHtmlContent[contents.id]) ?: ""
                val attachments = contents.attachments
                // Recipient handling depends on the count. Zero recipients opens the detail with
                // no member list. Up to 10 recipients uses the ids already on the item. More than
                // 10 loads the recipient ids from the server first, because the display list is
                // not the full set.
                if(contents.toUserCount == 0) {
                    // This throws if there is no group at this position or the content has no id.
                    view?.showGroupDetail(isArticle, group!!, contents.id!!, currentArticle?.id, text, html, null, attachments, position)
                } else if(contents.toUserCount <= 10) {
                    val memberIdList = mutableListOf<String>()
                    contents.toUsersDisplay.forEach {
                        // This throws if any displayed recipient has no officeUserId.
                        memberIdList.add(it.officeUserId!!)
                    }

                    // Load Members and show contents view
                    fetchMembersForGroup(group!!, memberIdList)
                        .n0(AndroidSchedulers.mainThread())
                        .doOnSubscribe { showProgressOnStart(it) }
                        .G { hideProgressOnClose() }
                        .subscribe(Consumer { memberList ->
                            showContentsView(isArticle, group, contents, currentArticle, text, html, attachments, position, memberList)
                        }, Consumer { error ->
                            logError(error)
                        }).addTo(actionDisposables)

                } else {
                    // Load the recipient ids, then their members
                    (if(isArticle) getListToUserUseCase().fetchArticleUserIds(contents.id!!) else getListToUserUseCase().fetchReplyIds(currentArticle?.id!!, contents.id!!))
                        .W { memberIds ->
                            loadGroupMembers(group, memberIds)
                        }.n0(AndroidSchedulers.mainThread())
                        .doOnSubscribe { showProgressDialogOther(it) }
                        .G { hideProgressDialogThird() }
                        .subscribe(Consumer { memberList ->
                            applyHistoryEntry(isArticle, group, contents, currentArticle, text, html, attachments, position, memberList)
                        }, Consumer { error ->
                            logError2(error)
                        }).addTo(actionDisposables)
                }
            }
        } else {
            view?.showDialogNoInternet()
        }
    }

    abstract fun getGroup(position: Int): Group?
    abstract fun getContent(position: Int): Contents
    protected open fun onRefreshStateChanged(isRefreshing: Boolean) {}

    protected fun diffMemberLists(oldListMember: ArrayList<Member>, newListMember: ArrayList<Member>): Observable<Pair<Boolean, List<Member>>> {
        // The diff runs lazily, once for each subscription, and not when this method is called.
        return Observable.e0 {
            diffMembers(oldListMember, newListMember)
        }.I0(AppEnvironment.backgroundScheduler)
            .W { triple ->
                resolveRecipients(triple)
            }.n0(AndroidSchedulers.mainThread())
    }

    protected fun observeSessionExpired() {
        val disposable: Disposable = AppEnvironment.application
            .sessionExpiredObservable()
            .subscribe(Consumer { state: String ->
                onNetworkStateChanged(state)
            }, Consumer { error: Throwable ->
                error.printStackTrace()
            })

        disposable.addTo(contentsDisposables)
    }

    /**
     * These are initialized when the object is constructed, so methods declared above them can use
     * them safely once construction is done.
     */
    private val contentsDisposables = CompositeDisposable()
    private val contributorDisposables = CompositeDisposable()
    private val commentDisposables = CompositeDisposable()

    override fun loadAttachments(contentId: String, listAttachments: List<Attachment>, position: Int) {
        val group = getGroup(position)
        val groupId = group?.id
        // This skips the load while one is already running for this content, or when the group at
        // this position has no id. In either case no request is made.
        if(!attachmentUseCase.isLoading(contentId) && groupId != null){
            val disposable: Disposable = Observable.z { fetchAttachments(listAttachments, groupId) }
                .I0(AppEnvironment.ioScheduler)
                .doOnSubscribe { d: Disposable -> requestSearch(contentId, d) }
                .G { requestDelete(contentId) }
                .n0(AndroidSchedulers.mainThread())
                .subscribe(Consumer { lstAtt : List<Attachment> ->
                    replaceAttachments(position, contentId, lstAtt)
                }, Consumer { t: Throwable ->
                    onLoadFailed(contentId, t)
                })

            disposable.addTo(contributorDisposables)
        }
    }

    fun loadWebMeetingUrl(groupId: String) {
        val disposable: Disposable = getMeetingUrlUseCase().fetchWebMeetingUrl(groupId)
            .I0(AppEnvironment.computationScheduler)
            .n0(AndroidSchedulers.mainThread())
            .doOnSubscribe { noOpOnSubscribe(it) }
            .G { noOpHandler() }
            .subscribe(Consumer { meetingUrl: WebMeetingUrl ->
                showWebMeetingUrl(meetingUrl)
            }, Consumer { t: Throwable ->
                showFavoriteError(t)
            })

        disposable.addTo(actionDisposables)
    }

    override fun loadFirstCommentContributor(articleId: String, contributorId: String, position: Int) {
        // Only one contributor lookup runs per article at a time. Later calls return until the
        // running one finishes.
        if (getFirstCommentContributorUseCase.isLoading(articleId)) {
            return
        }
        val disposable: Disposable = getFirstCommentContributorUseCase.observeUserInfo("RLM_GROUP", contributorId)
            .doOnSubscribe { d: Disposable -> startSecondConfirm(articleId, d) }
            .G { sendSecondConfirmId(articleId) }
            .T { response: ApiResponse -> isResponseSuccessful(response) }
            .D { first: ApiResponse, second: ApiResponse -> areUsersEqualFirebase(first, second) }
            .n0(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response: ApiResponse ->
                applyFirstComment(position, articleId, response)
            }, Consumer { t: Throwable ->
                logErrorThird(t)
            })

        disposable.addTo(contributorDisposables)
    }

    abstract fun setLoading(isLoading: Boolean)

    companion object
}
