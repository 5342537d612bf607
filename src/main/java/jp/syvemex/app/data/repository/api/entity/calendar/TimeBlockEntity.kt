/*
 * CalendarEvent for a time block: its text, place, register and update users, and a list of
 * MeetingForm requests.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import app.meeting4.CalendarEvent
import app.meeting4.MeetingForm
import app.meeting4.UserData

class TimeBlockEntity : CalendarEvent() {

    var timeBlockText: String? = null

    var place: String? = null

    var registerUser: UserData? = null

    var updateUser: UserData? = null

    var requests: List<MeetingForm>? = null

}
