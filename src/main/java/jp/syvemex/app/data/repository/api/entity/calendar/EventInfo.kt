package jp.syvemex.app.data.repository.api.entity.calendar

import app.meeting4.AppConfig
import app.meeting4.CalendarEvent

/**
 * Calendar event with category, group and place carried as plain strings.
 */
class EventInfo : CalendarEvent() {

    var briefing: AppConfig? = null

    var category: String? = null
    var group: String? = null
    var place: String? = null

}
