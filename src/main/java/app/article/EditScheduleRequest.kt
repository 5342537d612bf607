/*
 * Carries contents, recipients and attachments. toUser and attachments have no defaults, and the
 * other fields start empty.
 */
package app.article

data class EditScheduleRequest(
    var id: String = "",
    var contents: String = "",
    var contentsFormatted: String = "",
    var toUser: List<ToUser>,
    var attachments: List<Attachment2>,
    var postTime: String = ""
)
