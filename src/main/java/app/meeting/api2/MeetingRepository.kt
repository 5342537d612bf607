package app.meeting.api2

import app.meeting.model2.MeetingRequest
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import tb.EmptyResult
import io.reactivex.Observable

/**
 * Every call returns Observable<EmptyResult>, so callers get no data back from these operations.
 */
interface MeetingRepository {

    fun postMeeting(postMeetingRes: PostMeetingRes): Observable<EmptyResult>
    fun postMeetingFromRequest(meetingRequest: MeetingRequest): Observable<EmptyResult>
    fun cancelMeeting(postMeetingRes: PostMeetingRes): Observable<EmptyResult>
    fun updateMeeting(postMeetingRes: PostMeetingRes): Observable<EmptyResult>

}
