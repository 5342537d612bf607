/*
 * Implements PayloadApi by sending the survey list request through the injected SurveyApi. Each
 * response is replaced by a new EmptyResult, so subscribers see only the emission or an error.
 */
package app.meeting.repository2

import app.meeting.request.SurveyListMrRequest
import api.SurveyApi
import app.data.source2.PayloadApi
import app.result.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class SurveyListRepository: PayloadApi {
    @Inject
    lateinit var api: SurveyApi

    override fun sendPayload(surveyListMrRequest: SurveyListMrRequest): Observable<EmptyResult> {
        return api.putSurvey(surveyListMrRequest).map {
            EmptyResult()
        }
    }
}
