package app.data.source2

import app.meeting.dto.SettingDayRequest
import result.EmptyResult
import w7.q_2

/**
 * Reads settings or toggles them on and off.
 */
interface SettingsApi {
    fun getSettings(): q_2<SettingDayRequest>

    fun updateSettings(enabled: Boolean): q_2<EmptyResult>

}
