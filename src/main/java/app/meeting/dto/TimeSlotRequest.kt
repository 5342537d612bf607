/*
 * Plain holder for a time slot request: its request and frame ids plus start and end dates.
 */
package app.meeting.dto

import java.util.Date

class TimeSlotRequest {
    var requestId: String? = null
    var frameId: String? = null
    var start: Date? = null
    var end: Date? = null
}
