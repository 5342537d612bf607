package app.article

import q3.c_2

/**
 * The property articleIds is mapped to the "seenArticleIds" key.
 */
class ArticleIdsEntity(
    @c_2("seenArticleIds")
    var articleIds: List<String>?,
    @c_2("scheduledCommentArticleIds")
    var scheduledCommentArticleIds: List<String>?
)
