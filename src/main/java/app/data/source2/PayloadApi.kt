package app.data.source2

import app.meeting.request.SurveyListMrRequest
import result.EmptyResult
import w7.q_2

/**
 * Sends one survey payload.
 */
interface PayloadApi {
    fun sendPayload(request: SurveyListMrRequest): q_2<EmptyResult>

}
