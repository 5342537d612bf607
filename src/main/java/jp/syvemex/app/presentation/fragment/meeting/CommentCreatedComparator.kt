/*
 * Sorts Comment objects ascending by created through compareValues, so a comment with a null
 * created value comes first.
 */
package jp.syvemex.app.presentation.fragment.meeting

import jp.syvemex.app.domain.model.meeting.Comment

// Orders comments by creation time
class CommentCreatedComparator : Comparator<Comment> {
    override fun compare(o1: Comment, o2: Comment): Int {
        return compareValues(o1.created, o2.created)
    }
}
