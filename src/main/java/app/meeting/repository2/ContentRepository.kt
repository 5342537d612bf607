/*
 * Implements UserApi over FinishedMeetingApi. It offers one read of a finished meeting's detail
 * and two writes. Each returns the api's Observable, mapped so that callers get either the
 * response body or an EmptyResult.
 */
package app.meeting.repository2

import api.FinishedMeetingApi
import app.data.source2.UserApi
import app.meeting.dto.DrSeenMrReportRequest
import app.meeting.dto.Meeting2
import app.meeting.dto.MeetingMemoRequest
import app.result.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class ContentRepository : UserApi {
    /**
     * Set by injection, so any call made before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: FinishedMeetingApi

    override fun getUser(id: String): Observable<Meeting2> {
        return api.getFinishedMeetingDetail(id).map { it.body() }
    }

    override fun postUser(param: DrSeenMrReportRequest): Observable<EmptyResult> {
        return api.markDrReportSeen(request = param).map {
            EmptyResult()
        }
    }

    override fun postUserSettings(entity: MeetingMemoRequest): Observable<EmptyResult> {
        return api.editMeetingMemo(entity).map {
            EmptyResult()
        }
    }
}
