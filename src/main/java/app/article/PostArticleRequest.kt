/*
 * Immutable payload for posting to a group, with required recipient and file lists.
 */
package app.article

data class PostArticleRequest(
    val groupId: String,
    val text: String?,
    val contentsFormatted: String?,
    val toUserIds: List<String>,
    val attachments: List<FileRef>
)
