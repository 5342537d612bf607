/*
 * Identifies a group, and optionally an article and comment, by id and name.
 */
package app.community

class GroupReference {

    var articleId: String? = null

    var commentId: String? = null

    var groupId: String? = null

    var groupName: String? = null

}
