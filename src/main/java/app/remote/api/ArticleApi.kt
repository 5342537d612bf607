package app.remote.api

import app.article.ArticleIdsEntity
import app.article.ArticleMembersSeenEntity
import app.article.ArticleSeenStatusEntity
import app.article.ArticleToUserDetailEntity
import app.article.ArticleToUsers
import io.reactivex.Observable as Observable2
import app.result.EmptyResult
import app.util.Pair2
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents

/**
 * 記事API
 */
interface ArticleApi {
    fun getArticle(id: String): Observable2<ArticleToUserDetailEntity>
    fun deleteArticleMember(id: String): Observable2<EmptyResult>
    fun getArticleUserList(postId: String): Observable2<ArticleMembersSeenEntity>
    /**
     * Returns the ids entity paired with the contents list, so callers get back the contents they
     * sent alongside the result.
     */
    fun putArticle(
        articleId: String,
        ids: ArrayList<String>,
        otherIds: ArrayList<String>,
        contents: ArrayList<Contents>
    ): Observable2<Pair2<ArticleIdsEntity, ArrayList<Contents>>>
    fun getArticleUserCheck(articleId: String, userId: String?): Observable2<ArticleIdsEntity>
    /**
     * The input articles come back paired with the seen status, so no separate lookup is needed.
     */
    fun objectifyArticleUserCheck(
        articleId: ArrayList<String>,
        articles: List<Article>
    ): Observable2<Pair2<ArticleSeenStatusEntity, List<Article>>>
    /**
     * flag defaults to false, so callers that leave it out always send false.
     */
    fun putArticlesAsSeen(
        groupId: String,
        articleIds: ArrayList<String>,
        flag: Boolean = false
    ): Observable2<EmptyResult>
    fun getArticleFavorite(articleId: String): Observable2<ArticleSeenStatusEntity>
    fun getArticleUserId(item: ArrayList<String>): Observable2<List<ArticleToUsers>>
}
