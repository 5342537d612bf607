/*
 * Loads the user's calendar settings from CalendarSettingsService and converts each entity into a
 * CalendarSetting domain model.
 */
package app.calendar3

import app.core.service.CalendarSettingsService
import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSettingsList
import jp.syvemex.app.domain.model.CalendarSetting
import io.reactivex.Observable

class CalendarSettingListLoader {
    @Inject
    lateinit var repos: CalendarSettingsService

    fun loadCalendarSettings(): Observable<List<CalendarSetting>> {
        return repos.fetchCalendarSettings()
            .map(object : Function1<CalendarSettingsList, List<CalendarSetting>> {
                override fun invoke(data: CalendarSettingsList): List<CalendarSetting> {
                    // convertToList returns null when listSettings is null, and orEmpty turns that
                    // into an empty list, so subscribers never receive null.
                    return data.convertToList().orEmpty()
                }
            })
    }
}

/**
 * Returns null, not an empty list, when listSettings is null; an empty source list gives an empty
 * result.
 */
internal fun CalendarSettingsList.convertToList(): List<CalendarSetting>? {
    var items: ArrayList<CalendarSetting>? = null
    listSettings?.let {
        // The list is presized to the source size, since exactly one item is added per entity.
        items = ArrayList(it.size)
        for (calendarSetting in it) {
            items?.add(CalendarSetting.CREATOR.convertFromEntity(calendarSetting))
        }
    }
    return items
}
