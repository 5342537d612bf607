/*
 * Sends one day's meeting-time setting through putMeetingTimeDay and reports only completion or
 * failure, as an empty result.
 */
package app.meeting.repository2

import api.MeetingTimeDayApi
import app.data.source2.FilterApi
import app.meeting.dto.SettingDayRequest
import result.EmptyResult
import io.reactivex.Observable

class SettingDayRepository : FilterApi {
    lateinit var api: MeetingTimeDayApi

    override fun sendFilter(settingDay: SettingDayRequest.SettingDay): Observable<EmptyResult> {
        return api.putMeetingTimeDay(settingDay).map { EmptyResult() }
    }
}
