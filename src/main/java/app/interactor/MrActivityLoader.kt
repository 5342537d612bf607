/*
 * Forwards an MrActivityRequest unchanged to the injected RoomRequestApi and returns the
 * observable it produces, adding no conversion or error handling.
 */
package app.interactor

import javax.inject.Inject
import app.data.source2.RoomRequestApi
import app.meeting.request.MrActivityRequest
import result.EmptyResult
import io.reactivex.Observable

class MrActivityLoader @Inject constructor() {

    @Inject
    lateinit var repos: RoomRequestApi

    fun requestActivity(mrActivityRequest: MrActivityRequest): Observable<EmptyResult>  =
            repos.sendRequest(mrActivityRequest)
}
