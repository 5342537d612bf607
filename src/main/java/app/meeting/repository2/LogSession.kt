/*
 * Sends two kinds of meeting report through the report api and maps each successful response to an
 * EmptyResult, dropping its body; api must be assigned before either call.
 */
package app.meeting.repository2

import api.MrReportApi
import app.meeting.model.MeetingDetail
import app.meeting.model.MeetingRecord
import result.EmptyResult
import app.data.source2.ActionApi
import io.reactivex.Observable

class LogSession : ActionApi {

    lateinit var api: MrReportApi

    override fun sendAction(reportLaterMeetingRequest: MeetingDetail): Observable<EmptyResult> {
        return api.putMrReport(reportLaterMeetingRequest).map { EmptyResult() }
    }

    override fun sendOtherAction(reportLaterMeetingRequest: MeetingRecord): Observable<EmptyResult> {
        return api.putNewMeeting(reportLaterMeetingRequest).map { EmptyResult() }
    }
}
