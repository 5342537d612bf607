/*
 * Saves a CalendarShareSetting together with a list of strings through WidgetService.saveWidget.
 */
package app.calendar3

import app.calendar.share.CalendarShareSetting
import app.core.service.WidgetService
import javax.inject.Inject
import result.EmptyResult
import io.reactivex.Observable

class DeletedViewedSettingSaver {
    @Inject
    lateinit var repos: WidgetService

    fun saveSetting(
        setting: CalendarShareSetting,
        listDeletedViewed: ArrayList<String>
    ): Observable<EmptyResult> {
        // convertToEntity merges the setting and the list into one entity before the call.
        return repos.saveWidget(setting.convertToEntity(listDeletedViewed))
    }
}
