/*
 * Declares one call sending an MrActivityRequest and completing with EmptyResult.
 */
package app.data.source2

import app.meeting.request.MrActivityRequest
import result.EmptyResult
import io.reactivex.Observable

interface RoomRequestApi {
    fun sendRequest(request: MrActivityRequest): Observable<EmptyResult>

}
