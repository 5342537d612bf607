package app.meeting.repository2

import api.MeetingTimeApi
import app.data.source2.SettingsApi
import app.meeting.dto.SettingDayRequest
import app.meeting.dto.HolidayAcceptRequest
import result.EmptyResult
import w7.q_2

class SettingRemoteSource : SettingsApi {

    lateinit var api: MeetingTimeApi

    override fun getSettings(): q_2<SettingDayRequest> =
            api.getMeetingTime()
                    .map {
                        it.body()
                    }


    /**
     * Only the Sunday and holiday acceptance flag is sent; the returned body is discarded.
     */
    override fun updateSettings(value: Boolean): q_2<EmptyResult> =
            api.acceptHoliday(HolidayAcceptRequest(isPossibleMeetingSundayHoliday = value))
                    .map { EmptyResult() }
}
