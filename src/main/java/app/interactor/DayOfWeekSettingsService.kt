/*
 * Sends a day-of-week setting, converted to entity form, through the filter API and returns that
 * stream.
 */
package app.interactor

import io.reactivex.Observable
import app.data.source2.FilterApi
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings

class DayOfWeekSettingsService {

    lateinit var repos: FilterApi

    fun saveDayOfWeek(setting: MeetingTimeSettings.DayOfWeekSettings): Observable<EmptyResult> {
        return repos.sendFilter(setting.toEntity())
    }
}
