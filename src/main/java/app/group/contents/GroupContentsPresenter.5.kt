package app.group.contents

import android.net.Uri

import app.group.adapter.GroupContentAdapter

import articlelist.ArticleListPresenter

import callback.GroupContentView

import app.util.AppEnvironment

import app.content.change.GroupInfoResult
import app.content.change.RetryContent

import app.scan.InfectionStatus
import app.scan.UploadResult

import event.NetworkDisconnectedEvent

import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.FailedArticle
import jp.syvemex.app.domain.model.group.FailedComment

import app.message.FavoriteStatePackage
import app.message.SeenContentPackage

import mm.Logger

import app.inject.modules.SilentNotificationUseCase

import result.EmptyResult

import app.usecase2.AttachmentUploader

import app.group.ArticleCommentUseCase
import app.group.AttachmentRepository
import app.group.CommentRepository
import app.group.ContentMarkCache
import app.group.ContentsSaver
import app.group.FavoriteContentUseCase
import app.group.FavoriteContentsUseCase
import app.group.GroupDetailUseCase2
import app.group.GroupFetcher
import app.group.GroupUserRepository
import app.group.OfflineQueue

import java.util.Date

import javax.inject.Inject

abstract class GroupContentsPresenter<T : GroupContentView>() : GroupContentAdapter.Interactor {
    @Inject
    lateinit var contentsRepository: ContentsSaver

    protected var view: T? = null

    private lateinit var favoriteStateSubject: v8.b_2<FavoriteStatePackage>

    private lateinit var statusBehaviour: v8.b_2<CommentRepository.CommentItem>

    @Inject
    lateinit var offlineQueue: OfflineQueue

    @Inject
    lateinit var contentsUseCase: GroupUserRepository

    @Inject
    lateinit var confirmContentsUseCase: GroupUserRepository

    @Inject
    lateinit var likeContentUseCase2: FavoriteContentUseCase

    @Inject
    lateinit var postContentsUseCase: AttachmentRepository

    @Inject
    lateinit var favoriteContentUseCase: FavoriteContentsUseCase

    @Inject
    lateinit var downloadAttachmentUseCase: ContentMarkCache

    @Inject
    lateinit var uploadAttachmentUseCase: GroupDetailUseCase2

    @Inject
    lateinit var actionContentUseCase: ArticleCommentUseCase

    @Inject
    lateinit var selectSurveyUseCase: GroupFetcher

    @Inject
    lateinit var getFirUserInfoUseCase: GroupUserRepository

    @Inject
    lateinit var silentNotificationUseCase: SilentNotificationUseCase

    @Inject
    lateinit var uploadFilesUseCase: AttachmentUploader

    protected var selectedIndex = -1

    private var autoRefresh = true

    protected val currentDisposable: z7.b_2 = z7.b_2()

    protected val contributorDisposable: z7.b_2 = z7.b_2()

    protected val actionContentDisposable: z7.b_2 = z7.b_2()

    val contentsList: ArrayList<Contents> = ArrayList()

    /**
     * This placeholder carries a non-null error, so loadAttachmentsOrThrow throws until a real
     * retry content replaces it.
     */
    private var currentContent: RetryContent = RetryContent(Contents(), Throwable())

    // Uploads every attachment of the retried content that is not uploaded yet, one after another
    private fun uploadAttachment(groupId: String): w7.q_2<List<Any>> {
        return w7.q_2.n<Any>(currentContent.content.attachments.map { attachment ->
            if (attachment.isUploaded) {
                // Attachments that are already uploaded give Unit instead of an upload, so they
                // are never sent twice.
                w7.q_2.h0(Unit)
            } else {
                uploadFilesUseCase.uploadGroupAttachment(Uri.parse(attachment.url), getOfficeUserId(), groupId)
                        .M { result ->
                            val uploadedFile = if (!result.results.isNullOrEmpty()) result.results?.get(0) else null
                            if (uploadedFile != null) {
                                attachment.fileId = uploadedFile.fileId
                                uploadedFile.createTime?.let {
                                    attachment.created = Date(it)
                                }
                            }
                            // The local url is cleared even when the upload returned no file. In
                            // that case fileId keeps its old value.
                            attachment.url = null
                        }
            }
        })
                .U0()
                .o()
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

    private fun onAttachmentsLoaded(position: Int, contentId: String, attachments: List<Attachment>) {
        // -1 means the content has left the list, so only the queue is updated.
        val index = findContentPosition(position, contentId)
        if (index != -1) {
            contentsList[index].attachments.clear()
            contentsList[index].attachments.addAll(attachments)
            view?.refreshItem(index)
        }
        // The queue entry is finished even when the content is no longer in the list. The failure
        // path does the same, so the entry is never left open.
        offlineQueue.finish(contentId)
    }

    private fun toDaoGroupResult(group: Group): GroupInfoResult {
        return GroupInfoResult(DataSource.DAO, group, false)
    }

    private fun onActionError(e: Throwable) {
        view?.showError(e)
    }

    private fun postIfNotError(contents: Contents): w7.t_2<*> {
        // Content already marked as an error is passed on unchanged instead of being posted again.
        return if (contents.isError) w7.q_2.h0(contents) else postContent(contents)
    }

    private fun hasInfectedItem(results: List<Any>): Boolean {
        for (item in results) {
            if (item is UploadResult && item.infected == true) {
                return true
            }
        }
        return false
    }

    private fun onAttachmentsLoadFailed(contentId: String, e: Throwable) {
        offlineQueue.finish(contentId)
        Logger.e(e)
    }

    private fun toGroupErrorResult(error: Throwable): GroupInfoResult {
        Logger.e(error)
        return GroupInfoResult(DataSource.DAO, null, true)
    }

    private fun loadAttachmentsOrThrow(groupId: String): w7.t_2<List<Any>> {
        if (currentContent.error != null) {
            // A stored send error is rethrown before any upload starts, so nothing is uploaded for
            // a content that already failed.
            throw currentContent.error!!
        }
        return uploadAttachment(groupId)
    }

    private fun likeComment(position: Int, memberId: String, isLike: Boolean) {
        // Throws if the item at this position is not a Comment. Content with no id is skipped
        // without a request.
        val comment = contentsList[position] as Comment
        val commentId = comment.id ?: return
        // Skips the request while a like for the same comment is in progress. Both the success and
        // the error outcome call unmarkArticleAsSeen.
        if (!contentActionUseCase.isLiking(commentId)) {
            contentActionUseCase.startLiking(commentId)
            contentActionUseCase.likeComment(comment, memberId, isLike)
                    .I0(AppEnvironment.getComputationScheduler())
                    .n0(y7.b_2.c())
                    .E0({
                        view?.updateReaction(position, true)
                        contentActionUseCase.unmarkArticleAsSeen(commentId)
                    }, {
                        contentActionUseCase.unmarkArticleAsSeen(commentId)
                    })
                    .addTo(actionContentDisposable)
        }
    }

    private fun sendContents(groupId: String, articleId: String?, shouldRefresh: Boolean, results: List<Any>): w7.t_2<*> {
        // An infected upload stops the send, and only the infection status is returned.
        if (hasInfectedItem(results)) {
            return w7.q_2.h0(InfectionStatus(true))
        }
        var toUsers: List<String> = emptyList()
        val content = currentContent.content
        val parentId: String
        if (content is FailedArticle) {
            toUsers = content.allToUser
            parentId = groupId
        } else if (content is FailedComment) {
            // A failed comment needs an articleId as its parent. A null articleId throws here.
            parentId = articleId!!
            toUsers = content.allToUser
        } else {
            // Content that is neither a failed article nor a failed comment is sent with an empty
            // parent id and no recipients.
            parentId = ""
        }
        return sendContentUseCase.sendContent(groupId, content, toUsers, parentId, autoRefresh, "", shouldRefresh)
    }

    private fun onGroupLoaded(result: Pair<Int, Group>) {
        val (position, group) = result
        onGroupChanged(position, group)
    }

    private fun onPostStarted(disposable: z7.c_2) {
        view?.showProgressDialog(true)
    }

    private fun toApiGroupResult(group: Group): GroupInfoResult {
        return GroupInfoResult(DataSource.API, group, false)
    }

    private fun removeSentContent(result: Any) {
        val contentId = currentContent.content.id
        if (contentId != null) {
            failedContentUseCase.delete(contentId).f()
        }
    }

    private fun onGroupChangeError(e: Throwable) {
        Logger.e(e)
    }

    private fun onPostFinished(articleId: String?) {
        view?.showProgressDialog(false)
        onSendFinished(!articleId.isNullOrEmpty())
    }

    private fun onDeleteStarted(disposable: z7.c_2) {
        view?.showProgressDialog(true)
    }

    private fun saveFailedContents(groupId: String, articleId: String?, error: Throwable): w7.t_2<*> {
        val content = currentContent.content
        val toUsers = when (content) {
            is FailedArticle -> content.allToUser
            is FailedComment -> content.allToUser
            else -> emptyList()
        }
        return contentsRepository.saveFailedContent(2, groupId, articleId, content, toUsers)
    }

    private fun onContentsSent(isRefreshRequested: Boolean, articleId: String?, contents: Contents) {
        val isAutoRefresh = autoRefresh
        // With auto refresh on, only infected or failed content is reported. A requested refresh
        // updates the view only when auto refresh is off.
        if (isAutoRefresh) {
            if (contents.isInfected == true) {
                view?.showDialogUploadFileVirus()
            } else if (contents.isError) {
                contents.textWithoutStamp = Contents.getContentWithoutStamp(contents.text)
                view?.showFailedContent(contents, addSavedContent(contents))
            }
        } else if (!isAutoRefresh && isRefreshRequested) {
            view?.onContentsUpdated()
        }
        val presenter = this
        if (presenter is ArticleListPresenter && !articleId.isNullOrEmpty()) {
            // Reloads when every listed item has an id or when shouldReload asks for it. The view
            // is updated in both cases.
            if (presenter.contentsList.all { it.id != null } || presenter.shouldReload()) {
                presenter.reloadContents()
            }
            presenter.view?.updateContents()
        }
    }

    private fun onResendStarted(disposable: z7.c_2) {
        view?.showProgressDialog(true)
    }

    private fun markContentsAsSeen(seenContents: List<SeenContentPackage>) {
        contentActionUseCase.sendSeenContents(seenContents, 500L)
                .I0(AppEnvironment.getComputationScheduler())
                .n0(y7.b_2.c())
                .E0({ sentContents ->
                    for (seenContent in sentContents) {
                        seenContent.articleId?.let { articleId ->
                            val index = contentsList.indexOfFirst { content -> content.id == articleId }
                            if (index != -1) {
                                contentsList[index].userSeen = true
                                // Only the seen-state part of the item is refreshed.
                                view?.updateItem(contentsList[index], index, listOf("KEY_SEEN_STATE"))
                            }
                        }
                        // Throws if a sent item has no articleId, even though the list update
                        // above skips such items.
                        contentActionUseCase.markArticleAsSeen(seenContent.articleId!!)
                    }
                }, { e -> onLoadError(e) })
                .addTo(actionContentDisposable)
    }

    private fun onDeleteFinished() {
        view?.showProgressDialog(false)
    }

    // Returns whether the member list changed, the members kept and the office user ids of the added members
    private fun compareMembers(oldMembers: ArrayList<Member>, newMembers: ArrayList<Member>): Triple<Boolean, List<Member>, List<String>> {
        val keptMembers = oldMembers.intersect(newMembers).toList()
        // Throws if an added member has no officeUserId, which fails the whole comparison.
        val addedOfficeUserIds = (newMembers - oldMembers).map { member ->
            member.userData.officeUserId!!
        }
        // The list counts as changed when the sizes differ or when some old member is missing from
        // the new list. For example, old [A, B, C] and new [A, B, D] have equal sizes, but only
        // two members are kept, so the result is true, kept is [A, B] and the added ids are D's.
        // The intersect removes duplicates, so an old list holding the same member twice is also
        // reported as changed.
        val isChanged = newMembers.size != oldMembers.size || keptMembers.size != oldMembers.size
        return Triple(isChanged, keptMembers, addedOfficeUserIds)
    }

    private fun onNetworkStatusReceived(status: String) {
        // Status strings other than the two known values are ignored.
        val isConnected = if (status == "NETWORK_DISCONNECTED") {
            false
        } else if (status == "NETWORK_IS_CONNECTED") {
            true
        } else {
            null
        }
        if (isConnected != null) {
            view?.onNetworkStateChanged(isConnected)
            if (isConnected) {
                onNetworkConnected()
            } else {
                val event = NetworkDisconnectedEvent()
                if (il.c_2.c().g(NetworkDisconnectedEvent::class.java)) {
                    il.c_2.c().m(event)
                }
                // On disconnect, pending contributor and action work is disposed.
                // currentDisposable is kept.
                contributorDisposable.e()
                actionContentDisposable.e()
            }
        }
    }

    private fun onSendContentsError(articleId: String?, e: Throwable) {
        // A server 500 goes to onServerError only when an article id is known. Every other error
        // is shown directly.
        if (e is ApiException && e.statusCode == 500 && !articleId.isNullOrEmpty()) {
            onServerError(e)
        } else {
            view?.showError(e)
        }
    }

    private fun onEditCommentFinished(contents: Contents,
                                      parentContentId: String?,
                                      result: EmptyResult) {
        // Edited comments are refreshed only when the group, parent and comment ids are all
        // present. Articles instead have their attachments deleted.
        if (contents !is Article) {
            val groupId = getGroupOfContent()?.id
            val commentId = contents.id
            if (groupId != null && parentContentId != null && commentId != null) {
                refreshComment(groupId, parentContentId, commentId)
            }
            return
        }
        getGroupOfContent()?.id?.let { groupId ->
            deleteAttachments(groupId, contents.attachments)
        }
    }

    private fun fetchAddedMembers(memberChanges: Triple<Boolean, List<Member>, List<String>>): w7.t_2<*> {
        val (isChanged, keptMembers, addedOfficeUserIds) = memberChanges
        return if (isChanged) {
            getFirUserInfoUseCase.fetchUsers(addedOfficeUserIds)
                    .i0 { users -> toMemberResult(keptMembers, users) }
        } else {
            // When the members are unchanged, no users are fetched and Pair(false, null) is
            // returned.
            w7.q_2.h0(Pair(false, null))
        }
    }

    private fun onResendFinished() {
        view?.showProgressDialog(false)
    }

    private fun onSubscribed(disposable: z7.c_2) {
    }
}
