package app.data.source2

import app.meeting.request.MrActivityRequest
import result.EmptyResult
import w7.q_2

/**
 * Sends a single activity request.
 */
interface RoomRequestApi {
    fun sendRequest(request: MrActivityRequest): q_2<EmptyResult>

}
