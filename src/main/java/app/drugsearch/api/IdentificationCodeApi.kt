/*
 * Retrofit declaration that POSTs a DrugDocumentRequest to the identification-code endpoint,
 * emitting the raw DrugSearchResult Response.
 */
package app.drugsearch.api

import app.drug.entity.DrugSearchResult
import app.content.change.DrugDocumentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable

interface IdentificationCodeApi {
    @POST("pr/drug_search/identification_code")
    fun fetchIdentificationCode(@Body req: DrugDocumentRequest): Observable<Response<DrugSearchResult>>
}
