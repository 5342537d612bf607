/*
 * Serves group articles from two stores: a local ArticleDao holding RealmArticle rows, and the
 * Firebase Realtime Database node article/<groupId> for live reads. Remote streams switch to the
 * app's main scheduler and turn each DataSnapshot into a ThreadSummary through
 * ThreadSummary.convertFromSnapshot, sometimes wrapped in a ChangePayload or converted to an
 * Article. Remote reads also hand the group id and article key to the static
 * Article.setArticleGroupId, either when the method is called or once per converted child.
 * articleDao is lateinit and has to be injected before any local call or postArticle lookup.
 */
package app.group2

import app.comment.RealmArticle
import app.common.repository.ConnectionObserver
import app.community.ChangePayload
import app.community.ThreadSummary
import app.remote.api.GroupArticleApi
import app.repository.ArticleDao
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.listQueryChildren
import jp.syvemex.app.common.extension.mapList
import jp.syvemex.app.common.extension.mapWithIndex
import jp.syvemex.app.common.extension.observeChildEvents
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.observeValue as observeRef
import jp.syvemex.app.common.extension.observeValue
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import io.reactivex.Observable
import io.reactivex.ObservableSource

class GroupArticleRepository2 : ConnectionObserver(), GroupArticleApi {
    /**
     * Inside fromCallable lambdas an unset DAO surfaces as a stream error at subscription, not as
     * a throw at the call.
     */
    lateinit var articleDao: ArticleDao

    private val articleReference: DatabaseReference by lazy { createArticleReference() }
    private val groupReference: DatabaseReference by lazy { createGroupReference() }

    override fun getGroupArticles(groupId: String, since: Long?, limit: Int): Observable<List<RealmArticle>> {
        // fromCallable defers the DAO query to subscription time, on whatever scheduler the caller
        // subscribes on; since, including null, and limit go to findRecentByGroup unchanged.
        return Observable.fromCallable { queryArticles(this, groupId, since, limit) }
    }

    override fun saveArticleLocal(entity: RealmArticle) {
        articleDao.save(entity)
    }

    override fun saveArticlesLocal(entities: List<RealmArticle>) {
        articleDao.saveAll(entities)
    }

    override fun getArticlePage(
        groupId: String,
        articleId: String,
        officeUserId: String
    ): Observable<ChangePayload<ThreadSummary>> {
        Article.setArticleGroupId(groupId, articleId)
        // skip(1) drops the first value observeValue emits, so toOfficeUserEntry only sees later
        // values, each tagged 4 if the snapshot exists or 2 if it does not.
        return articleReference.child(groupId).child(articleId)
            .observeValue()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .skip(1L)
            .map { toOfficeUserEntry(officeUserId, it) }
    }

    override fun getArticle(
        groupId: String,
        articleId: String,
        officeUserId: String
    ): Observable<ThreadSummary> {
        Article.setArticleGroupId(groupId, articleId)
        return articleReference.child(groupId).child(articleId)
            .observeOnce()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .filterMap { snapshotToArticleEntity(officeUserId, it) }
    }

    override fun removeArticlesLocal(entities: List<String>) {
        articleDao.markRead(entities)
    }

    override fun postArticle(index: Int, article: Article): Observable<Pair<Int, Article>> {
        // An article without an id skips the DAO and comes back unchanged with its index.
        if (article.id == null) {
            return Observable.just(Pair(index, article))
        }
        // The lookup runs at subscription; a missing row becomes a new RealmArticle, and
        // withUserSeen copies user_seen only from a row that has an id, so the index and article
        // otherwise pass through unchanged.
        return Observable.fromCallable { findArticleOrEmpty(this, article) }
            .map { withUserSeen(article, index, it) }
    }

    override fun getArticlesByPage(
        groupId: String,
        cursorKey: String?,
        limit: Int,
        officeUserId: String
    ): Observable<List<ThreadSummary>> {
        var query = articleReference.child(groupId).orderByKey()
        // Keys are ordered, and endAt is inclusive, so the cursor article itself is kept and
        // limitToLast keeps the last limit keys at or before it. Example: keys a,b,c,d,e with
        // cursor c and limit 2 give b and c; with no cursor they give d and e.
        if (cursorKey != null) query = query.endAt(cursorKey)
        query = query.limitToLast(limit)
        // mapList converts each child after the switch to the main scheduler, and copyArticleList
        // returns a fresh shallow copy of the converted list.
        return query.listQueryChildren()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapList { convertArticleWithGroupId(officeUserId, groupId, it) }
            .map { copyArticleList(it) }
    }

    override fun searchArticles(
        groupId: String,
        cursorKey: String?,
        limit: Int?,
        officeUserId: String
    ): Observable<List<ThreadSummary>> {
        var query = articleReference.child(groupId).orderByKey()
        // limit is used only when there is no cursor, and limit!! throws NullPointerException
        // there if it is null. With a cursor, startAt is inclusive and no limit applies: keys
        // a,b,c,d,e with cursor c give c, d and e.
        if (cursorKey == null) {
            // 初回の場合、最新limit件を取得
            query = query.limitToLast(limit!!)
        } else {
            // 指定したキーを基準に取得
            query = query.startAt(cursorKey)
        }
        return query.listQueryChildren()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapList { convertArticleWithGroupIdLatest(officeUserId, groupId, it) }
            .map { copyEntityList(it) }
    }

    override fun deleteArticleLocal(groupId: String, articleId: String?) {
        articleDao.deleteByGroup(groupId, articleId)
    }

    override fun getArticleContents(
        groupId: String,
        articleId: String,
        officeUserId: String
    ): Observable<Pair<Int, Contents>> {
        Article.setArticleGroupId(groupId, articleId)
        // Same value stream as getArticlePage, first emission skipped, but each later value
        // becomes an Article through toArticleEntry, tagged 4 or 2 the same way.
        return articleReference.child(groupId).child(articleId)
            .observeValue()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .skip(1L)
            .map { toArticleEntry(officeUserId, it) }
    }

    override fun getArticleSummaries(
        groupId: String,
        officeUserId: String
    ): Observable<ChangePayload<ThreadSummary>> {
        // Only the first value from observeRef is used: its child count is how many initial
        // child events the one child-event stream for the same group node skips.
        return articleReference.child(groupId).observeRef()
            .take(1)
            .flatMap { buildArticleStream(this, groupId, officeUserId, it.childrenCount.toInt()) }
    }

    companion object {
        private fun createArticleReference(): DatabaseReference {
            return FirebaseDatabase.getInstance().getReference("article")
        }

        private fun snapshotToArticleEntity(
            officeUserId: String,
            dataSnapshot: DataSnapshot,
        ): ThreadSummary {
            return ThreadSummary.convertFromSnapshot(
                dataSnapshot,
                officeUserId = officeUserId,
            )
        }

        private fun findArticleOrEmpty(repository: GroupArticleRepository2, article: Article): RealmArticle {
            // A null DAO result becomes an empty RealmArticle rather than an error; article.id!!
            // is reached only after postArticle has checked id for null.
            return repository.articleDao.findByArticleId(article.id!!) ?: RealmArticle()
        }

        private fun withUserSeen(
            article: Article,
            index: Int,
            it: RealmArticle
        ): Pair<Int, Article> {
            if (it.id != null) {
                // A stored row with null user_seen counts as not seen.
                article.isUserSeen = it.user_seen ?: false
            }
            return Pair(index, article)
        }

        private fun queryArticles(
            repository: GroupArticleRepository2,
            groupId: String,
            since: Long?,
            limit: Int
        ): List<RealmArticle> {
            return repository.articleDao.findRecentByGroup(groupId, since, limit)
        }

        private fun convertArticleWithGroupId(officeUserId: String, groupId: String, dataSnapshot: DataSnapshot): ThreadSummary {
            // Sets the group id for each child's key before conversion; a child without a key is
            // converted without that call.
            dataSnapshot.key?.let {
                Article.setArticleGroupId(groupId, it)
            }
            val entity = ThreadSummary.convertFromSnapshot(
                dataSnapshot,
                officeUserId = officeUserId,
            )
            return entity
        }

        private fun copyArticleList(
            listEntity: List<ThreadSummary>,
        ): List<ThreadSummary> {
            // toList builds a new list holding the same ThreadSummary objects, so the caller does
            // not receive the list mapList produced.
            return listEntity.toList()
        }

        private fun convertArticleWithGroupIdLatest(
            officeUserId: String,
            groupId: String,
            dataSnapshot: DataSnapshot
        ): ThreadSummary {
            dataSnapshot.key?.let {
                Article.setArticleGroupId(groupId, it)
            }
            val entity = ThreadSummary.convertFromSnapshot(
                dataSnapshot,
                officeUserId = officeUserId,
            )
            return entity
        }

        private fun copyEntityList(
            listEntity: List<ThreadSummary>,
        ): List<ThreadSummary> {
            return listEntity.toList()
        }

        private fun createGroupReference(): DatabaseReference {
            return FirebaseDatabase.getInstance().getReference("group")
        }

        private fun toOfficeUserEntry(
            officeUserId: String,
            dataSnapshot: DataSnapshot,
        ): ChangePayload<ThreadSummary> {
            // An existing snapshot gives type 4 with a full conversion; a missing one gives type 2
            // with a ThreadSummary carrying only the snapshot key as id, so the article id is
            // still known.
            return if (dataSnapshot.exists()) {
                ChangePayload(
                    4,
                    ThreadSummary.convertFromSnapshot(
                        dataSnapshot,
                        officeUserId = officeUserId,
                    )
                )
            } else {
                ChangePayload(
                    2,
                    ThreadSummary().apply {
                        id = dataSnapshot.key
                    }
                )
            }
        }

        private fun toArticleEntry(
            officeUserId: String,
            dataSnapshot: DataSnapshot,
        ): Pair<Int, Article> {
            return if (dataSnapshot.exists()) {
                val summary = ThreadSummary.convertFromSnapshot(
                    dataSnapshot,
                    officeUserId = officeUserId,
                )
                // Same 4 and 2 split as toOfficeUserEntry, with the summary then passed to
                // Article.convertFromFirebaseEntity for officeUserId.
                Pair(4, Article.convertFromFirebaseEntity(summary, officeUserId))
            } else {
                val summary = ThreadSummary().apply {
                    id = dataSnapshot.key
                }
                Pair(2, Article.convertFromFirebaseEntity(summary, officeUserId))
            }
        }

        private fun buildArticleStream(
            repository: GroupArticleRepository2,
            groupId: String,
            officeUserId: String,
            articleCount: Int
        ): ObservableSource<ChangePayload<ThreadSummary>> {
            // Example: with 5 existing children, articleCount is 5, so the first 5 child events
            // are skipped. After that, a type 2 event yields a summary holding only the key, and
            // any other event passes only if its snapshot has a contributorId child.
            return repository.articleReference.child(groupId)
                .observeChildEvents()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .skip(articleCount.toLong())
                // 種別2のイベントと、contributorIdを含むイベントを抽出。
                .filter { it.type == 2 || it.model.hasChild("contributorId") }
                .mapWithIndex { type, dataSnapshot ->
                    dataSnapshot.key?.let {
                        Article.setArticleGroupId(groupId, it)
                    }
                    if (type.toInt() == 2) {
                        ThreadSummary().apply {
                            id = dataSnapshot.key
                        }
                    } else {
                        ThreadSummary.convertFromSnapshot(dataSnapshot, officeUserId)
                    }
                }
        }
    }
}
