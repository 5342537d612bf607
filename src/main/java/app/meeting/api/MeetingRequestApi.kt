/*
 * Retrofit interface that posts meeting requests; every call returns no response body, so callers
 * see only the HTTP status. The new, adjust and past calls share the PostMeetingRes body, while
 * applyMeetingFrame sends a MeetingRequest to a v2 path.
 */
package app.meeting.api

import app.meeting.model2.MeetingRequest
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable

/**
 * 面談予約API
 */
interface MeetingRequestApi {

    @POST("v2/pr/meeting/apply_meeting_frame")
    fun applyMeetingFrame(@Body request: MeetingRequest): Observable<Response<Void>>

    /**
     * 面談予約を申請する
     */
    @POST("pr/meeting/request/new")
    fun createMeetingRequest(@Body db: PostMeetingRes): Observable<Response<Void>>

    /**
     * 面談予約調整を申請する
     */
    @POST("pr/meeting/request/adjust")
    fun adjustMeetingRequest(@Body request: PostMeetingRes): Observable<Response<Void>>

    /**
     * 面談記録申請を申請する
     */
    @POST("pr/meeting/request/past")
    fun pastMeetingRequest(@Body request: PostMeetingRes): Observable<Response<Void>>
}
