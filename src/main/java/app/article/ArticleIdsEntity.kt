package app.article

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property articleIds is mapped to the "seenArticleIds" key.
 */
class ArticleIdsEntity(
    @c_2("seenArticleIds")
    var articleIds: List<String>?,
    @c_2("scheduledCommentArticleIds")
    var scheduledCommentArticleIds: List<String>?
)
