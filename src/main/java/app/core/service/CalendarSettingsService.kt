package app.core.service

import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSettingsList
import app.result.EmptyResult
import w7.q_2

/**
 * Calendar settings are saved and fetched as one list type.
 */
interface CalendarSettingsService {
    fun saveCalendarSettings(data: CalendarSettingsList): q_2<EmptyResult>
    fun fetchCalendarSettings(): q_2<CalendarSettingsList>
}
