/*
 * Enriches one article with its recipient data from the article API and writes the result to the
 * local store; it also reads the list of article ids tied to an article. fetchArticle requests
 * items for the single id, copies the first result's recipients, count and membership flag onto
 * the same Article object, then saves it. An article without an id is emitted as is, with no
 * request and no save.
 */
package app.group

import app.article.ArticleSeenStatusEntity
import app.article.ArticleToUsers
import app.comment.RealmArticle
import app.remote.api.ArticleApi
import app.remote.api.GroupArticleApi
import app.util.AppEnvironment
import io.reactivex.Observable
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article

class GroupArticleLoader {
    lateinit var groupArticleV2Repos: ArticleApi
    lateinit var articleRepos: GroupArticleApi

    /**
     * Fetch article members and combine with article
     *
     * @param article article to combine with its members
     * @param groupId group id used when saving, the article's own group id if null
     * @return processed article
     */
    fun fetchArticle(article: Article, groupId: String?): Observable<Article> {
        val articleId = article.id
        if (articleId != null) {
            return groupArticleV2Repos.getArticleItems(arrayListOf(articleId))
                .map { list -> mergeArticleUsers(article, list) }
                .subscribeOn(AppEnvironment.instance.getComputationScheduler())
                .doOnNext { article1 -> saveArticle(groupId, this, article1) }
        } else {
            return Observable.just(article)
        }
    }

    private fun mergeArticleUsers(article: Article, listArticleToUser: List<ArticleToUsers>): Article {
        // An empty result leaves the article unchanged. Otherwise toUsersDisplay is replaced, not
        // appended to, and a missing size or flag falls back to 0 or false.
        if (listArticleToUser.isNotEmpty()) {
            val temp = listArticleToUser[0]
            article.toUsersDisplay.clear()
            val usersEncs = temp.toUsers
            if (usersEncs != null) {
                for (user in usersEncs) {
                    article.toUsersDisplay.add(User(user))
                }
            }
            article.toUserCount = temp.toUserSize ?: 0
            article.isUserInListTo = temp.isUserInListTo ?: false
        }
        return article
    }

    private fun saveArticle(groupId: String?, loader: GroupArticleLoader, article: Article) {
        // The group comes from the argument first, then from the article's own groupId, then from
        // an empty string.
        val group = groupId ?: article.groupId ?: ""
        val articleRealm = RealmArticle.create(article, group)
        loader.articleRepos.saveArticleLocal(articleRealm)
    }

    /**
     * Fetch the article ids of the given article
     */
    fun fetchArticleIds(articleId: String) : Observable<List<String>> {
        return groupArticleV2Repos.getArticleInfo(articleId).map(::extractArticleIds)
    }

    private fun extractArticleIds(entity: ArticleSeenStatusEntity): List<String> {
        // A missing id list yields an empty list instead of null.
        return entity.articleIds.orEmpty()
    }
}
