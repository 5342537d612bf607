/*
 * Retrofit declaration that POSTs a DrugDocumentRequest body and emits the raw Response holding a
 * NameEntry list.
 */
package app.drugsearch.api

import app.model.entity.NameEntry
import app.content.change.DrugDocumentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable

interface CompanyNamesApi {
    @POST("pr/drug_search/get_companies_names")
    fun fetchCompanyNames(@Body req: DrugDocumentRequest): Observable<Response<List<NameEntry>>>
}
