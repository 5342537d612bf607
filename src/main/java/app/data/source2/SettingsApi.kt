/*
 * Declares reading a SettingDayRequest and an update taking a single Boolean, both as Observables.
 */
package app.data.source2

import app.meeting.dto.SettingDayRequest
import result.EmptyResult
import io.reactivex.Observable

interface SettingsApi {
    fun getSettings(): Observable<SettingDayRequest>

    fun updateSettings(enabled: Boolean): Observable<EmptyResult>

}
