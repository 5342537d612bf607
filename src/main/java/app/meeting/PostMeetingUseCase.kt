/*
 * Passes a PostMeetingRes straight to the injected repository's postMeeting and returns its
 * Observable; repo must be injected before the first call.
 */
package app.meeting

import javax.inject.Inject
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import io.reactivex.Observable
import app.meeting.api2.MeetingRepository
import result.EmptyResult

class PostMeetingUseCase{
    @Inject
    lateinit var repo: MeetingRepository

    fun postMeeting(postMeeting: PostMeetingRes): Observable<EmptyResult> {
        return repo.postMeeting(postMeeting)
    }

}
