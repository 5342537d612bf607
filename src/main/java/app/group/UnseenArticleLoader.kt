/*
 * Refreshes a list of articles for one user and annotates them with seen and recipient data. Every
 * input article is fetched again from the media API and converted. The results are zipped into one
 * list, filtered, sorted newest first, and their ids are split into two query lists. The two query
 * results are zipped and merged back into the same article objects as seen flags and recipient
 * fields.
 */
package app.group

import app.article.ArticleSeenStatusEntity
import app.article.ArticleToUsers
import app.remote.api.ArticleApi
import app.remote.api.MediaApi
import app.community.ThreadSummary as GroupEntity
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article
import io.reactivex.Observable

class UnseenArticleLoader() {
    lateinit var repos: MediaApi
    lateinit var groupArticleV2Repos: ArticleApi

    // 未確認記事の取得
    fun getUnseenArticles(
        unseenArticles: List<Article>,
        officeUserId: String
    ): Observable<List<Article>> {
        // Zip emits once, after every per-article fetch has emitted. If the input list is empty
        // there are no sources, so the stream completes without emitting a list.
        return Observable
            .zip(
                fetchArticleList(unseenArticles, officeUserId),
                {
                    toArticleList(it)
                },
            )
            .flatMap(
                {
                    it.splitUnseenIds()
                },
            )
            .map(
                {
                    it.mergeSeenFlags()
                },
            )
    }


    /**
     * Only articles with a non-empty id are queried, and of those only the ones with a non-null
     * toUserTimestamp go into timestampIds. For ids "a" (timestamp set), "b" (no timestamp) and ""
     * this gives articleIds [a, b] and timestampIds [a].
     */
    private fun List<Article>.splitUnseenIds(): Observable<Triple<ArticleSeenStatusEntity?, List<ArticleToUsers>, List<Article>>> {
        val articleIds = arrayListOf<String>()
        val timestampIds = arrayListOf<String>()
        forEach { article ->
            article.id?.takeIf { it.isNotEmpty() }?.apply {
                articleIds.add(article.id!!)
                article.toUserTimestamp?.apply {
                    timestampIds.add(article.id!!)
                }
            }
        }
        return zipArticleStatus(
            articleIds,
            timestampIds,
            this.toArrayList(),
        )
    }

    private fun zipArticleStatus(
        articleIds: ArrayList<String>,
        timestampIds: ArrayList<String>,
        articles: ArrayList<Article>,
    ): Observable<Triple<ArticleSeenStatusEntity?, List<ArticleToUsers>, List<Article>>> {
        // When no article has a timestamp, an empty list is emitted locally, so getArticleItems is
        // not called and zip still receives a value.
        val articleItems: Observable<List<ArticleToUsers>> =
            if (timestampIds.isNotEmpty()) groupArticleV2Repos.getArticleItems(timestampIds) else Observable.just(
                arrayListOf()
            )
        // getArticlesWithUsers receives the filtered ids together with the whole article list.
        return Observable.zip(
            groupArticleV2Repos.getArticlesWithUsers(articleIds, articles),
            articleItems,
            ::combineArticleStatus
        )
    }

    private fun combineArticleStatus(
        pairStatusSeen: Pair<ArticleSeenStatusEntity?, List<Article>>,
        articlesToUser: List<ArticleToUsers>,
    ): Triple<ArticleSeenStatusEntity?, List<ArticleToUsers>, List<Article>> {
        return Triple(pairStatusSeen.first, articlesToUser, pairStatusSeen.second)
    }

    private fun fetchArticleList(
        articles: List<Article>,
        officeUserId: String
    ): List<Observable<Article>> {
        return articles.mapIndexed { _, article ->
            fetchArticle(officeUserId, article)
        }
    }

    /**
     * The groupId and id of every input article must be non-null, because !! runs while the chain
     * is being built and would throw from getUnseenArticles itself.
     */
    private fun fetchArticle(officeUserId: String, article: Article): Observable<Article> {
        return repos
            .getMediaInfo(article.groupId!!, article.id!!, officeUserId)
            .map(
                {
                    convertArticleEntity(officeUserId, article, it)
                },
            )
            .defaultIfEmpty(Article())
            .onErrorReturnItem(Article())
    }

    private fun convertArticleEntity(
        officeUserId: String,
        article: Article,
        it: GroupEntity,
    ): Article {
        // groupId is copied from the input article onto the converted one.
        return Article.convertFromFirebaseEntity(it, officeUserId).apply { groupId = article.groupId }
    }

    /**
     * Mutates the articles in place and returns that same list. In each loop, ids that match no
     * article are ignored, and only the first article with a given id is updated.
     */
    private fun Triple<ArticleSeenStatusEntity?, List<ArticleToUsers>, List<Article>>.mergeSeenFlags(): List<Article> {
        val articles = this.third
        val articleSeenUserIds = this.first?.articleIds
        val userOfArticles = this.second

        articleSeenUserIds?.forEach { articleId ->
            articles.indexOfFirst { article -> article.id == articleId }.run {
                if (this != -1) {
                    articles[this].isUserSeen = true
                }
            }
        }

        // Each recipient entry rebuilds the matched article's display list. A null toUsers leaves
        // it empty, a null size becomes 0 and a null flag becomes false. If two entries share an
        // article id, the later one wins.
        userOfArticles.forEach { userOfArticle ->
            articles.indexOfFirst { article -> article.id == userOfArticle.articleId }.run {
                if (this != -1) {
                    articles[this].apply {
                        toUsersDisplay.clear()
                        userOfArticle.toUsers?.forEach {
                            toUsersDisplay.add(User(it))
                        }
                        toUserCount = userOfArticle.toUserSize ?: 0
                        isUserInListTo = userOfArticle.isUserInListTo ?: false
                    }
                }
            }
        }
        return articles
    }


    /**
     * Items are cast to Article, those with a null id are dropped, and the rest are sorted by
     * created time, newest first. Because compareValues ranks null lowest, articles without a time
     * go last, so times 100, null and 300 become 300, 100, null.
     */
    private fun toArticleList(array: Array<out Any>): MutableList<Article> {
        return array
            .filter { (it as Article).id != null }
            .map {
                it as Article
            }
            .sortedWith(
                { o1, o2 ->
                    compareValues(o2.created?.time, o1.created?.time)
                },
            ).toMutableList()
    }
}
