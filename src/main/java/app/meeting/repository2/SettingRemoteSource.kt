/*
 * Reads and writes meeting time settings over MeetingTimeApi. getSettings emits the body as
 * SettingDayRequest. updateSettings sends the Boolean as isPossibleMeetingSundayHoliday and
 * reports only completion.
 */
package app.meeting.repository2

import api.MeetingTimeApi
import app.data.source2.SettingsApi
import app.meeting.dto.SettingDayRequest
import app.meeting.dto.HolidayAcceptRequest
import result.EmptyResult
import io.reactivex.Observable

class SettingRemoteSource : SettingsApi {

    lateinit var api: MeetingTimeApi

    override fun getSettings(): Observable<SettingDayRequest> =
            api.getMeetingTime()
                    .map {
                        it.body()
                    }


    override fun updateSettings(value: Boolean): Observable<EmptyResult> =
            api.acceptHoliday(HolidayAcceptRequest(isPossibleMeetingSundayHoliday = value))
                    .map { EmptyResult() }
}
