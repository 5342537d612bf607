/*
 * Retrofit service that submits a survey list by PUT and receives an EmptyResult wrapped in a
 * Response.
 */
package api

import app.meeting.request.SurveyListMrRequest
import io.reactivex.Observable
import result.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface SurveyApi {
    @PUT("pr/me/put_survey")
    fun putSurvey(@Body request: SurveyListMrRequest): Observable<Response<EmptyResult>>
}
