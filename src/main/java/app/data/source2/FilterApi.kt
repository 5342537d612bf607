/*
 * Declares one call sending a nested SettingDayRequest.SettingDay and completing with EmptyResult.
 */
package app.data.source2

import app.meeting.dto.SettingDayRequest
import result.EmptyResult
import io.reactivex.Observable

interface FilterApi {
    fun sendFilter(request: SettingDayRequest.SettingDay): Observable<EmptyResult>

}
