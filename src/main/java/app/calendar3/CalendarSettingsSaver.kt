/*
 * Converts CalendarSetting models into a CalendarSettingsList entity and hands it to
 * CalendarSettingsService for saving.
 */
package app.calendar3

import app.core.service.CalendarSettingsService
import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSettingsList
import jp.syvemex.app.domain.model.CalendarSetting
import result.EmptyResult
import io.reactivex.Observable

class CalendarSettingsSaver {
    @Inject
    lateinit var repos: CalendarSettingsService

    fun saveCalendarSettings(settings: ArrayList<CalendarSetting>): Observable<EmptyResult> {
        val settingsList = CalendarSettingsList()
        // listSettings is set before the loop, so an empty input still sends an empty, non-null
        // list; items keep the input order.
        settingsList.listSettings = ArrayList()
        for (setting in settings) {
            settingsList.listSettings?.add(setting.convertToEntity())
        }
        return repos.saveCalendarSettings(settingsList)
    }
}
