/*
 * Gathers the fields of a reservation request: offices and users, start and end dates, block time,
 * booking type, repeat rule and description, holiday exclusion and place.
 */
package app.meeting4

import app.calendar.share.BookingType
import java.util.Date

class ReservationRequest {
    var officeId: String? = null
    var officeUserId: String? = null
    var requestOnlyFrame: Boolean? = null
    var registeredOfficeId: String? = null
    var registeredUserId: String? = null
    var start: Date? = null
    var end: Date? = null
    var blockTime: Int? = null
    /**
     * This is the only non-nullable property, and it defaults to SPOT.
     */
    var frameType: BookingType = BookingType.SPOT
    var repeatRule: String? = null
    var repeatDescription: String? = null
    var excludeHoliday: Boolean? = null
    var place: String? = null
}
