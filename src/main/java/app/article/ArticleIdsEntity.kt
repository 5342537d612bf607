/*
 * Gson holder for two nullable article id lists, read from seenArticleIds and
 * scheduledCommentArticleIds.
 */
package app.article

import com.google.gson.annotations.SerializedName

class ArticleIdsEntity(
    @SerializedName("seenArticleIds")
    var articleIds: List<String>?,
    @SerializedName("scheduledCommentArticleIds")
    var scheduledCommentArticleIds: List<String>?
)
