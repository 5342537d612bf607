package app.data.source2

import app.meeting.dto.SettingDayRequest
import result.EmptyResult
import w7.q_2

/**
 * Sends a single settings entry.
 */
interface FilterApi {
    fun sendFilter(request: SettingDayRequest.SettingDay): q_2<EmptyResult>

}
