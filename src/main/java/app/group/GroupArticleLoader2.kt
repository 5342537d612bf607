/*
 * Loads a group's article feed as RxJava streams that pair two lists of Contents, drawing on local
 * storage, failed posts, the scheduled list and remote article pages. Remote pages are converted
 * to Article models, then enriched through fetchArticleStatuses with seen flags, scheduled-comment
 * flags and recipient lists, and written back to local storage on a background scheduler.
 * fetchGroupArticlesByMode picks the path from its isOnline flag and the device's connectivity.
 * The five lateinit fields must be assigned before use, because reading one unassigned throws
 * UninitializedPropertyAccessException.
 */
package app.group

import android.content.Context
import app.article.ArticleIdsEntity
import app.article.ArticleToUsers
import app.comment.RealmArticle
import app.remote.api.ArticleApi
import app.remote.api.GroupArticleApi
import app.remote.api.ScheduleApi
import app.rx.AppSchedulers as RxSchedulers
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.FailedArticle
import io.reactivex.Observable

class GroupArticleLoader2 {

    /**
     * Supplies the scheduled-article list read by loadGroupArticles.
     */
    lateinit var createContentUseCase: ContentsUseCase

    /**
     * Read only for the connectivity check in fetchGroupArticlesByMode.
     */
    lateinit var context: Context

    /**
     * Answers the status queries: the first scheduled-comment id, per-article seen and
     * scheduled-comment states, and recipient lists.
     */
    lateinit var groupArticleV2Repos: ArticleApi

    /**
     * Source of posts that failed to send, read by loadFailedArticles.
     */
    lateinit var failedPostGroupRepos: ScheduleApi

    /**
     * Serves cached pages, remote search and paging, the connection wait, and the local delete and
     * save.
     */
    lateinit var articleRepos: GroupArticleApi

    /**
     * Always asks for the first page of 20 with a null second argument, whatever page the caller
     * is showing.
     */
    fun loadGroupArticles(groupId: String): Observable<ArrayList<Contents>> {
        return createContentUseCase
            .getScheduleGroups(groupId, null, 1, 20)
            .map { toExtensionList(it) }
    }

    private fun toExtensionList(it: List<Contents>): ArrayList<Contents> {
        return it.toArrayList()
    }

    /**
     * Extract the first scheduled-comment article id from the status response,
     * or an empty string when there is none.
     */
    private fun firstScheduledCommentArticleId(entity: ArticleIdsEntity): String? {
        // Comparing with true treats a null list like an empty one, so both fall through to the
        // empty string.
        return if (entity.scheduledCommentArticleIds?.isNotEmpty() == true) {
            entity.scheduledCommentArticleIds?.get(0)
        } else {
            ""
        }
    }

    /**
     * Emits one id, or the empty string, for each status response the repository emits.
     */
    fun getScheduledCommentArticleId(groupId: String, articleId: String): Observable<String> {
        return groupArticleV2Repos
            .getArticleStatus(groupId, articleId)
            .map { firstScheduledCommentArticleId(it) }
    }

    fun fetchGroupArticlesByMode(
        groupId: String,
        officeUserId: String,
        filter: String?,
        timestamp: Long?,
        page: Int,
        isOnline: Boolean
    ): Observable<ApiResponse<Pair<ArrayList<Contents>, ArrayList<Contents>>>> {
        // With isOnline true, concat emits the local pair (failed posts and cached articles) and
        // subscribes to the scheduled-plus-remote stream only after the local one completes, so
        // the caller sees cached data first.
        return if (isOnline) {
            // Local articles first, then the scheduled and remote ones.
            Observable.concat(
                fetchGroupArticles(groupId, officeUserId, timestamp, page),
                fetchScheduledArticles(groupId,filter,page,officeUserId)
            )
        } else if (context.isNetworkConnected()) {
            // Connected but not flagged online: remote page only, with resetPage false so the
            // cached articles are kept and the new page is added to them.
            fetchCombinedArticles(groupId,filter,page,false,officeUserId)
        } else {
            // No connection: the cached page goes in the second slot with an empty first list,
            // tagged DAO.
            loadArticleEntities(groupId, timestamp, page)
                .map { ApiResponse(DataSource.DAO, Pair(ArrayList<Contents>(), it)) }
        }
    }

    /**
     * Pairs the scheduled list with the remote page; resetPage is true only when filter is null,
     * so only an unfiltered load clears the cache.
     */
    private fun fetchScheduledArticles(groupId: String,filter: String?,page: Int,officeUserId: String): Observable<ApiResponse<Pair<ArrayList<Contents>, ArrayList<Contents>>>> {
        return Observable.zip(
            loadGroupArticles(groupId),
            fetchCombinedArticles(groupId,filter,page,filter == null,officeUserId),
            { scheduleArticles, responseArticles ->
                if (!responseArticles.isError) {
                    ApiResponse(DataSource.API, Pair(scheduleArticles, responseArticles.data?.second ?: ArrayList()))
                } else {
                    ApiResponse(DataSource.API, isError = true)
                }
            }
        )
    }

    /**
     * Both inputs are local, so the pair is tagged DAO: failed posts first, cached articles
     * second.
     */
    private fun fetchGroupArticles(groupId: String, officeUserId: String, timestamp: Long?, page: Int): Observable<ApiResponse<Pair<ArrayList<Contents>, ArrayList<Contents>>>> {
        return Observable.zip(
            loadFailedArticles(groupId, officeUserId),
            loadArticleEntities(groupId, timestamp, page),
            { failedArticles, articleEntities ->
                ApiResponse(DataSource.DAO, Pair(failedArticles, articleEntities))
            }
        )
    }

    private fun loadArticleEntities(
        groupId: String,
        timestamp: Long?,
        page: Int
    ): Observable<ArrayList<Contents>> {
        // Each stored entity becomes an Article; subscribeOn moves the query off the subscribing
        // thread.
        return articleRepos.getGroupArticles(groupId, timestamp,page)
            .map { entities ->
                ArrayList<Contents>().apply {
                    entities.forEach { entity ->
                        add(Article.CREATOR.convertFromRealmEntity(entity))
                    }
                }
            }
            .subscribeOn(RxSchedulers.background())
    }


    private fun loadFailedArticles(groupId: String, officeUserId: String): Observable<ArrayList<Contents>> {
        return failedPostGroupRepos.getScheduleList(groupId)
            .map { listFailedEntity ->
                ArrayList<Contents>().apply {
                    listFailedEntity.forEach { failed ->
                        val failedArticle = FailedArticle()
                        FailedArticle.convertFromRealmObject(failedArticle, failed)
                        // Failed posts are attributed to the current office user and marked
                        // isError, so they can be told apart from sent articles in the same list.
                        failedArticle.contributorUser = User(officeUserId)
                        failedArticle.isError = true
                        add(failedArticle)
                    }
                }
            }
            .subscribeOn(RxSchedulers.background())
    }


    /**
     * Like fetchCombinedArticles, but entities without a contributor are dropped, the bare list is
     * returned, the cache is always cleared before saving, and errors are not caught, so they
     * reach the subscriber. The search starts only after detectConnection emits.
     */
    fun fetchRemoteArticles(groupId:String,filter:String?,page:Int?,officeUserId:String): Observable<ArrayList<Contents>> {
        return articleRepos.detectConnection(delayMs = 3333L)
            .flatMap { articleRepos.searchArticles(groupId, filter,page,officeUserId) }
            .map { entities ->
                ArrayList<Contents>().apply {
                    entities.forEach { entity ->
                        if (entity.contributorId != null) {
                            add(Article.CREATOR.convertFromFirebaseEntity(entity,officeUserId))
                        }
                    }
                }
            }
            .flatMap { listModel ->
                val seenRequestArticleIds = arrayListOf<String>()
                val commentRequestArticleIds = arrayListOf<String>()
                // Every article with a non-empty id is asked about seen and scheduled-comment
                // state; only Articles with a toUserTimestamp are also asked for recipients.
                // Example: ids "a", "b" and null, where only "b" has a timestamp, give seen ids
                // [a, b] and comment ids [b].
                listModel.forEach { article ->
                    if (!article.id.isNullOrEmpty()) {
                        seenRequestArticleIds.add(article.id!!)
                        if (article is Article && article.toUserTimestamp != null) {
                            commentRequestArticleIds.add(article.id!!)
                        }
                    }
                }
                if (seenRequestArticleIds.isNotEmpty()) {
                    fetchArticleStatuses(
                        groupId,
                        seenRequestArticleIds,
                        commentRequestArticleIds,
                        listModel
                    )
                } else {
                    // Without ids the status call is skipped; a null status and an empty recipient
                    // list let the next step return the articles unchanged.
                    Observable.just(
                        Triple<ArticleIdsEntity?, List<ArticleToUsers>, ArrayList<Contents>>(
                            null, ArrayList(), listModel
                        )
                    )
                }
            }
            .map { triple ->
                val status = triple.first
                val list = triple.second
                val articles = triple.third

                // Each returned id is matched by a linear search; ids with no matching article are
                // ignored. Example: returned [b, z] over articles [a, b] sets isUserSeen only on
                // b.
                status?.articleIds?.let {
                    it.forEach { seenArticleId ->
                        val findIndex = articles.indexOfFirst { it.id == seenArticleId }
                        if (findIndex != -1) {
                            articles[findIndex].isUserSeen = true
                        }
                    }
                }
                status?.scheduledCommentArticleIds?.let {
                    it.forEach { modelId ->
                        val findIndex = articles.indexOfFirst { it.id == modelId }
                        if (findIndex != -1) {
                            articles[findIndex].hasScheduleComment = true
                        }
                    }
                }
                // Recipients replace toUsersDisplay rather than being added to it, so reloading
                // the same article does not repeat users; a missing size counts as 0 and a missing
                // flag as false.
                list.forEach { value ->
                    val findIndex =
                        articles.indexOfFirst { it.id == value.articleId }
                    if (findIndex != -1 && articles[findIndex] is Article) {
                        val article = articles[findIndex] as Article
                        article.toUsersDisplay.clear()
                        if (value.toUsers != null) {
                            value.toUsers?.forEach {
                                article.toUsersDisplay.add(User(it))
                            }
                        }
                        article.toUserCount = value.toUserSize?.toInt() ?: 0
                        article.isUserInListTo = value.isUserInListTo ?: false
                    }
                }
                articles
            }
            .observeOn(RxSchedulers.background())
            .doOnNext { listModel ->
                articleRepos.deleteArticleLocal(groupId)
                articleRepos.saveArticlesLocal(listModel.map {
                    RealmArticle.create(
                        it as Article,
                        groupId
                    )
                })
            }
    }

    /**
     * Entities without a contributor still appear, as bare Articles carrying only their id, so
     * they take part in the status queries and keep their place in the page.
     */
    private fun fetchCombinedArticles(
        groupId: String,
        filter: String?,
        page: Int,
        resetPage: Boolean,
        officeUserId: String
    ): Observable<ApiResponse<Pair<ArrayList<Contents>, ArrayList<Contents>>>> {
        return articleRepos.detectConnection(delayMs = 3333L)
            .flatMap { articleRepos.getArticlesByPage(groupId, filter, page, officeUserId) }
            .map { entities ->
                ArrayList<Contents>().apply {
                    entities.forEach { entity ->
                        if (entity.contributorId == null) {
                            val failedArticle = Article()
                            failedArticle.id = entity.id
                            add(failedArticle)
                        } else {
                            add(Article.CREATOR.convertFromFirebaseEntity(entity,officeUserId))
                        }

                    }
                }
            }
            .flatMap { listModel ->
                val seenRequestArticleIds = arrayListOf<String>()
                val commentRequestArticleIds = arrayListOf<String>()
                listModel.forEach { article ->
                    if (!article.id.isNullOrEmpty()) {
                        seenRequestArticleIds.add(article.id!!)
                        if (article is Article && article.toUserTimestamp != null) {
                            commentRequestArticleIds.add(article.id!!)
                        }
                    }
                }
                if (seenRequestArticleIds.isNotEmpty()) {
                    fetchArticleStatuses(
                        groupId,
                        seenRequestArticleIds,
                        commentRequestArticleIds,
                        listModel
                    )
                } else {
                    Observable.just(
                        Triple<ArticleIdsEntity?, List<ArticleToUsers>, ArrayList<Contents>>(
                            null, ArrayList(), listModel
                        )
                    )
                }
            }
            .map { triple ->
                val status = triple.first
                val list = triple.second
                val articles = triple.third

                status?.articleIds?.let {
                    it.forEach { seenArticleId ->
                        val findIndex = articles.indexOfFirst { it.id == seenArticleId }
                        if (findIndex != -1) {
                            articles[findIndex].isUserSeen = true
                        }
                    }
                }
                status?.scheduledCommentArticleIds?.let {
                    it.forEach { modelId ->
                        val findIndex = articles.indexOfFirst { it.id == modelId }
                        if (findIndex != -1) {
                            articles[findIndex].hasScheduleComment = true
                        }
                    }
                }
                list.forEach { value ->
                    val findIndex =
                        articles.indexOfFirst { it.id == value.articleId }
                    if (findIndex != -1 && articles[findIndex] is Article) {
                        val article = articles[findIndex] as Article
                        article.toUsersDisplay.clear()
                        if (value.toUsers != null) {
                            value.toUsers?.forEach {
                                article.toUsersDisplay.add(User(it))
                            }
                        }
                        article.toUserCount = value.toUserSize?.toInt() ?: 0
                        article.isUserInListTo = value.isUserInListTo ?: false
                    }
                }
                // The first slot is always empty here; fetchScheduledArticles fills it with the
                // scheduled list.
                ApiResponse(DataSource.API, Pair(ArrayList<Contents>(), articles))
            }
            .observeOn(RxSchedulers.background())
            .doOnNext { dataWrapper ->
                val (source, data, error) = dataWrapper
                if (source == DataSource.API && !error) {
                    // Only when resetPage is set are cached articles removed before saving, so a
                    // fresh unfiltered page replaces the cache and later saves add to it.
                    if (resetPage) {
                        articleRepos.deleteArticleLocal(groupId)
                    }
                    data?.second?.let { listModel ->
                        val articles = listModel.filter {
                            it.contributorUser?.officeUserId != null
                        }
                        articleRepos.saveArticlesLocal(articles.map {
                            RealmArticle.create(
                                it as Article,
                                groupId
                            )
                        })
                    }
                }
            }
            .onErrorReturn {
                // Any error anywhere in the chain, the connection wait included, becomes one error
                // response, and the stream then completes instead of failing.
                ApiResponse(DataSource.API, isError = true)
            }
    }

    /**
     * Runs the status query and the recipient query together and combines them into the (status,
     * recipients, articles) Triple that both remote paths consume. The recipient call is replaced
     * by an empty list when no article qualified for it.
     */
    private fun fetchArticleStatuses(
        groupId: String,
        listArticleId: ArrayList<String>,
        commentArticleIds: ArrayList<String>,
        articles: ArrayList<Contents>
    ): Observable<Triple<ArticleIdsEntity?, List<ArticleToUsers>, ArrayList<Contents>>> {

        val statusObservable: Observable<List<ArticleToUsers>> = if (commentArticleIds.isNotEmpty()) {
            groupArticleV2Repos.getArticleItems(commentArticleIds)
        } else {
            Observable.just<List<ArticleToUsers>>(ArrayList())
        }

        // The status call asks for both the SEEN and SCHEDULED_COMMENT kinds in one request and
        // hands back the article list with its answer, so the Triple carries the list the
        // repository returns.
        return Observable.zip(
            groupArticleV2Repos.getArticleContentsPage(
                groupId,
                listArticleId,
                arrayListOf("SEEN", "SCHEDULED_COMMENT"),
                articles
            ),
            statusObservable,
            { pairStatusSeen, articlesToUser ->
                Triple(pairStatusSeen.first, articlesToUser, pairStatusSeen.second)
            }
        )
    }

}
