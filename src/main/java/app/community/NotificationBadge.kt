/*
 * Same shape as CommentBadge: a nullable new flag and unseen count.
 */
package app.community

class NotificationBadge{
    var new: Boolean? = null
    var unseenCount: Int? = null

}
