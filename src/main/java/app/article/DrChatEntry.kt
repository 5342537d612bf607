/*
 * Mutable holder for one entry built from a ChatRequestBody.DrInfo2, copying its start and end
 * times, user name, job type, office, topic, content and comment.
 */
package app.article

import jp.syvemex.app.domain.model.chat.request.ChatRequestBody

class DrChatEntry {
    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: ChatRequestBody.DrInfo2): DrChatEntry {
            // Each field is assigned one to one without checks, so any null in the source stays
            // null here, and the times stay strings that are never parsed.
            val entry = DrChatEntry()

            entry.startTime = entity.startTime
            entry.endTime = entity.endTime
            entry.drUserName = entity.drUserName
            entry.drJobTypeName = entity.drJobTypeName
            entry.drOfficeName = entity.drOfficeName
            entry.topicName = entity.topicName
            entry.content = entity.content
            entry.comment = entity.comment

            return entry
        }
    }

    var startTime: String? = null
    var endTime: String? = null
    var drUserName: String? = null
    var drJobTypeName: String? = null
    var drOfficeName: String? = null
    var topicName: String? = null
    var content: String? = null
    var comment: String? = null

}
