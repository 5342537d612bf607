/*
 * Holds a group post draft's raw text, formatted text and nullable toUsers list.
 */
package app.article

class GroupPostDraft(
    val content: String?,
    val contentsFormatted: String?,
    val toUsers: ArrayList<String>?
) {
}
