/*
 * Declares one call sending a SurveyListMrRequest and completing with EmptyResult.
 */
package app.data.source2

import app.meeting.request.SurveyListMrRequest
import result.EmptyResult
import io.reactivex.Observable

interface PayloadApi {
    fun sendPayload(request: SurveyListMrRequest): Observable<EmptyResult>

}
