/*
 * Thin use case that forwards meeting posts to the injected MeetingRepository and returns its
 * Observable unchanged; a PostMeetingRes goes to postMeeting and a MeetingRequest to
 * postMeetingFromRequest; repo must be injected first.
 */
package app.meeting

import app.meeting.model2.MeetingRequest
import javax.inject.Inject
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import io.reactivex.Observable
import app.meeting.api2.MeetingRepository
import result.EmptyResult

class PostMeetingFrameUseCase{
    @Inject
    lateinit var repo: MeetingRepository

    fun postMeeting(postMeeting: PostMeetingRes): Observable<EmptyResult> {
        return repo.postMeeting(postMeeting)
    }
    fun postMeetingFrame(postMeetingFrame: MeetingRequest): Observable<EmptyResult> {
        return repo.postMeetingFromRequest(postMeetingFrame)
    }

}
