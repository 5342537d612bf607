package app.group

import android.net.Uri
import app.article.ArticleSeenStatusEntity
import app.article.ArticleToUsers
import app.article.CommentFeed
import app.article.ScheduleCommentsEntity as ScheduleComments
import app.attachment.AttachmentRecord
import app.comment.RealmArticle
import app.comment.RealmComment
import app.comment.SurveyCache
import app.community.Survey
import app.community.ThreadSummary
import app.remote.api.ArticleApi
import app.remote.api.AttachmentApi
import app.remote.api.GroupApi
import app.remote.api.GroupArticleApi
import app.remote.api.ScheduleApi
import app.remote.api.UserApi
import app.remote.model.EmptyResult
import app.rx.AppSchedulers
import app.firebase.StorageTaskConverter
import com.google.firebase.storage.StorageMetadata
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.data.repository.firebase.error.FirebaseException
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.ScheduleComment
import jp.syvemex.app.domain.model.group.Surveys
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Loads article detail together with its attachments, survey, seen status and comments.
 */
class ArticleDetailLoader {

    lateinit var groupRepos: ScheduleApi
    /**
     * This and the other repository fields are lateinit, so each must be assigned before the first
     * load call; reading one that was never set throws UninitializedPropertyAccessException.
     */
    lateinit var articleRepos: GroupArticleApi
    lateinit var commentRepos: GroupApi
    lateinit var attachmentRepos: AttachmentApi
    lateinit var surveyRepos: UserApi
    lateinit var userUseCase: GroupUserRepository
    lateinit var groupArticleV2Repos: ArticleApi

    /**
     * One combined detail result. observeArticleDetail always fills listFailedComment with a new
     * empty list, and hasScheduledComments comes from the flag on the comment feed.
     */
    data class ResultArticleDetail(
        val article: Article,
        val listComment: ArrayList<Contents>,
        val listFailedComment: List<Contents>?,
        val hasScheduledComments: Boolean,
    )

    /** Load the article detail together with its comments. */
    fun loadArticleDetail(
        groupId: String,
        articleId: String,
        officeUserId: String,
    ): Observable<ResultArticleDetail> =
        observeArticleDetail(groupId, articleId, officeUserId)

    /** Same as [loadArticleDetail] but maps success/error to [ApiResponse]. */
    fun loadArticleDetailResult(
        groupId: String,
        articleId: String,
        officeUserId: String,
        type: String? = null,
        limit: Int? = null,
        article: Article? = null,
    ): Observable<ApiResponse<ResultArticleDetail>> {
        /**
         * Wraps each combined result in an ApiResponse tagged DataSource.API; errors are sorted in
         * onErrorResumeNext below.
         */
        return observeArticleDetail(groupId, articleId, officeUserId, type, limit, article)
            .map {
                ApiResponse<ResultArticleDetail>(
                    type = DataSource.API,
                    data = it,
                )
                
            }
            .onErrorResumeNext { throwable: Throwable ->
                // Firebase errors are passed on as they are; any other error becomes an error response.
                if (throwable is FirebaseException) {
                    // Firebase failures, a missing article among them, escape with their own code instead of an
                    // ApiResponse. Only non-Firebase errors become a hasError response, so callers
                    // must handle both paths.
                    return@onErrorResumeNext Observable.error<ApiResponse<ResultArticleDetail>>(throwable)
                }
                // Any non-Firebase error, from either the article or the comment branch, is
                // replaced by this single isError response, so the stream then completes normally
                // instead of failing.
                Observable.just(ApiResponse<ResultArticleDetail>(
                    type = DataSource.API,
                    isError = true,
                ))
                
            }
    }

    /**
     * The article and comment branches run as separate sources, and zip pairs their first items.
     * An error in either branch fails the whole result. The article branch fails with a
     * FirebaseException when no article is found, because toArticle throws on an entity without an
     * ID. The comment branch ends in toList, so it emits one list even when there are no comments.
     */
    private fun observeArticleDetail(
        groupId: String,
        articleId: String,
        officeUserId: String,
        type: String? = null,
        limit: Int? = null,
        article: Article? = null,
    ): Observable<ResultArticleDetail> {

        // Node 1: article (+ attachments/user-display/survey + status check)
        val articleObservable: Observable<Article> =
            loadArticleWithAttachments(groupId, articleId, officeUserId, article)

        // Node 2: comments (+ attachment resolution)
        val commentsObservable: Observable<Pair<List<Comment>, Boolean>> =
            loadComments(
                groupId, articleId, officeUserId, type, limit,
            )

        // Combine article and comments into one result.
        return Observable.zip(
            articleObservable,
            commentsObservable
        ) { art, comments ->
            ResultArticleDetail(
                article = art,
                listComment = comments.first.toArrayList(),
                listFailedComment = ArrayList<Contents>(),
                hasScheduledComments = comments.second,
            )
        }
    }

    /** Loads the raw article entity, or an empty one when nothing is emitted. */
    fun loadArticleEntity(
        groupId: String,
        articleId: String,
        officeUserId: String,
    ): Observable<ThreadSummary> {
        // Waits for the connection check before asking for the article. If getArticle emits
        // nothing, a default ThreadSummary() is delivered instead, so the caller always gets one
        // entity rather than an empty completion.
        return articleRepos.detectConnection(delayMs = 3333L)
            .flatMap { articleRepos.getArticle(groupId, articleId, officeUserId) }
            .defaultIfEmpty(ThreadSummary())
    }

    /** Delegates the comment check to the comment repository. */
    fun checkCommentRead(
        articleId: String,
        commentId: String,
    ): Observable<Boolean> = commentRepos.checkComment(articleId, commentId)

    /** Delete comments of an article. */
    fun deleteComments(articleId: String, commentIds: Array<String>) {
        // Calls the repository and ignores whatever it returns, so the caller gets no completion
        // or failure signal.
        commentRepos.deleteComments(articleId, commentIds)
    }

    /** Load comment by ID. */
    fun loadComment(groupId: String, commentId: String): Observable<EmptyResult> =
        commentRepos.getComment(groupId, commentId)

    /** Loads schedule recipients, attachments, and user display data for one article. */
    fun loadScheduleComments(groupId: String, articleId: String): Observable<List<ScheduleComment>> {
        // The schedule entity is fetched, its attachments are resolved, then its recipients are
        // replaced with loaded users, in that order. An error at any step becomes an empty list,
        // so callers cannot tell a failure apart from an article with no scheduled comments.
        return commentRepos.getScheduleComments(groupId, articleId)
            .flatMap { loadScheduleAttachments(groupId, it) }
            .flatMap<List<ScheduleComment>> { syncScheduleUsers(it) }
            .onErrorReturn { ArrayList<ScheduleComment>() }
    }

    /**
     * Node 1: fetches the article, enriches attachments/users/survey,
     * applies the seen status and caches the result.
     */
    private fun loadArticleWithAttachments(
        groupId: String,
        articleId: String,
        officeUserId: String,
        article: Article?,
    ): Observable<Article> {
        // The article is loaded first, then attachments and survey are resolved, seen status is
        // fetched and applied, and the result is saved locally on the io scheduler. Delivery moves
        // back to main, so subscribers receive the article on the main scheduler after it has been
        // cached.
        return loadArticle(groupId, articleId, officeUserId, article)
            .flatMap { zipAttachments(officeUserId, groupId, it) }
            .flatMap { fetchArticleStatus(articleId, it) }
            .map { applyArticleStatus(it) }
            .observeOn(AppSchedulers.io())
            .doOnNext { recordArticleView(groupId, it) }
            .observeOn(AppSchedulers.main())
    }

    /**
     * Step 1: fetch article from the group-article repository (must have ID).
     * If [article] was provided, use it directly.
     */
    private fun loadArticle(
        groupId: String,
        articleId: String,
        officeUserId: String,
        article: Article?,
    ): Observable<Article> {
        // A caller-supplied article skips the network fetch and the ID check, but still goes
        // through enrichment, which mutates that same instance in place (attachments, survey, seen
        // flags, recipients).
        if (article != null) return Observable.just(article)
        // Same connection-gated fetch as loadArticleEntity. The default empty entity is then
        // converted, so a missing article reaches toArticle and fails there.
        return articleRepos.detectConnection(delayMs = 3333L)
            .flatMap { articleRepos.getArticle(groupId, articleId, officeUserId) }
            .defaultIfEmpty(ThreadSummary())
            .map { toArticle(officeUserId, it) }
    }

    /** Converts the entity into an [Article]; an entity without ID means the article was not found. */
    private fun toArticle(officeUserId: String, entity: ThreadSummary): Article {
        // The exception is thrown inside map, so RxJava delivers it as onError.
        // loadArticleDetailResult passes it on as a FirebaseException instead of turning it into
        // an error response.
        if (entity.id == null) {
            throw FirebaseException.contentNotArticleFoundException()
        }
        return Article.CREATOR.convertFromFirebaseEntity(entity, officeUserId)
    }

    /**
     * Step 2: resolve the attachment list and the survey (zip),
     * then apply both to the article.
     */
    private fun zipAttachments(
        officeUserId: String,
        groupId: String,
        detail: Article,
    ): Observable<Article> {
        // Attachment failures are absorbed into an empty list inside buildAttachmentList, but
        // survey errors are not, so a survey failure fails the article branch and the whole
        // detail.
        val attachmentObs: Observable<List<Attachment>> = buildAttachmentList(groupId, detail)
        val surveyObs: Observable<Surveys> = buildSurveys(detail, officeUserId)
        return Observable.zip(attachmentObs, surveyObs) { attachments, survey ->
            attachArticle(detail, attachments, survey)
        }
    }

    private fun buildAttachmentList(groupId: String, detail: Article): Observable<List<Attachment>> {
        // Returns early because zip over an empty list of sources completes without emitting,
        // which would stop the outer zip from ever producing an article.
        if (detail.attachments.isEmpty()) return Observable.just(emptyList())
        // Loads every attachment in parallel and sorts the results with
        // Attachment.CREATOR.comparator. If one file fails, the whole list becomes empty, and
        // attachArticle then keeps the article's original unresolved attachments.
        return Observable.zip(
            detail.attachments.map { item -> loadAttachment(groupId, item) }
        ) { objects ->
            objects.asSequence().map { it ->
                    it as Attachment
                }.sortedWith(Comparator { attachment, attachment1 -> Attachment.CREATOR.comparator(attachment, attachment1) })
                .toList()
        }
            .onErrorReturnItem(emptyList())
    }

    private fun loadAttachment(groupId: String, item: Attachment): Observable<Attachment> {
        // Each attachment must carry a fileId; the !! throws a NullPointerException otherwise.
        return loadStorageAttachment(groupId, item.fileId!!)
    }

    private fun buildSurveys(detail: Article, officeUserId: String): Observable<Surveys> {
        // Without a survey on the article, a placeholder Surveys() is zipped in so the attachment
        // side can still complete the pair.
        if (detail.survey == null) return Observable.just(Surveys())
        // The lookup is keyed by the article ID, which must be non-null here. The converted survey
        // is cached on io before delivery returns to main.
        return surveyRepos.detectConnection()
            .flatMap { surveyRepos.getUserDetail(detail.id!!) }
            .map { convertSurvey(officeUserId,  it) }
            .observeOn(AppSchedulers.io())
            .doOnNext { surveys -> saveSurvey(surveys) }
            .observeOn(AppSchedulers.main())
    }

    private fun convertSurvey(officeUserId: String, it: Survey): Surveys {
        return Surveys.CREATOR.convertFromFirebaseEntity(it, officeUserId)
    }

    private fun saveSurvey(surveys: Surveys) {
        // Converts the survey into its cache form and hands it to the repository for local
        // storage.
        val surveyCache = SurveyCache.fromSurvey(surveys)
        surveyRepos.saveUserLocal(surveyCache)
    }

    private fun attachArticle(
        detail: Article,
        listAttachment: List<Attachment>,
        survey: Surveys,
    ): Article {
        // Attachments are replaced only when resolution produced a non-empty list. For example,
        // three stored attachments with one failed file give an empty list, so all three original
        // entries stay unchanged.
        if (!listAttachment.isEmpty()) {
            detail.attachments.clear()
            detail.attachments.addAll(listAttachment)
        }
        // The resolved survey replaces the article's survey only when it has a close date;
        // otherwise the existing value is kept.
        if (survey.closeDate != null) {
            detail.survey = survey
        }
        return detail
    }

    /** Fetch seen-status via zip: status entity + to-users. */
    private fun fetchArticleStatus(
        articleId: String,
        detail: Article,
    ): Observable<Triple<ArticleSeenStatusEntity?, List<ArticleToUsers>, List<Article>>> {
        // Recipient data is requested only when the article has a toUserTimestamp; otherwise an
        // empty ID list makes combineStatus skip that request.
        val toUsersTs: ArrayList<String> =
            if (detail.toUserTimestamp != null) arrayListOf(articleId) else ArrayList()
        // Status lookups are list-based, so the single article and its ID are wrapped in
        // one-element lists.
        return combineStatus(arrayListOf(articleId), toUsersTs, arrayListOf(detail))
    }

    private fun combineStatus(
        idStatusIds: ArrayList<String>,
        idUserIds: ArrayList<String>,
        detailIds: ArrayList<Article>,
    ): Observable<Triple<ArticleSeenStatusEntity?, List<ArticleToUsers>, List<Article>>> {
        // An empty ID list yields an immediate empty result instead of a repository call.
        val usersObs: Observable<List<ArticleToUsers>> =
            if (!idUserIds.isEmpty()) {
                groupArticleV2Repos.getArticleItems(idUserIds)
            } else {
                Observable.just(ArrayList())
            }
        // Pairs the seen-status response with the recipient list; both must emit for the article
        // branch to continue.
        return Observable.zip(groupArticleV2Repos.getArticlesWithUsers(idStatusIds, detailIds), usersObs) { status, users ->
            combineStatusPair(status, users)
        }
    }

    /** Combines seen status, to-users and articles into one triple. */
    private fun combineStatusPair(
        status: Pair<ArticleSeenStatusEntity?, List<Article>>,
        articlesToUser: List<ArticleToUsers>,
    ): Triple<ArticleSeenStatusEntity?, List<ArticleToUsers>, List<Article>> {
        // Reorders into status entity, recipients, articles, which is the shape applyArticleStatus
        // unpacks.
        return Triple(status.first, articlesToUser, status.second)
    }

    /**
     * Applies status/toUsers into the detail.
     */
    private fun applyArticleStatus(
        n: Triple<ArticleSeenStatusEntity?, List<ArticleToUsers>, List<Article>>,
    ): Article {
        // Despite its name, article holds the seen-status entity, which may be null.
        val article = n.first
        val articlesToUser = n.second
        // Expects at least one article in the third slot; an empty list throws
        // IndexOutOfBoundsException here.
        val detail = n.third[0]
        if (article != null) {
            // The article is marked seen when its ID appears among the status entity's articleIds.
            // A null entity or null list leaves isUserSeen unchanged.
            article.articleIds?.forEach { item ->
                if (detail.id == item) {
                    detail.isUserSeen = true
                }
            }
        }
        articlesToUser.forEach { item ->
            if (detail.id == item.articleId) {
                // A matching entry replaces the whole recipient display list. A missing toUserSize
                // gives a count of 0 and a missing flag gives false. If several entries match, the
                // last one wins.
                detail.toUsersDisplay.clear()
                item.toUsers?.forEach { item2 ->
                    detail.toUsersDisplay.add(User(item2))
                }
                detail.toUserCount = item.toUserSize?.toInt() ?: 0
                detail.isUserInListTo = item.isUserInListTo ?: false
            }
        }
        return detail
    }

    /** Save the fully-resolved detail to the RealmArticle table. */
    private fun recordArticleView(groupId: String, detail: Article) {
        // Runs on the io scheduler because of the preceding observeOn. The saved entity reflects
        // the article after all enrichment and status changes.
        val entity = RealmArticle.create(detail, groupId)
        articleRepos.saveArticleLocal(entity)
    }

    /**
     * Loads the comments of an article, resolving attachments for each comment,
     * and caches them.
     */
    fun loadComments(
        groupId: String,
        articleId: String,
        officeUserId: String,
        type: String?,
        limit: Int?,
    ): Observable<Pair<List<Comment>, Boolean>> {
        // Single-slot array used as a mutable flag shared across lambdas: processCommentResponse
        // writes it when the feed arrives, and toCommentPair reads it after all comments are
        // collected.
        val hasScheduledRef = booleanArrayOf(false)
        // The feed is split into comments, and concatMap resolves each comment's attachments one
        // after another. This keeps the comments in feed order before toList gathers them into one
        // list, which is then saved locally on io.
        return commentRepos.detectConnection(delayMs = 3333L)
            .flatMap { commentRepos.getComments(articleId, type, limit) }
            .flatMap { processCommentResponse(hasScheduledRef, officeUserId, it) }
            .concatMap { comment -> loadCommentAttachments(groupId, comment) }
            .observeOn(AppSchedulers.io())
            .toList()
            .toObservable()
            .map { toCommentPair(hasScheduledRef[0], it) }
            .doOnNext { saveComments(groupId,articleId, it) }
            .defaultIfEmpty(Pair(emptyList(), hasScheduledRef[0]))
    }

    private fun processCommentResponse(
        hasScheduledRef: BooleanArray,
        officeUserId: String,
        listCommentResponse: CommentFeed,
    ): Observable<Comment> {
        // A missing flag on the feed counts as no scheduled comments.
        hasScheduledRef[0] = listCommentResponse.hasScheduledComments ?: false
        // processData turns the feed into Comment models for this office user, and they are
        // emitted one by one.
        return Observable.fromIterable(listCommentResponse.processData(officeUserId))
    }

    /**
     * Zip attachments for a single comment – comment is emitted after all files
     * are fetched (or failed).
     */
    private fun loadCommentAttachments(
        groupId: String,
        comment: Comment,
    ): Observable<Comment> {
        // Comments without attachments pass straight through, because zip over no sources would
        // never emit.
        if (comment.attachments.isEmpty()) {
            return Observable.just(comment)
        }
        val attachmentObservables = comment.attachments.asSequence()
            .map { item -> loadFileForAttachment(groupId, item) }
            .toList()
        // The inner zip is subscribed manually so that the comment is always emitted exactly once.
        // On success it gets the sorted resolved attachments; on any attachment failure it keeps
        // its original list, so one bad file never fails the comment stream.
        return Observable.create { r: ObservableEmitter<Comment> ->
            Observable.zip(
                attachmentObservables,
            ) { metadata ->
                val sortedAttachments = metadata.asSequence()
                    .map { it as Attachment }
                    .sortedWith(Comparator { a, b -> Attachment.CREATOR.comparator(a, b) })
                // The comment's list is swapped in place with the sorted results, so callers
                // holding the same Comment see the change.
                comment.attachments.clear()
                comment.attachments.addAll(sortedAttachments)
                r.onNext(comment)
                r.onComplete()
            }
                .subscribe({ }) { _ ->
                    r.onNext(comment)
                    r.onComplete()
                }
        }
    }

    /**
     * As with articles, each comment attachment must have a non-null fileId.
     */
    private fun loadFileForAttachment(groupId: String, item: Attachment): Observable<Attachment> {
        return loadStorageAttachment(groupId, item.fileId!!)
    }

    private fun toCommentPair(
        hasScheduledComments: Boolean,
        list: List<Comment>,
    ): Pair<List<Comment>, Boolean> {
        // Pairs the collected comments with the scheduled flag read after collection, when
        // processCommentResponse has already set it.
        return Pair(list, hasScheduledComments)
    }

    /** Save the loaded comments to the RealmComment table. */
    private fun saveComments(
        groupId: String,
        articleId: String,
        j: Pair<List<Comment>, Boolean>,
    ) {
        // Each comment is converted with its group and article IDs and saved as one batch.
        val realmComments = j.first.map { item ->
            RealmComment.create(item, groupId, articleId)
        }
        commentRepos.saveComments(realmComments)
    }

    /** Step A: resolve the attachments of each schedule comment. */
    private fun loadScheduleAttachments(
        groupId: String,
        scheduleComments: ScheduleComments,
    ): Observable<ArrayList<ScheduleComment>> {
        // Expands the schedule entity into one ScheduleComment per entry, which fixes the order
        // that the index loop below relies on.
        val listSchedule = ScheduleComment.convertFromEntity(scheduleComments)
        return Observable.zip(
            listSchedule.map { item ->
                val zipIterable = item.attachments.map { attachment -> loadCachedAttachment(groupId, attachment.fileId ?: "") }
                // A schedule comment with no attachments gives zip no sources; loadAttachmentFiles
                // then falls back to an empty list, so every schedule comment still produces one
                // item.
                loadAttachmentFiles(zipIterable)
            }
        ) { attachments ->
            val result = ArrayList<ScheduleComment>(attachments.size)
            // zip emits its results in source order, so result i belongs to listSchedule[i]. Each
            // comment's attachments are replaced with its resolved list.
            for ((index, attachmentList) in attachments.withIndex()) {
                val scheduleComment = listSchedule[index]
                scheduleComment.attachments.clear()
                // Falls back to an empty list when the zipped value is not a List.
                scheduleComment.attachments.addAll(attachmentList as? List<Attachment> ?: ArrayList<Attachment>())
                result.add(scheduleComment)
            }
            result
        }
            .defaultIfEmpty(ArrayList())
    }

    private fun loadAttachmentFiles(array: List<Observable<Attachment>>): Observable<List<Attachment>> {
        return Observable.zip(array) { objects ->
            objects.map { it as Attachment }
        }
            .defaultIfEmpty(ArrayList())
    }

    /** Step B: load the users behind each schedule comment's recipients. */
    private fun syncScheduleUsers(listSchedule: List<ScheduleComment>): Observable<ArrayList<ScheduleComment>> {
        // One user lookup per schedule comment, built from its current recipients. A null
        // officeUserId is passed as an empty string.
        return Observable.zip(
            listSchedule.map { item ->
                val officeUserIds = item.toUsersDisplay.mapTo(ArrayList<String>()) { user -> user.officeUserId.orEmpty() }
                userUseCase.getUsersByOfficeIds("RLM_GROUP", officeUserIds)
            }
        ) { users ->
            // Sync users into ScheduleComment.
            val result = ArrayList<ScheduleComment>(users.size)
            // Indexes line up with listSchedule as in loadScheduleAttachments. Each comment's
            // recipients are replaced by the loaded users.
            for ((index, userList) in users.withIndex()) {
                val scheduleComment = listSchedule[index]
                scheduleComment.toUsersDisplay.clear()
                // Falls back to no users when the zipped value is not a List, which leaves the
                // recipient list empty.
                for (it in userList as? List<User> ?: ArrayList<User>()) {
                    scheduleComment.toUsersDisplay.add(it)
                }
                result.add(scheduleComment)
            }
            result
        }
            .defaultIfEmpty(ArrayList())
    }

    /** Reads the cached attachment record and resolves it into an [Attachment]. */
    private fun loadCachedAttachment(groupId: String, fileId: String): Observable<Attachment> {
        // Reads the cached record on the io scheduler and then decides between the cache and
        // storage in convertRealmAttachment.
        return attachmentRepos.getAttachment(fileId)
            .subscribeOn(AppSchedulers.io())
            .flatMap { convertRealmAttachment(groupId, fileId, it) }
    }

    /**
     * Loads one attachment from storage, resolves its download URI,
     * caches it as a local record and delivers the resolved entity.
     */
    private fun loadStorageAttachment(
        groupId: String,
        fileId: String,
    ): Observable<Attachment> {
        // Waits for a connection, fetches the file's storage metadata, resolves its download URI
        // and builds the Attachment. The record is cached on io before delivery returns to main.
        return attachmentRepos.detectConnection()
            .flatMap { attachmentRepos.getUploadTask(groupId, fileId) }
            .flatMap { fetchDownloadUri(it) }
            .map { attachmentFromTask(groupId, it) }
            .observeOn(AppSchedulers.io())
            .doOnNext { saveAttachmentRealm(groupId, it) }
            .observeOn(AppSchedulers.main())
    }

    private fun attachmentFromTask(
        groupId: String,
        it: Pair<StorageMetadata, Uri>,
    ): Attachment = Attachment.CREATOR.convertFromFirebaseEntity(it.first, it.second.toString()).let {
        // Tags the attachment with its group so the cached record and later lookups carry the
        // group path.
        it.apply { groupPath = groupId }
    }

    private fun fetchDownloadUri(h: StorageMetadata): Observable<Pair<StorageMetadata, Uri>> {
        // The metadata must carry a storage reference; the !! throws otherwise.
        val it = h.getReference()!!
        // Keeps the metadata alongside the resolved URI, because attachmentFromTask needs both.
        return StorageTaskConverter.toUriObservable(it).let { it.map { d -> Pair(h, d) } }
    }

    private fun saveAttachmentRealm(groupId: String, it: Attachment) {
        // Stores the group-scoped record form of the attachment in the local cache.
        attachmentRepos.putLocalAttachment(it.convertToRlmEntity(groupId))
    }

    /** Uses the cached record when it has a download URL, otherwise fetches the file from storage. */
    private fun convertRealmAttachment(
        groupId: String,
        fileId: String,
        it: AttachmentRecord,
    ): Observable<Attachment> {
        // A cached record without a URL triggers a fresh storage load, which also writes a new
        // cache record. A record with a URL is converted and tagged with the group.
        if (it.url == null) {
            return loadStorageAttachment(groupId, fileId)
        } else {
            return Observable.just(Attachment.CREATOR.convertFromRealmEntity(it)?.apply { groupPath = groupId })

        }
    }

    companion object
}
