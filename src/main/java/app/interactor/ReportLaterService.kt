/*
 * Sends a report-later request, either as a MeetingRecord through sendOtherAction or as a
 * MeetingDetail through sendAction, and replaces each response with a new EmptyResult.
 */
package app.interactor

import io.reactivex.Observable
import app.data.source2.ActionApi
import app.meeting.model.MeetingDetail
import app.meeting.model.MeetingRecord

class ReportLaterService {

    lateinit var repos: ActionApi

    fun reportLater(reportLaterMeetingRequest: MeetingRecord): Observable<EmptyResult> {
        return repos.sendOtherAction(reportLaterMeetingRequest).map { EmptyResult() }
    }

    fun reportLaterByJob(reportLaterMeetingRequest: MeetingDetail): Observable<EmptyResult> {
        return repos.sendAction(reportLaterMeetingRequest).map { EmptyResult() }
    }
}
