package app.interactor

import app.data.source2.ActionApi
import app.meeting.model.MeetingDetail
import app.meeting.model.MeetingRecord

class ReportLaterService {

    lateinit var repos: ActionApi

    fun reportLater(reportLaterMeetingRequest: MeetingRecord): Observable2<EmptyResult> {
        // Whatever the action endpoint returns is dropped, and callers only see completion or
        // error.
        return repos.sendOtherAction(reportLaterMeetingRequest).map { EmptyResult() }
    }

    fun reportLaterByJob(reportLaterMeetingRequest: MeetingDetail): Observable2<EmptyResult> {
        return repos.sendAction(reportLaterMeetingRequest).map { EmptyResult() }
    }
}
