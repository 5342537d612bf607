/*
 * Declares an Observable contract yielding Meeting2 or WarningInfo. MeetingDetail here is an
 * import alias of MeetingInfoEntity, not a class of that name.
 */
package app.data.source2

import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingInfoEntity as MeetingDetail
import app.meeting.dto.TimeSlotRequest
import app.meeting.dto.WarningInfo
import result.EmptyResult
import io.reactivex.Observable

interface AccountApi {
    fun getAccountInfo(status: String?, isUploaded: Boolean?, message: String?, my: String?): Observable<Meeting2>

    fun sendUpdate(request: MeetingDetail): Observable<EmptyResult>

    fun sendForm(infoRequest: TimeSlotRequest): Observable<WarningInfo>

}
