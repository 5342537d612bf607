/*
 * Posts a survey list request through the payload API and hands back its empty-result stream
 * unchanged.
 */
package app.interactor

import app.data.source2.PayloadApi
import app.meeting.request.SurveyListMrRequest
import io.reactivex.Observable
import javax.inject.Inject
import result.EmptyResult

class SurveyListUseCase {

    @Inject lateinit var repos: PayloadApi

    fun fetchSurveyList(surveyListMrRequest: SurveyListMrRequest): Observable<EmptyResult> =
            repos.sendPayload(surveyListMrRequest)
}
