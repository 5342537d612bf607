/*
 * Loads the terms of use content, then records approval with a PUT whose Void? body leaves only
 * the status to check.
 */
package api3

import app.meeting.request.ApproveTermOfUseRequest
import app.meeting4.TemplateContent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import io.reactivex.Observable

interface TermsOfUseApi {
    @GET("pr/launch/term_of_use")
    fun getTermsOfUse(): Observable<Response<TemplateContent>>

    @PUT("pr/launch/term_of_use/approve")
    fun approveTermsOfUse(@Body body: ApproveTermOfUseRequest): Observable<Response<Void?>>
}
