/*
 * Like ScheduleDetail without updateUser: memo, place, authority and registerUser only.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import app.meeting4.CalendarEvent
import app.meeting4.UserData
import app.calendar.share.SharePermission

class ScheduleSummary : CalendarEvent() {

    var memo: String? = null

    var place: String? = null

    var authority: SharePermission? = null

    var registerUser: UserData? = null

}
