/*
 * Wraps a user API for meetings. One read converts the returned Meeting2 into a Meeting, and two
 * posts send a report request or a memo request and return the API's stream as is.
 */
package app.interactor

import io.reactivex.Observable
import app.data.source2.UserApi
import app.meeting.dto.DrSeenMrReportRequest
import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingMemoRequest
import jp.syvemex.app.domain.model.meeting.Meeting

class MeetingService {

    /**
     * Must be assigned before any call, since reading an unset lateinit property throws.
     */
    lateinit var repository: UserApi

    fun fetchMeeting(id: String): Observable<Meeting> {
        return repository
                .getUser(id)
                .map(::convertMeetingEntity)
    }

    private fun convertMeetingEntity(entity: Meeting2): Meeting {
        return Meeting.CREATOR.convertFromEntity(entity)
    }

    fun fetchMeetingByParam(param: DrSeenMrReportRequest): Observable<EmptyResult> {
        return repository.postUser(param)
    }

    fun fetchMeetingByEntity(entity: MeetingMemoRequest): Observable<EmptyResult> {
        return repository.postUserSettings(entity)
    }
}
