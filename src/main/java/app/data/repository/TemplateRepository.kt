/*
 * Implements AccountSource over EditMeetingFrameApi. Login fetches a ReservationRequest by id and
 * password, and the two account methods send a ReservationRequest to postEditMeetingFrame and
 * putTimeMeetingFrame.
 */
package app.data.repository

import app.calendar.api.EditMeetingFrameApi
import app.meeting4.AccessRule
import app.meeting4.ReservationRequest
import calendar.AccountSource
import io.reactivex.Observable
import javax.inject.Inject
import result.EmptyResult

class TemplateRepository : AccountSource {

    @Inject
    lateinit var api: EditMeetingFrameApi

    override fun login(id: String?, pass: String?): Observable<ReservationRequest> {
        // A null id or pass is sent as an empty string rather than null.
        return api.getEditMeetingFrame(id.orEmpty(), pass.orEmpty())
            .map { response -> response.body() }
    }

    override fun getAccountDetail(entity: ReservationRequest?): Observable<EmptyResult> {
        // Only success matters here; the reply is replaced by EmptyResult.
        return api.postEditMeetingFrame(entity).map { EmptyResult() }
    }

    override fun getAccountSettings(entity: ReservationRequest?): Observable<AccessRule> {
        return api.putTimeMeetingFrame(entity).map { response -> response.body() }
    }
}
