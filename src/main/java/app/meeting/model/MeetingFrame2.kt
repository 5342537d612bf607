/*
 * Carries a request id, frame id and start and end Dates for a time slot; convertToEntity turns
 * them into a TimeSlotRequest.
 */
package app.meeting.model

import app.meeting.dto.TimeSlotRequest
import java.util.Date

class MeetingFrame2(
    var requestId: String?,
    var frameId: String?,
    var start: Date?,
    var end: Date?) {

    companion object {
        /**
         * Builds a new TimeSlotRequest and copies all four fields as they stand, nulls included.
         */
        fun convertToEntity(model: MeetingFrame2): TimeSlotRequest {
            val entity = TimeSlotRequest()

            entity.requestId = model.requestId
            entity.frameId = model.frameId
            entity.start = model.start
            entity.end = model.end

            return entity
        }
    }
}
