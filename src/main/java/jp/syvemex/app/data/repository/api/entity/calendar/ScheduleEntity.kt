/*
 * Holds the same fields as ScheduleDetail, memo, place, authority and register and update users,
 * on its own CalendarEvent subtype.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import app.meeting4.CalendarEvent
import app.meeting4.UserData
import app.calendar.share.SharePermission

class ScheduleEntity : CalendarEvent() {

    var memo: String? = null

    var place: String? = null

    var authority: SharePermission? = null

    var registerUser: UserData? = null

    var updateUser: UserData? = null

}
