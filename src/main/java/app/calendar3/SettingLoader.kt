/*
 * Loads share settings from WidgetService.fetchWidgetInfo and converts the ShareInfo entity,
 * imported here as ImportFlag, into a CalendarShareSetting. DeletedViewedSettingSaver writes
 * through the same WidgetService.
 */
package app.calendar3

import app.calendar.share.CalendarShareSetting
import app.core.service.WidgetService
import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.calendar.ShareInfo as ImportFlag
import io.reactivex.Observable

class SettingLoader {
    @Inject
    lateinit var repos: WidgetService

    fun loadSetting(): Observable<CalendarShareSetting> {
        return repos.fetchWidgetInfo()
            .map(object : Function1<ImportFlag, CalendarShareSetting> {
                override fun invoke(data: ImportFlag): CalendarShareSetting {
                    return CalendarShareSetting.convertFromEntity(data)
                }
            })
    }
}
