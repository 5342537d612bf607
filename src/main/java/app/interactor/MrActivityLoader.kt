package app.interactor

import javax.inject.Inject
import app.data.source2.RoomRequestApi
import app.meeting.request.MrActivityRequest
import result.EmptyResult
import w7.q_2

class MrActivityLoader @Inject constructor() {

    @Inject
    lateinit var repos: RoomRequestApi

    /**
     * The request object is sent as-is, with no conversion.
     */
    fun requestActivity(mrActivityRequest: MrActivityRequest): q_2<EmptyResult>  =
            repos.sendRequest(mrActivityRequest)
}
