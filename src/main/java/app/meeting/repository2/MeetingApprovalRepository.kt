/*
 * Adapts DrRequestApi to AccountApi. Each method forwards its arguments unchanged to one endpoint
 * and maps the reply either to the response body or to an empty result.
 */
package app.meeting.repository2

import app.data.source2.AccountApi
import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingInfoEntity as MeetingDetail
import app.meeting.dto.TimeSlotRequest
import app.meeting.dto.WarningInfo
import api.DrRequestApi
import io.reactivex.Observable
import result.EmptyResult

class MeetingApprovalRepository : AccountApi {
    /**
     * Must be assigned before any method is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: DrRequestApi

    override fun getAccountInfo(drRequestId: String?, isApproval: Boolean?, uuid: String?, type: String?)
            : Observable<Meeting2> {
        return api.getDrRequest(drRequestId, isApproval, uuid, type).map { res -> res.body() }
    }

    override fun sendUpdate(postMeetingApprovalRequest: MeetingDetail): Observable<EmptyResult> {
        // The reply is discarded, so callers only see whether the call emitted or failed.
        return api.approveDrRequest(postMeetingApprovalRequest).map {
            EmptyResult()
        }
    }

    override fun sendForm(postCheckMeetingTimeRequestEntity: TimeSlotRequest): Observable<WarningInfo> {
        return api.checkDrRequestTime(postCheckMeetingTimeRequestEntity).map { res -> res.body() }
    }
}
