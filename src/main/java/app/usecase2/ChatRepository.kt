/*
 * Wraps the chat, group and user-detail services behind one repository. Most methods build a
 * ChatRequestBody of one PostType and hand it to approveRepos.sendChatRequest, while the rest
 * forward lookups or subscribe on the caller's behalf. The four lateinit services must be set
 * before any method that uses them is called. Post builders turn OfficeUser lists into id lists,
 * dropping users without an id, and fill the article or comment part through the private
 * ArticleBody and CommentBody helpers. Attachment senders upload through uploadFileUc first and
 * send the request only after the upload emits.
 */
package app.usecase2

import android.annotation.SuppressLint
import app.article.ApprovalInfo
import app.article.OfficeUser
import app.article.ToUser
import app.core.service.ChatService
import app.core.service.GroupService
import app.message.ChatItem
import app.model3.ApprovalFilter
import app.model3.ApprovalSettings
import app.model3.PostType
import app.remote.api.UserDetailApi
import app.result.EmptyResult
import app.search2.OfficeRecord
import app.util.AppEnvironment
import app.util.ChatMessageHelper
import app.usecase2.AttachmentUploader as UploadFileUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.request.ApprovalRequest
import jp.syvemex.app.domain.model.chat.request.ChatFile
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus
import jp.syvemex.app.domain.model.chat.request.StaffUserList
import jp.syvemex.app.domain.model.chat.request.UserListRequest
import jp.syvemex.app.domain.model.group.Contents

class ChatRepository() {
    /**
     * Must be assigned before first use, since reading it earlier throws
     * UninitializedPropertyAccessException. Every send in this class and most lookups go through
     * it.
     */
    lateinit var approveRepos: ChatService

    /**
     * Used only by sendMessageWithAttachment and sendContentMessages, which first create an upload
     * description and then pass it to uploadAll.
     */
    lateinit var uploadFileUc: UploadFileUseCase

    /**
     * Used by fetchOfficeUser and fetchUserInfo.
     */
    lateinit var sideMenuRepos: GroupService

    /**
     * Used only by getUnreadCount.
     */
    lateinit var userInfoRepos:UserDetailApi

    fun getRoomMembers(
        toOfficeIds: ArrayList<String>
    ): Observable<ArrayList<OfficeRecord>> = approveRepos.fetchUsersByIds(toOfficeIds)

    fun getApprovePost(
        approvePostId: String
    ): Observable<StaffUserList> = approveRepos.fetchChatStatus(approvePostId)

    /**
     * Waits for the group service's connection check, called with a 3_333 ms delay, then fetches
     * the user's PostApprovalStatus for each emission of that check and wraps it in an API-sourced
     * ApiResponse.
     */
    fun fetchOfficeUser(officeUserId: String): Observable<ApiResponse<PostApprovalStatus>> {
        return sideMenuRepos.detectConnection(delayMs = 3_333)
            .flatMap { _ -> sideMenuRepos.fetchMemberList(officeUserId) }
            .map { postApprovalStatus -> postApprovalStatus }
            .map { postApprovalStatus ->
                ApiResponse(
                    DataSource.API,
                    postApprovalStatus
                )
            }
            .onErrorReturn {
                // An error from either the check or the fetch becomes an ApiResponse with isError
                // = true, built without a status, so subscribers get a normal value instead of
                // onError and must test isError.
                ApiResponse(
                    type = DataSource.API,
                    isError = true
                )
            }
            .subscribeOn(AppEnvironment.instance.computationScheduler)
    }

    /**
     * Answers with the chat service's isMessageRead result for the given group id.
     */
    fun isGroupMember(
        groupId: String
    ): Observable<Boolean> = approveRepos.isMessageRead(groupId)

    fun isMemberOf(
        officeUserId: String, roomId: String
    ): Observable<Boolean> = approveRepos.isMemberOf(officeUserId, roomId)

    fun sendGroupArticle(
        groupId: String,
        content: Contents,
        listAttachment: ArrayList<ChatFile>,
        listToUser: ArrayList<OfficeUser>
    ): Observable<Contents> {
        // Builds a new ARTICLE_TYPE post addressed to the group.
        val request = ChatRequestBody().apply {
            type = PostType.ARTICLE_TYPE.toString()
            val toStringArr = ArrayList<String>()
            for (officeUser in listToUser) {
                // Users whose officeUserId is null are skipped, so ids [a, null, c] give [a, c].
                officeUser.officeUserId?.let { toStringArr.add(it) }
            }
            // The plain content.text fills both text and textFormatted, while
            // content.textFormatted goes into contentsFormatted. Recipients travel only in
            // toOfficeList here, and sendTo stays empty.
            article = ArticleBody(
                to = groupId,
                text = content.text,
                textFormatted = content.text,
                contentsFormatted = content.textFormatted,
                toOfficeList = toStringArr.toMutableList(),
                sendTo = ArrayList(),
                attachments = listAttachment
            )
        }
        // Each emission returns the same Contents instance the caller passed in, with isError set
        // to false, so the caller's object is changed in place.
        return approveRepos.sendChatRequest(request).map { content.apply { isError = false } }
    }

    /**
     * Forwards both ids to approveRepos.joinChatRoom. The annotation only silences the lint
     * warning about unused results.
     */
    @SuppressLint("CheckResult")
    fun requestApproval(
        officeUserId: String,
        requestId: String,
    ): Observable<EmptyResult> = approveRepos.joinChatRoom(officeUserId, requestId)

    fun approveAllRequests(
        listRequests: ArrayList<ChatRequestBody>
    ): Observable<EmptyResult> {
        // Builds one send Observable per request up front. zip then emits a single EmptyResult
        // once every send has emitted, and it fails as soon as any send fails.
        val arrayList = listRequests.map { approveRepos.sendChatRequest(it) }
        // With an empty list, zip has no sources and completes without a value, so defaultIfEmpty
        // still gives the caller one EmptyResult.
        return Observable.zip(arrayList) { EmptyResult() }.defaultIfEmpty(EmptyResult())
    }

    fun sendCommentReply(
        groupdId: String,
        articleId: String,
        content: Contents,
        listAttachment: ArrayList<ChatFile>,
        listToUser: ArrayList<OfficeUser>
    ): Observable<Contents> {
        // A new comment: commentId is an empty string, to is the article and toId is the group.
        val request: ChatRequestBody = ChatRequestBody().apply {
            type = PostType.COMMENT_TYPE.toString()
            val toStringArr = ArrayList<String>()
            for (officeUser in listToUser) {
                officeUser.officeUserId?.let { toStringArr.add(it) }
            }
            comment = CommentBody(
                to = articleId,
                toId = groupdId,
                commentId = "",
                text = content.text,
                textFormatted = content.text,
                contentsFormatted = content.textFormatted,
                toOfficeList = toStringArr.toMutableList(),
                attachments = listAttachment
            )
        }

        return approveRepos.sendChatRequest(request).map {
            content.apply { isError = false }
        }
    }

    fun sendMessageWithAttachment(
        params: ChatRequestBody,
        attachment: MessageAttachment? = null
    ): Observable<EmptyResult> {
        // Only an attachment with a uri goes through the upload. A null attachment, or one without
        // a uri, is sent as params alone.
        val uri = attachment?.uri

        if (uri != null) {
            // When there is no current user or no room id, the upload gets empty strings for those
            // values.
            return uploadFileUc
                .createAttachmentUpload(
                    attachment = attachment,
                    currentTimeMillis = System.currentTimeMillis(),
                    officeUserId = AppEnvironment.instance.application.currentUser?.officeUserId ?: "",
                    chatId = params.message?.roomId ?: ""
                )
                .flatMap { uploadFileUc.uploadAll(it) }
                .flatMap {
                    // Runs after uploadAll emits, so the chat item is built from the uploaded item
                    // and the original uri.
                    val chatItem = ChatMessageHelper.createAttachment(
                        context = AppEnvironment.instance.application.applicationContext,
                        uploadItem = it,
                        uri = uri,
                        currentRoomId = params.message?.roomId ?: ""
                    )
                    // Writes into the caller's params. If params.message is null, the safe call
                    // skips this and the request goes out without the attachment.
                    params.message?.attachment = ChatMessageHelper.toAttachmentRequestItem(
                        chatItem, AppEnvironment.instance.application.currentUser?.officeUserId ?: ""
                    )
                    approveRepos.sendChatRequest(params)
                }
        }

        return approveRepos.sendChatRequest(params)
    }

    fun sendScheduledArticle(
        groupId: String,
        content: Contents,
        listAttachment: ArrayList<ChatFile>,
        listToUser: ArrayList<OfficeUser>,
        scheduleTime: String?
    ): Observable<Contents> {
        // A new scheduled article: edit is false, and scheduleTime may be null.
        val request = ChatRequestBody().apply {
            type = PostType.SCHEDULE_ARTICLE_TYPE.toString()

            // Scheduled articles carry their recipients in sendTo, not in toOfficeList
            val toStringArr = ArrayList<String>()

            // ArticleBody turns each user in sendTo into a ToUser by officeUserId and drops users
            // without one, so [a, null] becomes one ToUser.
            scheduleArticle = ArticleBody(
                to = groupId,
                text = content.text,
                textFormatted = content.text,
                contentsFormatted = content.textFormatted,
                toOfficeList = toStringArr.toMutableList(),
                sendTo = listToUser,
                attachments = listAttachment,
                edit = false,
                scheduleTime = scheduleTime
            )
        }

        return approveRepos.sendChatRequest(request).map {
            content.apply { isError = false }
        }
    }

    fun sendScheduledComment(
        groupId: String,
        articleId: String,
        content: Contents,
        listAttachment: ArrayList<ChatFile>,
        listToUser: ArrayList<OfficeUser>,
        scheduleTime: String?
    ): Observable<Contents> {
        // Ids are collected before the request is built, and users with a null officeUserId are
        // skipped.
        val toStringArr = ArrayList<String>()
        for (officeUser in listToUser) {
            officeUser.officeUserId?.let { toStringArr.add(it) }
        }

        val request = ChatRequestBody().apply {
            type = PostType.SCHEDULE_COMMENT_TYPE.toString()
            // Unlike the other comment bodies, this list is passed without toMutableList(). No commentId or
            // contentsFormatted is set here.
            scheduleComment = CommentBody(
                to = articleId,
                toId = groupId,
                text = content.text,
                textFormatted = content.text,
                toOfficeList = toStringArr,
                attachments = listAttachment,
                scheduleTime = scheduleTime
            )
        }

        return approveRepos.sendChatRequest(request).map {
            content.apply { isError = false }
        }
    }

    fun sendContentMessages(listContents: ArrayList<ContentMessage>): Observable<EmptyResult> {
        // Each content item becomes one send Observable, with or without an upload in front of it.
        val listResult = listContents.map { item ->
            val attachment = item.attachment
            if (attachment != null) {
                uploadFileUc.createAttachmentUpload(
                    attachment = attachment,
                    currentTimeMillis = System.currentTimeMillis(),
                    officeUserId = AppEnvironment.instance.application.currentUser?.officeUserId ?: "",
                    chatId = item.roomId ?: ""
                )
                    .flatMap { uploadFileUc.uploadAll(it) }
                    .flatMap {
                        // The uri check sits inside the upload chain. An attachment without a uri
                        // is still uploaded, but no chat item metadata is copied.
                        val uri = attachment.uri
                        if (uri != null) {
                            val chatItem = ChatMessageHelper.createAttachment(
                                context = AppEnvironment.instance.application.applicationContext,
                                uri = uri,
                                uploadItem = it,
                                currentRoomId = item.roomId ?: ""
                            )
                            item.attachment?.copyMetadata(chatItem)
                        }
                        // Built only after copyMetadata has run, so the request carries the
                        // updated attachment of the item.
                        val message =
                            ChatMessageHelper.toSendMessageRequestFromContent(item)
                        approveRepos.sendChatRequest(message)
                    }
            } else {
                approveRepos.sendChatRequest(
                    ChatMessageHelper.toSendMessageRequestFromContent(
                        item
                    )
                )
            }
        }

        // Same as in approveAllRequests: one EmptyResult after all sends have emitted, or one at
        // once for an empty list.
        return Observable.zip(listResult) { EmptyResult() }.defaultIfEmpty(EmptyResult())
    }

    fun sendArticle(
        contentId: String,
        text: String,
        contentsFormatted: String,
        listAttachment: ArrayList<ChatFile>,
        listToUser: ArrayList<OfficeUser>,
        articleId: String
    ): Observable<EmptyResult> {
        // Edits an existing article: edit is true with the given articleId, to is contentId, and
        // scheduleTime is an empty string rather than null.
        val request = ChatRequestBody().apply {
            type = PostType.ARTICLE_TYPE.toString()

            val toStringArr = ArrayList<String>()
            for (officeUser in listToUser) {
                officeUser.officeUserId?.let { toStringArr.add(it) }
            }

            article = ArticleBody(
                to = contentId,
                text = text,
                textFormatted = text,
                contentsFormatted = contentsFormatted,
                toOfficeList = toStringArr.toMutableList(),
                sendTo = ArrayList(),
                attachments = listAttachment,
                edit = true,
                scheduleTime = "",
                articleId = articleId
            )
        }
        return approveRepos.sendChatRequest(request)
    }

    fun sendCommentEdit(
        groupId: String,
        articleId: String,
        commentId: String,
        text: String,
        contentsFormatted: String,
        listAttachment: ArrayList<ChatFile>,
        listToUser: ArrayList<OfficeUser>
    ): Observable<EmptyResult> {
        // Edits an existing comment, identified by commentId under articleId and groupId, with
        // edit set to true.
        val request = ChatRequestBody().apply {
            type = PostType.COMMENT_TYPE.toString()
            val toStringArr = ArrayList<String>()
            for (officeUser in listToUser) {
                officeUser.officeUserId?.let { toStringArr.add(it) }
            }

            comment = CommentBody(
                to = articleId,
                toId = groupId,
                commentId = commentId,
                text = text,
                textFormatted = text,
                contentsFormatted = contentsFormatted,
                toOfficeList = toStringArr.toMutableList(),
                attachments = listAttachment,
                edit = true
            )
        }
        return approveRepos.sendChatRequest(request)
    }

    fun sendScheduledContent(
        contentId: String,
        text: String,
        contentsFormatted: String,
        listAttachment: ArrayList<ChatFile>,
        listToUser: ArrayList<OfficeUser>,
        articleId: String,
        scheduleTime: String?
    ): Observable<EmptyResult> {
        // Edits a scheduled article. As in sendScheduledArticle, toOfficeList is empty and the
        // recipients go in sendTo, which ArticleBody converts to ToUser entries.
        val request = ChatRequestBody().apply {
            type = PostType.SCHEDULE_ARTICLE_TYPE.toString()
            scheduleArticle = ArticleBody(
                to = contentId,
                text = text,
                textFormatted = text,
                contentsFormatted = contentsFormatted,
                toOfficeList = ArrayList(),
                sendTo = listToUser,
                attachments = listAttachment,
                edit = true,
                scheduleTime = scheduleTime,
                articleId = articleId
            )
        }
        return approveRepos.sendChatRequest(request)
    }

    fun sendScheduledCommentEdit(
        groupId: String,
        articleId: String,
        commentId: String,
        text: String,
        contentsFormatted: String,
        listAttachment: ArrayList<ChatFile>,
        listToUser: ArrayList<OfficeUser>,
        scheduleTime: String?
    ): Observable<EmptyResult> {
        // Edits a scheduled comment. Unlike sendScheduledComment, it sets commentId and
        // contentsFormatted and passes a copied id list.
        val request: ChatRequestBody = ChatRequestBody().apply {
            type = PostType.SCHEDULE_COMMENT_TYPE.toString()

            val toStringArr = ArrayList<String>()
            for (officeUser in listToUser) {
                officeUser.officeUserId?.let { toStringArr.add(it) }
            }

            scheduleComment = CommentBody(
                to = articleId,
                toId = groupId,
                commentId = commentId,
                text = text,
                textFormatted = text,
                contentsFormatted = contentsFormatted,
                toOfficeList = toStringArr.toMutableList(),
                attachments = listAttachment,
                edit = true,
                scheduleTime = scheduleTime
            )
        }
        return approveRepos.sendChatRequest(request)
    }

    fun getUnreadCount(officeUserId: String): Observable<Int> {
        // Runs the user-detail connection check with argument 1, then fetches the count for each
        // emission of that check.
        return userInfoRepos.detectConnection(1).flatMap {
            userInfoRepos.getUserCount(officeUserId)
        }
    }

    fun fetchApprovePosts(
        isInit: Boolean,
        isNext: Boolean,
        officeUserId: String,
        limit: Int,
        skip: Int,
        requestType: ApprovalFilter,
        articleId: String?
    ): Observable<ArrayList<ChatItem>> {
        // A null articleId is sent as an empty string, and a response without approvePosts yields
        // an empty list rather than an error.
        return approveRepos.fetchChatHistory(isInit, isNext, officeUserId, limit, skip, requestType, articleId.orEmpty())
            .map { it.approvePosts?.let { ChatItem.convertFromResponseEntity(it) } ?: ArrayList() }
    }

    fun submitApproveStatus(
        approvePostId: String,
        status: String,
        approvalStatus: Boolean,
        rejectComment: String,
        parentMessageId: String?
    ): Observable<ApprovalInfo> {
        // approvalStatus is carried in the request as sendToMedicalStaff.
        val requestData = ApprovalRequest().apply {
            this.approvePostId = approvePostId
            this.status = status
            this.sendToMedicalStaff = approvalStatus
            this.rejectComment = rejectComment
            // parentMessageId is assigned only when given, so the request keeps its own default
            // otherwise.
            if (parentMessageId != null) {
                this.parentMessageId = parentMessageId
            }
        }
        return approveRepos.createChatRoom(requestData)
    }

    /**
     * Same fetch as fetchOfficeUser, but without the connection check, the error wrapping or the
     * scheduler.
     */
    fun fetchUserInfo(
        officeUserId: String
    ): Observable<PostApprovalStatus> = sideMenuRepos.fetchMemberList(officeUserId)

    fun loadApproveRepos(
        disposable: CompositeDisposable,
        success: (ApprovalSettings) -> Unit,
        err: (Throwable) -> Unit
    ) {
        // Fetches on the io scheduler and calls success or err on the main thread.
        val connection = approveRepos.fetchChatConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { success(it) }, Consumer { err(it) })
        // Adding the subscription to the caller's CompositeDisposable means that disposing the
        // composite cancels the fetch and any pending callback.
        connection.addTo(disposable)
    }

    fun fetchApproveList(): Observable<UserListRequest> = approveRepos.fetchChatSettings()

    // Reports whether REQ_CHOICE is among the office's functions; nothing is reported when the list is missing
    fun loadApproveOptions(
        officeId: String,
        disposable: CompositeDisposable,
        success: (Boolean, String) -> Unit,
        err: (Throwable) -> Unit,
        type: String
    ) {
        // Same threading and disposal as loadApproveRepos. type is handed back to success
        // unchanged along with the result.
        val connection = approveRepos.fetchChatInfo(officeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it.functions?.let { functions ->
                    success(functions.any { p -> p == "REQ_CHOICE" }, type)
                }
            }, Consumer { err(it) })
        connection.addTo(disposable)
    }

    fun loadApproveChoice(
        officeId: String,
        disposable: CompositeDisposable,
        success: (Boolean, String, Reply?) -> Unit,
        err: (Throwable) -> Unit,
        type: String,
        reply: Reply? = null
    ) {
        // Same REQ_CHOICE check as loadApproveOptions, with reply also handed back unchanged.
        // reply defaults to null, and nothing is reported when functions is null.
        val connection = approveRepos.fetchChatInfo(officeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                it.functions?.let { functions ->
                    success(functions.any { p -> p == "REQ_CHOICE" }, type, reply)
                }
            }, Consumer { err(it) })
        connection.addTo(disposable)
    }

    companion object

}

/**
 * The article part of a post request under the names this use case fills it by: [to] is the
 * group, [text] and [textFormatted] the plain and the formatted text, [toOfficeList] the ids of
 * the addressed users, [sendTo] the addressed users of a scheduled article, [scheduleTime] the
 * time a scheduled article goes out.
 */
private fun ChatRequestBody.ArticleBody(
    to: String?,
    text: String?,
    textFormatted: String?,
    contentsFormatted: String?,
    toOfficeList: MutableList<String>,
    sendTo: List<OfficeUser> = emptyList(),
    attachments: ArrayList<ChatFile>,
    edit: Boolean = false,
    scheduleTime: String? = null,
    articleId: String? = null
) = ArticlePost(
    groupId = to, contents = text, text = textFormatted, contentsFormatted = contentsFormatted,
    toUserIds = toOfficeList, toUser = ArrayList(sendTo.mapNotNull { it.officeUserId?.let(::ToUser) }),
    attachments = attachments, editArticle = edit, postTime = scheduleTime, articleId = articleId
)

/** The comment part of a post request: [to] is the article, [toId] the group; the rest as in ArticleBody. */
private fun ChatRequestBody.CommentBody(
    to: String?,
    toId: String?,
    commentId: String? = null,
    text: String?,
    textFormatted: String?,
    contentsFormatted: String? = null,
    toOfficeList: MutableList<String>,
    attachments: ArrayList<ChatFile>,
    edit: Boolean = false,
    scheduleTime: String? = null
) = CommentPost(
    articleId = to, groupId = toId, commentId = commentId, contents = text, text = textFormatted,
    contentsFormatted = contentsFormatted, toUserIds = toOfficeList, attachments = attachments,
    editComment = edit, postTime = scheduleTime
)
