package app.repository

import app.comment.RealmArticle
import io.realm.RealmObject
import io.realm.Sort

/**
 * The local copies of group articles (GroupArticleRepository2). Missing from the first commit,
 * written from its callers over the Realm helpers of [BaseRealmDao].
 */
class ArticleDao : BaseRealmDao<RealmArticle>() {

    fun save(article: RealmArticle) {
        saveObject(article)
    }

    @JvmName("saveArticles")
    fun saveAll(articles: List<RealmArticle>) {
        val rows: List<RealmObject> = articles
        super.saveAll(rows)
    }

    /** Marks the stored articles of [articleIds] as seen by the user. */
    fun markRead(articleIds: List<String>) {
        if (articleIds.isEmpty()) return
        val realm = getRealm()
        try {
            realm.executeTransaction {
                it.where(RealmArticle::class.java).`in`("id", articleIds.toTypedArray()).findAll()
                    .forEach { article -> article.user_seen = true }
            }
        } finally {
            closeRealm(realm)
        }
    }

    /** Deletes one stored article of the group, or all of them when [articleId] is null. */
    fun deleteByGroup(groupId: String, articleId: String?) {
        val realm = getRealm()
        try {
            realm.executeTransaction {
                val query = it.where(RealmArticle::class.java).equalTo("groupId", groupId)
                if (articleId != null) query.equalTo("id", articleId)
                query.findAll().deleteAllFromRealm()
            }
        } finally {
            closeRealm(realm)
        }
    }

    /** A detached copy of the stored article, or null when there is none. */
    fun findByArticleId(articleId: String): RealmArticle? {
        val realm = getRealm()
        try {
            return realm.where(RealmArticle::class.java).equalTo("id", articleId).findFirst()
                ?.let { realm.copyFromRealm(it) }
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * The group's newest stored articles created before [since] (all of them when it is null),
     * newest first, at most [limit] (detached copies).
     */
    fun findRecentByGroup(groupId: String, since: Long?, limit: Int): List<RealmArticle> {
        val realm = getRealm()
        try {
            val rows = realm.where(RealmArticle::class.java).equalTo("groupId", groupId)
                .sort("createdTime", Sort.DESCENDING).findAll()
                .filter { since == null || (it.created_time ?: 0L) < since }
                .take(limit)
            return realm.copyFromRealm(rows)
        } finally {
            closeRealm(realm)
        }
    }
}
