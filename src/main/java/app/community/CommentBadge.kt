/*
 * Carries a nullable new flag and unseen count for a comment badge.
 */
package app.community

class CommentBadge{
    var new: Boolean? = null
    var unseenCount: Int? = null
}
