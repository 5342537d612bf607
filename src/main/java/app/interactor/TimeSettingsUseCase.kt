/*
 * Fetches meeting time settings from the settings API and maps each emitted SettingDayRequest
 * entity to the domain MeetingTimeSettings.
 */
package app.interactor

import app.data.source2.SettingsApi
import app.meeting.dto.SettingDayRequest
import io.reactivex.Observable
import javax.inject.Inject
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings

class TimeSettingsUseCase {

    @Inject
    lateinit var repos: SettingsApi

    fun fetchTimeSettings(): Observable<MeetingTimeSettings> =
        repos.getSettings()
            .map { convertFromEntity(it) }

    private fun convertFromEntity(it: SettingDayRequest) =
        MeetingTimeSettings.convertFromEntity(it)
}
