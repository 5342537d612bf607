/*
 * Routes an edit of an article or a comment to one of several remote calls and returns that call's
 * Observable, chosen by the draft, office-user, schedule and publish flags. submitContent is the
 * only public entry point. When the content is not a draft and office users are involved, it hands
 * everything to approveUserCase, with each recipient wrapped as an OfficeUser. Otherwise articles
 * go through sendContent and comments through sendEntry, which may in turn call sendCommentEntry
 * on commentRepos. All three lateinit repositories must be set before the first call.
 */
package app.group

import app.remote.api.GroupApi
import app.remote.api.GroupInfoApi
import app.article.Attachment2
import app.article.CreateScheduleCommentRequest
import app.article.EditScheduleRequest
import app.article.FileRef
import app.article.OfficeUser
import app.article.PutArticleRequest
import app.article.PutCommentRequest
import app.article.ToUser as ToUserRef
import jp.syvemex.app.domain.model.common.Attachment
import result.EmptyResult
import app.usecase2.ChatRepository
import io.reactivex.Observable

class ContentSubmitUseCase {
    /**
     * Reached only on the non-draft office-user path, for both scheduled and immediate sends.
     */
    lateinit var approveUserCase: ChatRepository
    
    /**
     * Used only for scheduled comment edits, through sendCommentEntry.
     */
    lateinit var commentRepos: GroupApi
    /**
     * Serves the remaining calls: registering or unregistering a scheduled article, updating an
     * article and updating a comment immediately.
     */
    lateinit var repos: GroupInfoApi

    /**
     * In the office-user branch, isScheduled wins over isArticle. In the other branch, isArticle
     * alone picks sendContent or sendEntry. Every comment path requires a non-null parentId, or
     * the !! throws a NullPointerException.
     */
    fun submitContent(
        groupId: String,
        contentId: String,
        parentId: String?,
        text: String,
        contentsFormatted: String,
        listToUser: List<String>,
        listAttachment: ArrayList<Attachment>,
        isArticle: Boolean,
        publishDate: String? = null,
        isScheduled: Boolean = false,
        isDraft: Boolean,
        hasOfficeUsers: Boolean,
        isPublish: Boolean = false,
    ): Observable<EmptyResult> {
        // file ids of the attachments, oldest first, without empty ones
        val attachments: List<String> = listAttachment
                .asSequence()
                .sortedWith(AttachmentCreatedComparator())
                .filter(::hasFileId)
                .map(::getFileIdOrEmpty)
                .toList()

        // The sorted and filtered attachments list is used only in the else branch; the
        // office-user calls convert the full, unsorted listAttachment.
        return if (!(isDraft) && hasOfficeUsers) {
            // Each recipient id becomes one OfficeUser in the same order, so an empty listToUser
            // gives an empty list.
            val listOfficeUsers: ArrayList<OfficeUser> = java.util.ArrayList()
            for (item in listToUser) {
                listOfficeUsers.add(OfficeUser(item))
            }
            when {
                isScheduled -> {
                    // A null date, or one that already contains a dot, passes through unchanged.
                    // Otherwise every "+" becomes ".000+", so "10:00:00+09:00" turns into
                    // "10:00:00.000+09:00". Offsets written with "-" or "Z" contain no "+" and
                    // stay as they are.
                    val parseDate = if (publishDate == null || publishDate.contains(".")) {
                        publishDate
                    } else {
                        publishDate.replace("+", ".000+")
                    }
                    if(isArticle) {
                        approveUserCase.sendScheduledContent(
                            groupId,
                            text = text,
                            contentsFormatted = contentsFormatted,
                            listAttachment = Attachment.CREATOR.convertAttachmentsEntity(listAttachment),
                            listToUser = listOfficeUsers,
                            articleId = contentId,
                            scheduleTime = parseDate
                        )
                    }else{
                        // Here parentId names the article the comment belongs to, and contentId
                        // names the comment itself.
                        approveUserCase.sendScheduledCommentEdit(
                            groupId,
                            articleId = parentId!!,
                            commentId = contentId,
                            text = text,
                            contentsFormatted = contentsFormatted,
                            listAttachment = Attachment.CREATOR.convertAttachmentsEntity(listAttachment),
                            listToUser = listOfficeUsers,
                            scheduleTime = parseDate
                        )
                    }
                }
                // Only reached when isScheduled is false, so no schedule time is passed.
                isArticle -> {
                    approveUserCase.sendArticle(
                        groupId,
                        text = text,
                        contentsFormatted = contentsFormatted,
                        listAttachment = Attachment.CREATOR.convertAttachmentsEntity(listAttachment),
                        listToUser = listOfficeUsers,
                        articleId = contentId,
                    )
                }
                else -> {
                    approveUserCase.sendCommentEdit(
                        groupId,
                        articleId = parentId!!,
                        commentId = contentId,
                        text = text,
                        contentsFormatted = contentsFormatted,
                        listAttachment = Attachment.CREATOR.convertAttachmentsEntity(listAttachment),
                        listToUser = listOfficeUsers
                    )
                }
            }
        } else {
            // The same normalization as the office-user branch. parseDate is passed on even when
            // isScheduled is false, but the callees only read it for scheduled sends.
            val parseDate = if (publishDate == null || publishDate.contains(".")) {
                publishDate
            } else {
                publishDate.replace("+", ".000+")
            }
            if(isArticle) {
                // Only this call receives the sorted, non-empty file ids; parentId becomes the
                // parent id of the schedule request.
                sendContent(
                    contentId,
                    text = text,
                    formattedContents = contentsFormatted,
                    fileIds = attachments,
                    listToUser = listToUser,
                    publishDate = parseDate,
                    parentContentId = parentId,
                    isScheduled = isScheduled,
                    isPublished = isPublish
                )
            }else{
                // Comments receive the raw Attachment list, not the file-id list.
                sendEntry(
                    groupId,
                    postId = parentId!!,
                    commentId = contentId,
                    contentText = text,
                    formattedContents = contentsFormatted,
                    attachments = listAttachment,
                    listToUser = listToUser,
                    publishDate = parseDate,
                    isScheduled = isScheduled
                )
            }
        }
    }

    private fun sendContent(
        contentId: String,
        text: String,
        formattedContents: String,
        fileIds: List<String>,
        listToUser: List<String>,
        publishDate: String? = null,
        parentContentId: String?,
        isScheduled: Boolean = false,
        isPublished: Boolean = false
    ): Observable<EmptyResult> {
        // Scheduled articles build an EditScheduleRequest, while unscheduled ones send a
        // PutArticleRequest through removeGroupInfo.
        val  request: Observable<EmptyResult> = if(isScheduled) {
            // Reapplying this to a value already normalized in submitContent leaves it unchanged,
            // because it now contains a dot. A null date stays null and is sent below as an empty
            // string.
            val parseDate = if (publishDate == null || publishDate.contains(".")) {
                publishDate
            } else {
                publishDate.replace("+", ".000+")
            }
            // A null parentContentId is sent as an empty string.
            val modifyContentRequest = EditScheduleRequest(
                parentContentId ?: "",
                text,
                formattedContents,
                listToUser.map(::ToUserRef),
                toAttachment2(fileIds),
                parseDate ?: ""
            )
            // The same request goes to unregisterGroupInfo when isPublished is true and to
            // registerGroupInfo when it is false.
            if(isPublished){
             repos.unregisterGroupInfo(modifyContentRequest)
            }else{
                repos.registerGroupInfo(modifyContentRequest)
            }
        } else {
            // The file ids are wrapped one by one into FileRef objects by toUserRefs.
            repos.removeGroupInfo(
                request = PutArticleRequest(
                    id = contentId,
                    text = text,
                    contentsFormatted = formattedContents,
                    toUserIds = listToUser,
                    attachments = toUserRefs(fileIds)
                )
            )
        }
        return request
    }

    private fun sendEntry(
        groupId: String,
        postId: String,
        commentId: String,
        contentText: String,
        formattedContents: String,
        attachments: List<Attachment>,
        listToUser: List<String>,
        publishDate: String? = null,
        isScheduled: Boolean = false
    ): Observable<EmptyResult> {
        // Scheduled comments go to commentRepos, addressed by group and comment id. Unscheduled
        // ones update through repos, addressed by postId, the parent article.
        if (isScheduled) {
            return sendCommentEntry(
                groupId = groupId,
                contentId = commentId,
                contentText = contentText,
                contentsHtml = formattedContents,
                listFileRef = attachments,
                ownerOfficeUserId = listToUser,
                publishDate = publishDate
            )
        } else {
            return repos.updateGroupInfo(
                groupInfoId = postId,
                request = PutCommentRequest.convertFromData(
                    commentId,
                    contentText,
                    formattedContents,
                    listToUser,
                    attachments
                )
            )
        }
    }
    
    private fun sendCommentEntry(
        groupId: String,
        contentId: String,
        contentText: String,
        contentsHtml: String,
        listFileRef: List<Attachment>,
        ownerOfficeUserId: List<String>,
        publishDate: String?
    ): Observable<EmptyResult> {
        // The first argument is always null here, and publishDate may also be null if the caller
        // gave none.
        val request = CreateScheduleCommentRequest.convertFromData(
            null,
            contentText,
            contentsHtml,
            ownerOfficeUserId,
            listFileRef,
            publishDate
        )
        return commentRepos.createGroupMember(
            groupId,
            contentId,
            request
        )
    }

    /**
     * Orders attachments by created, ascending. compareValues places a null created before any
     * non-null value, and the stable sortedWith keeps equal times in their input order.
     */
    class AttachmentCreatedComparator: Comparator<Attachment> {
        override fun compare(o1: Attachment, o2: Attachment): Int {
            return compareValues(o1.created, o2.created)
        }
    }

    /**
     * Both null and empty file ids are dropped, so the empty fallback in getFileIdOrEmpty never
     * takes effect in submitContent's chain.
     */
    private fun hasFileId(it: Attachment) = !it.fileId.isNullOrEmpty()
    private fun getFileIdOrEmpty(it: Attachment) = it.fileId ?: ""

    /**
     * Each id becomes one FileRef, with the order kept.
     */
    private fun toUserRefs(it: List<String>) = it.map(::FileRef)
    /**
     * Each id becomes one Attachment2, with the order kept.
     */
    private fun toAttachment2(it: List<String>) = it.map(::Attachment2)
}
