package app.group.contents

import app.group.adapter.GroupContentAdapter
import app.chat.attachment.GroupMembersUseCase
import callback.GroupContentView
import app.view.group.ArticleView
import app.view.group.CommentEditView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.Attachment
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupUserInfo
import logging.Logger
import app.message.ConfirmStatePackage
import app.group.OfflineQueue
import app.scan.InfectionStatus
import app.group.AnsweredUseCase
import usecase.ApproveUseCase
import app.group.ArticleCommentUseCase
import app.group.AttachmentRepository
import app.group.CommentRepository
import app.group.FavoriteContentUseCase
import app.group.GroupDetailUseCase2
import app.group.GroupFetcher
import app.group.GroupUserRepository
import usecase.ListToUserUseCase
import app.util.AppEnvironment

abstract class GroupContentsPresenter<T : GroupContentView> : GroupContentAdapter.Interactor {

    lateinit var attachmentUseCase: GroupMembersUseCase

    private var view: T? = null

    private lateinit var subjectConfirm: v8.b_2<ConfirmStatePackage>

    private lateinit var answerSubject: v8.b_2<CommentRepository.Item>

    lateinit var approveUseCase: ApproveUseCase

    lateinit var contentsService: GroupUserRepository

    lateinit var confirmedContentsUseCase: GroupUserRepository

    lateinit var articleRepository: FavoriteContentUseCase

    lateinit var confirmContentUseCase: AttachmentRepository

    lateinit var listToUserUseCase: ListToUserUseCase

    lateinit var getRecommendUseCase: CommentRepository

    lateinit var choiceUseCase: GroupFetcher

    lateinit var answerService: GroupDetailUseCase2

    lateinit var configProvider: AnsweredUseCase

    lateinit var contentActionUseCase: ArticleCommentUseCase

    lateinit var articleReadUseCase: GroupUserRepository

    lateinit var apiService: OfflineQueue

    private var autoRefresh = true

    private val contributorDisposables = CompositeDisposable()

    private val actionDisposables = CompositeDisposable()

    private val commentDisposables = CompositeDisposable()

    private val contentsList = ArrayList<Contents>()

    private val pendingOperations = ArrayList<CommentRepository.Operation>()

    private fun fetchMembersForGroup(group: Group, list: List<String>): Observable<List<User>> {
        // The merge runs inside the deferred source, so it reads the group's members at
        // subscription time on the io scheduler, not when this method is called.
        return Observable.e0 {
            mergeOfficeUsers(group, list)
        }.W { officeIds: List<String> ->
            fetchUsersByOfficeIds(officeIds)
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
        // Both lists are force-unwrapped, so a response with null data throws here instead of
        // counting as a mismatch.
        val list = t1.data!! as List<*>
        val list1 = t2.data!! as List<*>
        if (list.size == list1.size) {
            // Order matters: the same users in a different order count as a different list, and
            // one non-User element throws a cast error.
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
        // Once a scan result has come back, the upload is skipped and a clean status is emitted in
        // its place.
        if (it is InfectionStatus) {
            return Observable.just(InfectionStatus(true))
        }
        return uploadAttachments(list, ga, s)
    }

    private fun hideProgressDialog(ga: GroupContentsPresenter<*>) {
        ga.view?.showProgressDialog(false)
    }

    // Adds the office user ids of the approved members to the given ids, without duplicates.
    private fun mergeOfficeUsers(group: Group, list: List<String>): List<String> {

        // Members without an office user id are dropped, and distinct keeps the first occurrence,
        // so the ids passed in keep their order ahead of the added ones.
        val officeIds = group.approvedMembers
        val toUserIds = officeIds
            .asSequence()
            .filter { it.userData.officeUserId != null }
            .map { it.userData.officeUserId!! }
            .toList()
        return (list + toUserIds)
            .distinct()
    }

    private fun applyCommentContributor(ga: GroupContentsPresenter<*>, i: Int, s: String, user: User) {
                val id: String = s
                val i: Int = i
                // The index is looked up again from the position and id because the list may have
                // changed while the user was being fetched; -1 means the content is gone and
                // nothing is updated.
                val index = ga.findContentIndex(i, id)
                if (index != -1) {
                    // This cast assumes any content that matches and has a latest comment is an
                    // Article; any other Contents type at this index throws.
                    val content = ga.contentsList[index] as Article
                    val comment = content.latestComment
                    if (comment != null) {
                        comment.contributorUser = user
                        // A comment sent to medical staff is shown only when its contributor
                        // office matches the current user's office; with no current user the ids
                        // compare against null and it is hidden unless the office id is null too.
                        if (comment.sendToMedicalStaff) {
                            val officeUserId = comment.contributorOfficeId
                            val currentUser = AppEnvironment.instance.application.currentUser()

                            // The whole assignment is the value of one comparison, so a null
                            // contributor office id against a null current user yields true.
                            comment.showContent = officeUserId == currentUser?.officeId
                        } else
                            comment.showContent = true
                    }
                    ga.view?.showPosition(index)
                }
    }

    private fun ignoreError(e: Throwable) {
    }

    private fun logError(e: Throwable) {
        Logger.logError(e)
    }

    private fun showProgressDialogStart(ga: GroupContentsPresenter<*>, c: Disposable) {
        ga.view?.showProgressDialog(true)
    }

    private fun showGroupUserInfo(ga: GroupContentsPresenter<*>, s: String, info: GroupUserInfo) {
        val dr = info.isDr
        // A null isDr means the role is unknown, and neither selection callback fires.
        if (dr != null) {
            if (dr) {
                ga.view?.onDrSelected(s)
            } else {
                val mr = info.mr
                if (mr != null) {
                    ga.view?.onMrSelected(mr)
                }
            }
        }
    }

    private fun isSameUser(t1: ApiResponse<*>, t2: ApiResponse<*>): Boolean {
        // A null first user is never equal to anything, even another null, so two empty responses
        // still count as a change.
        val data = t1.data as User?
        return data != null && data.equalsFirebase(t2.data as User?)
    }

    private fun updateToUsersDisplay(ga: GroupContentsPresenter<*>, i: Int, s: String, d0: ApiResponse<*>) {
                @Suppress("UNCHECKED_CAST")
                val list = d0.component2() as List<User>?
                val i: Int = i
                val contentId: String = s
                val index = ga.findContentIndex(i, contentId)
                if (index != -1) {
                    ga.contentsList[index].toUsersDisplay.clear()
                    val contents = ga.contentsList[index].toUsersDisplay
                    // The list is cleared before the unwrap, so null data throws after the old
                    // users are already gone.
                    contents.addAll(list!!)
                    ga.view?.showContentCount(index)
                }
    }

    private fun logErrorOther(e: Throwable) {
        Logger.logError(e)
    }

    // Keeps the last state of each content whose first and last states agree.
    private fun filterLatestConfirmed(ga: GroupContentsPresenter<*>, statePackages: List<ConfirmStatePackage>): ObservableSource<*> {
                val list: ArrayList<ConfirmStatePackage> = ArrayList()
                // LinkedHashMap keeps contents in order of first appearance, so the output follows
                // the order the states arrived in.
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
                    // A content toggled an odd number of times in the batch ends on a different
                    // state than it began and is kept; an even number cancels out and it is
                    // dropped. For example, states true, false, true keep the last true, while
                    // true, false are both dropped.
                    if (p1.confirmState == p2.confirmState) {
                        list.add(list1.last())
                    }
                }
                val v3: ObservableSource<*> = ga.confirmContentUseCase.createFromList(list)
                return v3
    }

    private fun loadGroupMembers(ga: GroupContentsPresenter<*>, group: Group?, toUserId: List<String>): ObservableSource<*> {
        return ga.fetchMembersForGroup(group!!, toUserId)
    }

    private fun hideProgressDialogOther(ga: GroupContentsPresenter<*>) {
        ga.view?.showProgressDialog(false)
    }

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

    private fun checkVirusScan(ga: GroupContentsPresenter<*>, z: Boolean, o: Any?) {

        // The infected dialog appears only while auto refresh is on; with it off, an error is
        // shown only when the flag z is set.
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

    private fun applyConfirmResult(ga: GroupContentsPresenter<*>, a: AttachmentRepository.Result) {
        if (!a.isEmpty) {
            ga.updateConfirmStates(a.items())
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
        // An out-of-range position is ignored silently, so a stale click after the list shrank
        // changes nothing.
        if (i >= 0 && i < contentsList.size) {
            val contents = contentsList[i]
            // The flip and redraw happen before the id check, so the mark changes on screen even
            // when there is no group or article id and nothing is published.
            contents.isUserConfirmed = !contents.isUserConfirmed
            view?.notifyUserConfirmedChanged(i)
            val isArticle = contents is Article
            // Articles are keyed by their group id, and other contents by the current article id.
            val id: String? = if (isArticle) {
                getGroup(i)?.id
            } else {
                currentArticle?.id
            }
            if (id != null) {
                // The content id is force-unwrapped; a content with a null id throws here after
                // the mark has already flipped.
                val contentId = contents.id!!
                val s = currentOfficeUserId
                val userConfirmed = contents.isUserConfirmed
                // The position is sent with the state so a consumer can find the item again later.
                subjectConfirm.b(ConfirmStatePackage(id, contentId, s, userConfirmed, isArticle, i))
            }
        }
    }

    private fun logErrorFourth(e: Throwable) {
        Logger.logError(e)
    }

    private fun loadGroupUsers(s: String, group: Group) {
        latestCommentUseCase.getGroupUsers(s)
            .subscribeOn(AppEnvironment.instance.backgroundScheduler)
            .n0(AndroidSchedulers.mainThread())
            .N { showProgressDialogThird(this, it) }
            .G { hideProgressDialogFourth(this) }
            .subscribe({ list -> showGroupUsers(this, group, list) }, { e -> reportError(this, e) })
            .addTo(actionDisposables)
    }

    private fun showProgressDialogThird(ga: GroupContentsPresenter<*>, c: Disposable) {
        ga.view?.showProgressDialog(true)
    }

    private fun applyUnreadCount(ga: GroupContentsPresenter<*>, integer: Int?) {
        // A null count becomes the text "null" for the badge, then the unwrap below throws
        // whenever the view is an ArticleView or CommentEditView.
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

    private fun clearSeenState(ga: GroupContentsPresenter<*>, s: String, group: List<*>?) {
        val content: List<*>? = group

        var i = -1

        // The seen mark is cleared only when the group list is null or empty; otherwise nothing
        // changes.
        if (content == null || content.isEmpty()) {
            loop@ for (i2 in 0 until ga.contentsList.size) {
                val contents = ga.contentsList[i2]
                // Only the first content with this id that is not in an error state is reset.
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
        optionPackages: ArrayList<CommentRepository.Operation>
    ): ObservableSource<*> {
        return ga.buildChoiceGroups(optionPackages)
    }

    private fun updateReadState(ga: GroupContentsPresenter<*>, s: String, c: Disposable) {
        ga.firstConfirmedUseCase.markContentCached(s)
    }

    private fun applyHistoryEntry(
        ga: GroupContentsPresenter<*>,
        z: Boolean,
        group: Group?,
        contents: Contents,
        article: Article?,
        s: String,
        s1: String,
        list: ArrayList<Contents>,
        i: Int,
        list1: List<String>
    ) {
        val a = ga.view
        a?.showGroupDetail(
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

    private fun resetOptionPackages(
        ga: GroupContentsPresenter<*>,
        optionPackages: List<CommentRepository.Operation>
    ): ObservableSource<*> {
        // Pending operations are dropped before grouping; the copy passed on does not depend on
        // that list.
        ga.pendingOperations.clear()
        val list = optionPackages.copyList()
        return ga.buildChoiceGroups(list)
    }

    private fun notifyUnsentState(ga: GroupContentsPresenter<*>, b1: Boolean) {
        // The view is told to close only when the flag is false.
        if (!b1)
            ga.view?.showClosed()
    }

    private fun showErrorDialogFifth(
        ga: GroupContentsPresenter<*>,
        e: Throwable
    ) {
        ga.view?.handleError(e)
    }

    private fun mapListPackage(ga: GroupContentsPresenter<*>, listPackage: ArrayList<CommentRepository.Item>): ObservableSource<*> {
        return ga.buildPackageGroups(listPackage)
    }

    private fun updateUnreadState(ga: GroupContentsPresenter<*>, s: String) {
        ga.firstConfirmedUseCase.unmarkContentCached(s)
    }

    private fun showGroupUsers(ga: GroupContentsPresenter<*>, group: Group, list: List<*>) {
        val a = ga.view
        a?.showMembers(list, group.type)
    }

    companion object
}
