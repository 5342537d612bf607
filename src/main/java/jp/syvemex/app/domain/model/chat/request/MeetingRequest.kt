/*
 * Holds a meeting request, filled field by field from the article module's MeetingRequest by
 * convertFromResponseEntity.
 */
package jp.syvemex.app.domain.model.chat.request

import app.article.MeetingRequest as DoctorMeetingRequest

class MeetingRequest {

    var comment: String? = null

    var drJobTypeName: String? = null

    var drOfficeName: String? = null

    var drUserName: String? = null

    var endTime: String? = null

    var startTime: String? = null

    /**
     * The defaults of type and titlePresentation hold only for instances not built by the
     * converter, which overwrites both, possibly with null.
     */
    var type: String? = "MEETING"

    var titlePresentation: String? = ""

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: DoctorMeetingRequest): MeetingRequest {
            val result = MeetingRequest()
            result.startTime = entity.startTime
            result.endTime = entity.endTime
            result.drUserName = entity.drUserName
            result.drJobTypeName = entity.drJobTypeName
            result.drOfficeName = entity.drOfficeName
            result.comment = entity.comment
            result.type = entity.type
            result.titlePresentation = entity.titlePresentation

            return result
        }
    }
}
