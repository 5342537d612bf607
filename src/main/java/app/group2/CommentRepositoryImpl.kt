/*
 * Bridges a per-article comment node in Firebase Realtime Database with the group comment REST API
 * and a local comment store. observeComments turns child events under comment/<articleId> into
 * Pair(type, Comment) items. It fetches each full comment by id through fetchCommentWithRetry and
 * saves it locally via saveGroupLocal. Ids that arrive without a timestamp are recorded in a set
 * on CommentEntity, keyed by timestamp plus id, which buildCommentPair later consumes. The other
 * methods map single REST calls to a body or an EmptyResult, or forward to the injected comment
 * DAO.
 */
package app.group2

import app.util.AppEnvironment
import app.repository.CommentRepository
import app.repository.ItemDao
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import api.group.CommentApi as GroupCommentApi
import app.comment.RealmComment
import javax.inject.Inject
import jp.syvemex.app.common.extension.mapWithIndex
import jp.syvemex.app.common.extension.observeChildEvents
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.observeValue
import jp.syvemex.app.common.extension.retryWithDelay
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import app.remote.api.GroupApi
import retrofit2.Response
import tb.EmptyResult
import app.common.repository.ConnectionObserver
import app.community.ChangePayload
import app.community.ReadReceipt
import io.reactivex.Observable
import app.article.ArticleMembersSeenEntity
import app.article.Article2 as CommentEntity
import app.article.CommentFeed
import app.article.CreateScheduleCommentRequest
import app.article.ScheduleCommentsEntity as ScheduleComments

/**
 * The injected fields are lateinit, so they must be set by injection before any method that uses
 * them runs; otherwise access throws UninitializedPropertyAccessException.
 */
class CommentRepositoryImpl: ConnectionObserver(), GroupApi {
    @Inject
    lateinit var groupCommentApi: GroupCommentApi

    @Inject
    lateinit var commentDao: CommentRepository

    @Inject
    lateinit var articleDao: ItemDao

    /**
     * Resolved lazily on first access, so FirebaseDatabase is only touched once a Firebase-backed
     * method runs; every listener here reads below the top-level comment node.
     */
    private val commentReference: DatabaseReference by lazy {
        FirebaseDatabase.getInstance().getReference("comment")
    }

    companion object {
        // A comment id recorded earlier without a timestamp turns the pair's type into 1
        private fun buildCommentPair(
            counter: Int, timestamp: Long, commentId: String, officeUserId: String,
            articleEntity: CommentEntity
        ): Pair<Int, Comment> {
            // The key joins timestamp and id with no separator, so timestamp 1700 and id "c9" give
            // "1700c9". observeComments adds the same key, so a hit means the id once arrived
            // without a timestamp. Removing it makes a later fetch with the same key fall back to
            // counter.
            val delay = if (CommentEntity.checkContainEmptyTimeStampId("$timestamp$commentId")) {
                CommentEntity.removeEmptyTimeStampId("$timestamp$commentId")
                1
            } else {
                counter
            }
            return Pair(delay, Comment.CREATOR.convertFromApiEntity(articleEntity, officeUserId))
        }

        private fun snapshotToModel(
            officeUserId: String,
            snapshot: DataSnapshot
        ): ChangePayload<ReadReceipt> {
            // An existing snapshot yields type 4 with a receipt built from its data; a missing one
            // yields type 2 whose receipt carries only the snapshot key as id.
            return if (snapshot.exists()) {
                ChangePayload(4, ReadReceipt.convertFromSnapshot(snapshot, officeUserId))
            } else {
                ChangePayload(2, ReadReceipt().also { it.id = snapshot.key })
            }
        }

        /**
         * counter is ignored; the receipt holds only the key and the timestamp child read as Long,
         * which is null when that child is absent.
         */
        private fun snapshotToEntity(counter: Int, snapshot: DataSnapshot): ReadReceipt {
            return ReadReceipt().also {
                it.id = snapshot.key
                it.timestamp = snapshot.child("timestamp").getValue(Long::class.java)
            }
        }

        private fun snapshotExists(snapshot: DataSnapshot): Boolean {
            return snapshot.exists()
        }

        /**
         * Derives the group id from the article id (empty when none is found) and stores the
         * comment through saveGroupLocal, so the write ends in commentDao.saveComment.
         */
        @JvmStatic
        private fun saveCommentFromResponse(articleId: String, repository: CommentRepositoryImpl, item: Pair<Int, Comment>) {
            val realm = RealmComment.create(item.second, Article.CREATOR.getGroupIdByArticleId(articleId).orEmpty(), articleId)
            repository.saveGroupLocal(realm)
        }
    }

    /**
     * skip drops the first firstVisibleItemPosition child events, so 20 skips the first 20.
     * Results are emitted on the main scheduler, except fetched comments, which arrive after
     * fetchAndSaveComments switches to the network scheduler.
     */
    override fun observeComments(articleId: String, firstVisibleItemPosition: Int, officeUserId: String, timestamp: Long): Observable<Pair<Int, Contents>> {
        return commentReference.child(articleId).observeChildEvents()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .skip(firstVisibleItemPosition.toLong())
                .mapWithIndex { i, snapshot -> snapshotToEntity(i.toInt(), snapshot) }
                .flatMap { payload ->
                    // Entries without id or timestamp and removed entries become placeholders; the rest is loaded from the API
                    if (!payload.model.id.isNullOrEmpty()) {
                        if (payload.model.hasNoTimeStamp()) {
                            // The key uses the timestamp argument, not the snapshot's. A later
                            // fetch made with the same timestamp argument therefore finds it in
                            // buildCommentPair and emits type 1.
                            payload.model.id?.let { CommentEntity.addEmptyTimeStampId("$timestamp$it") }
                            Observable.just(Pair(0, Comment()))
                        } else if (payload.type == 2) {
                            // Type 2 payloads emit a comment that holds only its id, with no API
                            // call.
                            Observable.just(Pair(2, Comment(payload.model.id!!)))
                        } else {
                            // payload.type becomes the pair's first value unless buildCommentPair
                            // finds the id in the empty-timestamp set; origin and isOrigin keep
                            // their defaults.
                            fetchAndSaveComments(
                                articleId,
                                payload.model.id!!,
                                officeUserId = officeUserId,
                                index = payload.type,
                                timestamp = timestamp
                            )
                        }
                    } else {
                        // A null or empty id yields the same type 0 placeholder as a missing
                        // timestamp.
                        Observable.just(Pair(0, Comment()))
                    }
                }
                .map { it }
    }

    override fun createGroupMember(groupId: String, commentId: String, createScheduleCommentRequest: CreateScheduleCommentRequest): Observable<EmptyResult> {
        // The response is discarded; the subscriber only learns success or error, as an
        // EmptyResult.
        return groupCommentApi.updateScheduledComment(groupId, commentId, createScheduleCommentRequest).map { EmptyResult() }
    }

    override fun getComments(articleId: String, value: String?, limit: Int?): Observable<CommentFeed> {
        // Any upstream error is replaced by an empty feed with both flags false and no data, so
        // network errors do not reach the subscriber as errors.
        return groupCommentApi.getCommentsInDirection(Article.CREATOR.getGroupIdByArticleId(articleId).orEmpty(), articleId, value.orEmpty(), limit)
                .onErrorReturn { Response.success(CommentFeed(false, false, null)) }
                .map { response ->
                    if (response.isSuccessful) response.body() else null
                }
    }

    override fun deleteComments(articleId: String, commentIds: Array<String>) {
        commentDao.deleteComments(articleId, commentIds)
    }

    override fun checkComment(articleId: String, commentId: String): Observable<Boolean> {
        // Emits whether the comment node exists under the article.
        return commentReference.child(articleId).child(commentId).observeOnce()
                .map { snapshotExists(it) }
    }

    override fun fetchComment(articleId: String, commentId: String, officeUserId: String): Observable<ChangePayload<ReadReceipt>> {
        // skip(1) drops the first value event, so subscribers get only later changes: type 4 for
        // present data, type 2 for a removed node.
        return commentReference.child(articleId).child(commentId).observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .skip(1)
                .map { snapshotToModel(officeUserId, it) }
    }

    override fun getCommentSeenUsers(groupId: String, articleId: String, commentId: String): Observable<ArticleMembersSeenEntity> {
        return groupCommentApi.getCommentSeenUsers(groupId, articleId, commentId).map { it.body() }
    }

    override fun getGroupInviteCode(groupId: String, createScheduleCommentRequest: CreateScheduleCommentRequest): Observable<String> {
        // Sends the request to createScheduledComment and emits the response body.
        return groupCommentApi.createScheduledComment(groupId, createScheduleCommentRequest).map { it.body() }
    }

    override fun deleteCommentLocal(articleId: String, value: String?) {
        commentDao.deleteComment(articleId, value)
    }

    override fun getComment(groupId: String, commentId: String): Observable<EmptyResult> {
        // Calls deleteScheduledComment and emits an EmptyResult without reading the body.
        return groupCommentApi.deleteScheduledComment(groupId, commentId).map { EmptyResult() }
    }

    override fun getScheduleComments(groupId: String, articleId: String): Observable<ScheduleComments> {
        return groupCommentApi.getScheduledComments(groupId, articleId).map { response ->
            val list = response.body()
            // Only the first entry is used; a null or empty list yields an entity with both fields
            // null.
            if (!list.isNullOrEmpty()) list[0] else ScheduleComments(null, null)
        }
    }

    override fun setCommentFlag(commentId: String, enabled: Boolean): Observable<EmptyResult> {
        return groupCommentApi.markCommentSeen(commentId, enabled).map { EmptyResult() }
    }

    fun fetchCommentWithRetry(
        articleId: String,
        commentId: String,
        origin: String?,
        isOrigin: Boolean?
    ): Observable<CommentEntity> {
        // A missing group id is sent as an empty string. The call goes through retryWithDelay(5,
        // 300L), and only a successful response's body is passed on.
        return groupCommentApi.getCommentDetailV2(Article.CREATOR.getGroupIdByArticleId(articleId).orEmpty(), articleId, commentId, origin.orEmpty(), isOrigin)
            .retryWithDelay(5, 300L)
            .map { response -> if (response.isSuccessful) response.body() else null }
    }

    private fun fetchAndSaveComments(
        articleId: String,
        commentId: String,
        origin: String = "",
        isOrigin: Boolean? = false,
        officeUserId: String,
        index: Int,
        timestamp: Long
    ): Observable<Pair<Int, Comment>> {
        // observeOn sits before doOnNext, so the local save runs on the network scheduler rather
        // than the main scheduler used upstream in observeComments; the saved pair is then emitted
        // unchanged.
        return fetchCommentWithRetry(articleId, commentId, origin, isOrigin)
            .map { articleEntity -> buildCommentPair(index, timestamp, commentId, officeUserId, articleEntity) }
            .observeOn(AppEnvironment.instance.networkScheduler)
            .doOnNext { item ->
                saveCommentFromResponse(articleId, this, item)
            }
    }

    override fun saveComments(entities: List<RealmComment>) {
        commentDao.saveComments(entities)
    }

    /**
     * saveCommentFromResponse writes each fetched comment through this method.
     */
    override fun saveGroupLocal(entity: RealmComment) {
        commentDao.saveComment(entity)
    }
}
