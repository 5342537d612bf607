package app.meeting.api2

import app.meeting.model2.MeetingRequest
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import tb.EmptyResult
import io.reactivex.Observable as Observable2

/**
 * Every call returns Observable2<EmptyResult>, so callers get no data back from these operations.
 */
interface MeetingRepository {

    fun postMeeting(postMeetingRes: PostMeetingRes): Observable2<EmptyResult>
    fun postMeetingFromRequest(meetingRequest: MeetingRequest): Observable2<EmptyResult>
    fun cancelMeeting(postMeetingRes: PostMeetingRes): Observable2<EmptyResult>
    fun updateMeeting(postMeetingRes: PostMeetingRes): Observable2<EmptyResult>

}
