/*
 * Loads and posts group contents through remote APIs as RxJava Observables. Listing runs
 * getScheduleGroups, then loadScheduleAttachments, then loadToUsersDisplay.
 * loadScheduleAttachments resolves each summary's attachment ids through loadAttachment, which
 * reads the local record first and otherwise fetches storage metadata and a download URL, then
 * saves the result locally. loadToUsersDisplay replaces each group's recipients with users looked
 * up by office id. sendContents sends a post or edit either straight to GroupInfoApi or CommentApi
 * or, when approval is required outside a room, through ChatRepository. Every method uses the
 * shared lateinit repositories, which must be set before the first call.
 */
package app.group

import android.net.Uri
import app.article.ArticleSummary
import app.article.CreateScheduleCommentRequest
import app.article.FileRef
import app.article.FileRequest
import app.article.OfficeUser
import app.article.PostArticleRequest
import app.article.PostCommentRequest
import app.article.ScheduleGroupRequest
import app.attachment.AttachmentRecord
import app.firebase.StorageTaskConverter
import app.meeting4.AttachmentList
import app.remote.api.AttachmentApi
import api.group.CommentApi
import app.remote.api.GroupInfoApi
import app.response.EmptyResult
import app.usecase2.ChatRepository
import app.util.AppEnvironment
import com.google.firebase.storage.StorageMetadata
import io.reactivex.Observable
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.ScheduleGroup

class ContentsUseCase {
    /**
     * All five collaborators are assigned from outside after construction; reading any of them
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var repos: GroupInfoApi
    lateinit var userUseCase: GroupUserRepository
    lateinit var attachmentRepos: AttachmentApi
    lateinit var approveUserCase: ChatRepository
    lateinit var commentRepos: CommentApi

    fun getScheduleGroups(
        groupId: String?,
        liked: Int?,
        startAt: Int,
        rowNumber: Int
    ): Observable<List<ScheduleGroup>> {
        // The three stages run in order: page fetch, attachment resolution, then recipient lookup.
        // An error at any stage, including one failed attachment load inside the zips, replaces
        // the whole page with an empty list instead of ending the stream with an error.
        return repos.getGroupInfoPage(groupId, liked, startAt, rowNumber)
            .flatMap { scheduleGroupList ->
                loadScheduleAttachments(scheduleGroupList)
            }
            .flatMap { scheduleGroups ->
                loadToUsersDisplay(scheduleGroups)
            }
            .onErrorReturn { _ ->
                ArrayList()
            }
    }

    /**
     * Passes the article id straight to approveGroupInfo and returns its result without mapping.
     */
    fun getArticle(articleId: String): Observable<EmptyResult> {
        return repos.approveGroupInfo(articleId)
    }

    fun sendContents(
        groupId: String,
        content: Contents,
        listToUser: List<String>,
        parentId: String,
        isRoom: Boolean,
        lastUpdatedDate: String?,
        requireAllPostApproved: Boolean
    ): Observable<Contents> {
        // This copy is sorted by creation time and is used only on the direct path; the approval
        // path below passes content.attachments in their original order.
        val firebaseAttachments =
            content.attachments.asSequence().sortedWith(AttachmentCreatedComparator()).toList()
        // Posting goes direct in a room or when the group doesn't require approval; otherwise the
        // else branch goes through ChatRepository. A non-empty lastUpdatedDate marks an edit of
        // existing content, and a null or empty one marks a new post.
        return if (isRoom || !requireAllPostApproved) {
            if (lastUpdatedDate != null && !lastUpdatedDate.isEmpty()) {
                if (content is Article) {
                    // Articles send only server file ids, so attachments with a null or empty
                    // fileId are dropped: fileIds "a", null and "" yield ["a"]. After this filter
                    // the ?: "" fallback below can't be reached.
                    val serverFirebaseAttachments =
                        firebaseAttachments.filter { attachment -> !(attachment.fileId == null || attachment.fileId?.isEmpty() == true) }
                    return saveArticleWithRemoteFiles(
                        parentId, content,
                        serverFirebaseAttachments.map { attachment ->
                            attachment.fileId ?: ""
                        }.toList(), listToUser, lastUpdatedDate
                    )
                } else {
                    // Non-article edits keep the full attachment objects and go through
                    // CommentApi, with parentId passed as the article id.
                    return saveGroupContentsWithFiles(
                        groupId, parentId, content,
                        firebaseAttachments, listToUser, lastUpdatedDate
                    )
                }
            }
            // Reached only for new posts on the direct path; parentId fills the groupId parameter
            // of the helpers.
            if (content is Article) {
                val serverFirebaseAttachments =
                    firebaseAttachments.filter { attachment -> !(attachment.fileId == null || attachment.fileId?.isEmpty() == true) }
                return createArticle(
                    parentId,
                    content,
                    serverFirebaseAttachments.map { attachment ->
                        attachment.fileId ?: ""
                    }.toList(), listToUser
                )
            }

            // New non-article content is posted as a comment under parentId, with full attachment
            // objects.
            createArticleWithFiles(parentId, content, firebaseAttachments, listToUser)

        } else {
            // Each recipient id is wrapped in an OfficeUser, in the same order, for every call on
            // the approval path.
            val officeUserRequestList = ArrayList<OfficeUser>()
            for (id in listToUser) {
                officeUserRequestList.add(OfficeUser(id))
            }
            if (lastUpdatedDate != null && !lastUpdatedDate.isEmpty()) {
                if (content is Article) {
                    // Article edits pass the content id ("" when null) so the existing article is
                    // targeted; on success the same content object is marked as not in error.
                    return approveUserCase.sendArticle(
                        parentId,
                        content.text, content.textFormatted ?: "",
                        Attachment.convertAttachmentsEntity(content.attachments),
                        officeUserRequestList,
                        content.id ?: ""
                    ).map { content.apply { isError = false } }
                }
                // A non-article edit sends both groupId and parentId along with the content id.
                return approveUserCase.sendCommentEdit(
                    groupId,
                    parentId,
                    content.id ?: "", content.text, content.textFormatted ?: "",
                    Attachment.convertAttachmentsEntity(content.attachments),
                    officeUserRequestList
                ).map { content.apply { isError = false } }
            }
            if (content is Article) {
                // New posts on the approval path return the repository's Contents as emitted,
                // without the isError reset that the edit calls apply.
                return approveUserCase.sendGroupArticle(
                    parentId, content, Attachment.convertAttachmentsEntity(content.attachments),
                    officeUserRequestList
                )
            }
            approveUserCase.sendCommentReply(
                groupId, parentId,
                content, Attachment.convertAttachmentsEntity(
                    content.attachments
                ), officeUserRequestList
            )
        }
    }


    private fun loadAttachment(
        groupId: String?,
        attachmentId: String?
    ): Observable<Attachment> {
        // attachmentId must be non-null, or this throws before any request is made. The local
        // lookup is subscribed on the network scheduler. A record with a URL is converted directly
        // and tagged with the group, while a missing URL falls back to storage.
        return attachmentRepos
            .getAttachment(attachmentId!!)
            .subscribeOn(AppEnvironment.networkScheduler)
            .flatMap { rlmAttachmentEntity ->
                // not cached locally yet: load it from storage
                if (rlmAttachmentEntity.url == null) {
                    fetchAttachmentFromStorage(groupId, attachmentId)
                } else {
                    val attachment = Attachment.convertFromRealmEntity(rlmAttachmentEntity)
                    attachment?.groupPath = groupId
                    Observable.just<Attachment>(attachment)
                }
            }
    }

    private fun fetchAttachmentFromStorage(
        groupId: String?,
        attachmentId: String?
    ): Observable<Attachment> {
        // mimeType is shared between the chained lambdas. It is set from the file's metadata, may
        // be overwritten by the thumbnail's, and is read when the attachment is built, so these
        // steps must stay in this order within one subscription.
        var mimeType: String? = null
        // Once the URL is resolved, the built attachment is saved locally on the network scheduler
        // as a side effect, and it is still emitted.
        return attachmentRepos
            .getUploadTask(groupId!!, attachmentId!!)
            .flatMap { metadata ->
                mimeType = metadata.contentType
                // generic binary type: take the thumbnail's content type when a thumbnail exists
                if (mimeType!!.contains("application/octet-stream")) {
                    // The thumbnail is looked up under "thumb_" followed by the attachment id;
                    // only its content type is used.
                    attachmentRepos.canSaveAttachment(groupId, Attachment("thumb_" + attachmentId))
                        .flatMap { isExisted ->
                            if (isExisted) {
                                attachmentRepos.getUploadTask(groupId, "thumb_" + attachmentId)
                            } else {
                                Observable.just(metadata)
                            }
                        }
                        .map { meta ->
                            mimeType = meta.contentType
                            // The original file's metadata flows on, so the download URL resolved
                            // next belongs to the file, not the thumbnail.
                            metadata
                        }
                } else {
                    Observable.just(metadata)
                }
            }
            .flatMap { resolveDownloadUri(it) }
            .map { buildAttachmentFromPair(groupId, mimeType, it) }
            .observeOn(AppEnvironment.networkScheduler)
            .doOnNext { attachment -> saveAttachmentLocally(groupId, attachment) }
    }

    private fun resolveDownloadUri(it: StorageMetadata): Observable<Pair<StorageMetadata, Uri>> {
        // Pairs the metadata with its download URI so both reach buildAttachmentFromPair; metadata
        // without a storage reference throws here.
        return StorageTaskConverter.getDownloadUrl(
            it.reference!!
        ).map { uri -> Pair(it, uri) }
    }

    private fun buildAttachmentFromPair(
        groupId: String?,
        mimeType: String?,
        it: Pair<StorageMetadata, Uri>
    ): Attachment {
        // groupPath and the resolved mimeType are applied after conversion, so a found thumbnail's
        // type overrides the file's. mimeType must be non-null by this point.
        return Attachment.convertFromFirebaseEntity(it.first, it.second.toString()).also { entity ->
            entity.groupPath = groupId
            entity.changeMimeType(mimeType!!)
        }
    }

    private fun saveAttachmentLocally(
        groupId: String?,
        entity: Attachment
    ) {
        // Converts the attachment to the local record type, tagged with groupId, before passing it
        // to putLocalAttachment; the local name shadows the parameter.
        val entity: AttachmentRecord = entity.convertToRlmEntity(groupId)
        attachmentRepos.putLocalAttachment(entity)
    }


    private fun createArticle(
        groupId: String,
        contents: Contents,
        listAttachmentId: List<String>,
        listToUser: List<String>
    ): Observable<Contents> {
        // toUserRequestList wraps each attachment id in a FileRef, while the recipient ids go in
        // as plain strings.
        val request = PostArticleRequest(
            groupId,
            contents.text,
            contents.textFormatted, listToUser, toUserRequestList(listAttachmentId)
        )
        // Success returns the caller's own contents object, set to isError = false, rather than a
        // server copy.
        return repos.createGroupInfo(request)
            .map {
                contents.isError = false
                contents
            }
    }

    private fun toUserRequestList(listToUser: List<String>): List<FileRef> {
        // Input order and duplicates are kept; an empty list yields an empty request list.
        val request = ArrayList<FileRef>()
        for (index in listToUser) {
            request.add(FileRef(index))
        }
        return request.toList()
    }

    private fun createArticleWithFiles(
        groupId: String, contents: Contents,
        firebaseAttachments: List<Attachment>,
        listToUser: List<String>
    ): Observable<Contents> {

        // PostCommentRequest.convertFromData builds the request from the full attachment objects.
        val request = PostCommentRequest.convertFromData(
            contents.text, contents.textFormatted, listToUser, firebaseAttachments
        )
        return repos.postComment(groupId, request)
            .map {
                contents.isError = false
                contents
            }
    }

    private fun saveArticleWithRemoteFiles(
        groupId: String,
        contents: Contents,
        listAttachmentId: List<String>,
        listToUser: List<String>,
        lastUpdatedDate: String
    ): Observable<Contents> {

        // Unlike createArticle, both the ids and the recipients are wrapped here, as FileRequest
        // and OfficeUser, and lastUpdatedDate is sent with the request.
        val attachmentsRequest = ArrayList<FileRequest>()
        val listToUserRequest = ArrayList<OfficeUser>()
        for (attachmentId in listAttachmentId) {
            attachmentsRequest.add(FileRequest(attachmentId))
        }

        for (toUserId in listToUser) {
            listToUserRequest.add(OfficeUser(toUserId))
        }

        val request = ScheduleGroupRequest(
            groupId, contents.text, contents.textFormatted, listToUserRequest, attachmentsRequest,
            lastUpdatedDate
        )
        // The edit request is sent through deleteGroupInfo; on success the passed contents are
        // again marked as not in error.
        return repos.deleteGroupInfo(request)
            .map {
                contents.isError = false
                contents
            }
    }

    private fun saveGroupContentsWithFiles(
        groupId: String,
        articleId: String,
        contents: Contents,
        firebaseAttachments: List<Attachment>,
        listToUser: List<String>,
        lastUpdatedDate: String
    ): Observable<Contents> {
        // articleId, which is the caller's parentId, names the parent; the request is posted under
        // groupId through CommentApi.
        val request = CreateScheduleCommentRequest.convertFromData(
            articleId, contents.text, contents.textFormatted, listToUser, firebaseAttachments,
            lastUpdatedDate
        )
        return commentRepos.createScheduledComment(groupId, request)
            .map {
                contents.isError = false
                contents
            }
    }

    private fun loadScheduleAttachments(scheduleGroupList: List<ArticleSummary>): Observable<List<ScheduleGroup>> {
        // Holds one source per summary, in list order; the element type is nullable only to fit
        // the zip cast.
        val attachmentsArray = ArrayList<Observable<List<Attachment>>?>()
        for (articleSummary in scheduleGroupList) {
            val groupId = articleSummary.groupId
            // Starts out empty, so a summary with a group id but no attachments list still adds an
            // empty zip source.
            var attachmentArray: ArrayList<Observable<Attachment>>? = ArrayList()


            if (groupId != null) {
                val attachments = articleSummary.attachments
                if (attachments != null) {
                    attachmentArray = ArrayList<Observable<Attachment>>()
                    for (attachmentId in attachments) {

                        // Each id is loaded separately, so the zipped result keeps the summary's
                        // attachment order.
                        attachmentArray.add(
                            loadAttachment(
                                groupId,
                                attachmentId
                            )
                        )
                    }
                }

                // An empty attachmentArray, as when the summary has no attachments list, makes
                // zip complete without emitting, and defaultIfEmpty turns that into an empty list.
                attachmentsArray.add(
                    Observable.zip<Any, List<Attachment>>(
                        attachmentArray as Iterable<Observable<out Any>>?
                    ) { args ->
                        val l = ArrayList<Attachment>(args.size)
                        for (o in args) {
                            // Casts back from zip's untyped array, whose order matches
                            // attachmentArray.
                            l.add(o as Attachment)
                        }
                        l
                    }

                        .defaultIfEmpty(ArrayList())
                )
            } else {
                // no group id: the source emits an empty list
                attachmentsArray.add(Observable.just<List<Attachment>>(ArrayList()))
            }

        }

        // One zip source per summary, in list order, so index maps each result back to
        // scheduleGroupList; a summary without group id contributes an empty list.
        return Observable.zip<Any, List<ScheduleGroup>>(
            attachmentsArray as Iterable<Observable<out Any>>?
        ) { args ->
            val l = ArrayList<ScheduleGroup>(args.size)
            // index follows args, which zip delivers in source order. An empty scheduleGroupList
            // gives no sources, and defaultIfEmpty then emits an empty list.
            var index = 0
            for (o in args) {
                val scheduleGroup = ScheduleGroup.convertFromEntity(scheduleGroupList[index++])
                scheduleGroup.attachments.addAll((o as List<Attachment>))
                l.add(scheduleGroup)
            }
            l
        }

            .defaultIfEmpty(ArrayList())

    }

    private fun loadToUsersDisplay(listSchedule: List<ScheduleGroup>): Observable<List<ScheduleGroup>> {
        // Despite its name, this holds one user-lookup source per schedule group, in list order.
        val attachmentsArray = ArrayList<Observable<List<User>>>()
        for (scheduleGroup in listSchedule) {
            val listOfficeId = ArrayList<String>()
            for (user in scheduleGroup.toUsersDisplay) {
                // A null officeUserId becomes an empty string, so the id list has one entry per
                // displayed recipient.
                listOfficeId.add(user.officeUserId ?: "")
            }
            // Every lookup passes the fixed "RLM_GROUP" argument together with that group's ids.
            attachmentsArray.add(
                userUseCase.getUsersByOfficeIds(
                    "RLM_GROUP",
                    listOfficeId
                )
            )
        }

        return Observable.zip<Any, List<ScheduleGroup>>(
            attachmentsArray as Iterable<Observable<out Any>>?
        ) { args ->
            val l = ArrayList<ScheduleGroup>(args.size)
            var index = 0
            for (o in args) {
                val scheduleGroup = listSchedule[index++]
                // The input ScheduleGroup objects themselves are changed: their recipients are
                // replaced by the looked-up users, and those same instances are emitted. An empty
                // input ends as an empty list through defaultIfEmpty.
                scheduleGroup.toUsersDisplay.clear()

                for (user in o as List<User>) {
                    scheduleGroup.toUsersDisplay.add(user)
                }
                l.add(scheduleGroup)
            }
            l
        }

            .defaultIfEmpty(ArrayList())

    }


    class AttachmentCreatedComparator : Comparator<Attachment> {
        override fun compare(lhs: Attachment, rhs: Attachment): Int {
            // compareValues puts a null created before any non-null one, so attachments without a
            // creation time sort first. sortedWith is stable, so equal times keep their original
            // order.
            return compareValues(lhs.created, rhs.created)
        }
    }

    fun getGroupContentsPage(
        groupId: String,
        startAt: Int,
        rowNumber: Int
    ): Observable<AttachmentList> {
        // Returns the summary page unchanged; the map is an identity step.
        return repos.getGroupInfoSummary(
            groupId,
            startAt,
            rowNumber
        ).map { scheduleGroupList ->
            return@map scheduleGroupList;
        }
    }


}
