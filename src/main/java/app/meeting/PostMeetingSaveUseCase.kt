package app.meeting

import javax.inject.Inject
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import io.reactivex.Observable
import app.meeting.api2.MeetingRepository
import result.EmptyResult

class PostMeetingSaveUseCase{
    @Inject
    lateinit var repo: MeetingRepository

    /**
     * Named postMeeting but sends the past request (the repository's cancelMeeting); repo must be
     * injected first.
     */
    fun postMeeting(postMeeting: PostMeetingRes): Observable<EmptyResult> {
        return repo.cancelMeeting(postMeeting)
    }

}
