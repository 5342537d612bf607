/*
 * CalendarEvent with memo, place, share permission, and the register and update users.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import app.meeting4.CalendarEvent
import app.meeting4.UserData
import app.calendar.share.SharePermission

class ScheduleDetail : CalendarEvent() {

    var memo: String? = null

    var place: String? = null

    var authority: SharePermission? = null

    var registerUser: UserData? = null

    var updateUser: UserData? = null

}
