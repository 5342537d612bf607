/*
 * Immutable request with an id, text, optional formatted contents, recipient user ids and FileRef
 * attachments.
 */
package app.article

data class PutArticleRequest(val id: String, val text: String, val contentsFormatted: String?,
                             val toUserIds: List<String>, val attachments: List<FileRef>)
