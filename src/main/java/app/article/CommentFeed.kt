/*
 * Converts a page of Article2 items into Comment models sorted oldest first, flagging load-more on
 * the first.
 */
package app.article

import jp.syvemex.app.domain.model.group.Comment
import java.util.Collections

class CommentFeed(
    private val hasPrevious: Boolean?,
    val hasScheduledComments: Boolean?,
    var comments: List<Article2>?,
) {

    fun processData(officeUserId: String): List<Comment> {
        comments?.apply {
            // Sorts in place by createdAt ascending, so index 0 is the oldest.
            Collections.sort(this) { entity, entity2 ->
                when {
                    entity.createdAt > entity2.createdAt -> 1
                    entity.createdAt < entity2.createdAt -> -1
                    else -> 0
                }
            }
        }
        val commentEntities: List<Comment> = comments?.map {
            Comment.convertFromApiEntity(it, officeUserId)
        } ?: emptyList()

        // Only the oldest comment gets the load-more flag, shown only when hasPrevious is true;
        // null counts as false.
        if (commentEntities.isNotEmpty()) {
            commentEntities[0].updateLoadMoreState(isShowLoadMore = hasPrevious == true, false)
        }

        return commentEntities
    }
}
