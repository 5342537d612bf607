/*
 * Implements RoomRequestApi with one call. It sends the activity request through the injected
 * waiting api and maps each emission to EmptyResult, so callers see only success or an error.
 */
package app.meeting.repository2

import api.WebMeetingWaitingApi
import app.data.source2.RoomRequestApi
import app.meeting.request.MrActivityRequest
import app.result.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class MrActivityRepository : RoomRequestApi {

    @Inject
    lateinit var api: WebMeetingWaitingApi

    override fun sendRequest(mrActivityRequest: MrActivityRequest): Observable<EmptyResult> {
        return api.putWebMeetingWaitingActivity(mrActivityRequest).map {
            EmptyResult()
        }
    }

}
