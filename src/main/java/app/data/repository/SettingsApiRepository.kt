/*
 * Saves and fetches a CalendarSettingsList through MySettingsApi. Saves ignore the response and
 * emit a new EmptyResult, and fetches emit the body.
 */
package app.data.repository

import app.calendar.api.MySettingsApi
import app.core.service.CalendarSettingsService
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSettingsList
import tb.EmptyResult
import io.reactivex.Observable

class SettingsApiRepository : CalendarSettingsService {

    /**
     * Must be assigned before first use, and each call uses whatever api holds at that moment.
     */
    lateinit var api: MySettingsApi

    override fun saveCalendarSettings(settings: CalendarSettingsList): Observable<EmptyResult> {
        return api.updateMySettings(settings).map { EmptyResult() }
    }

    override fun fetchCalendarSettings(): Observable<CalendarSettingsList> {
        return api.getMySettings().map { it.body() }
    }
}
