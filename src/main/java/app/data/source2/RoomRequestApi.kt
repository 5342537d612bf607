package app.data.source2

import app.meeting.request.MrActivityRequest
import result.EmptyResult
import io.reactivex.Observable as q_2

/**
 * Sends a single activity request.
 */
interface RoomRequestApi {
    fun sendRequest(request: MrActivityRequest): q_2<EmptyResult>

}
