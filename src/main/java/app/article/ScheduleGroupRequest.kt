/*
 * Request data for scheduling a group post: contents, recipients, attachments and nullable
 * postTime.
 */
package app.article

data class ScheduleGroupRequest(
    val groupId: String,
    val contents: String?,
    val contentsFormatted: String?,
    val toUser: List<OfficeUser>,
    val attachments: List<FileRequest>,
    val postTime: String?
)
