/*
 * Declares a round trip for a CalendarSettingsList: the fetch takes no arguments, and the save
 * emits EmptyResult.
 */
package app.core.service

import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSettingsList
import app.result.EmptyResult
import io.reactivex.Observable

interface CalendarSettingsService {
    fun saveCalendarSettings(data: CalendarSettingsList): Observable<EmptyResult>
    fun fetchCalendarSettings(): Observable<CalendarSettingsList>
}
