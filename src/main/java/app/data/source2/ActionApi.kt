/*
 * Declares two sends completing with EmptyResult; MeetingPlan is an import alias for
 * app.meeting.model.MeetingDetail.
 */
package app.data.source2

import app.meeting.model.MeetingDetail as MeetingPlan
import app.meeting.model.MeetingRecord
import result.EmptyResult
import io.reactivex.Observable

interface ActionApi {
    fun sendOtherAction(post: MeetingRecord): Observable<EmptyResult>

    fun sendAction(post: MeetingPlan): Observable<EmptyResult>
}
