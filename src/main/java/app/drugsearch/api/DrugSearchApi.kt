/*
 * Retrofit declarations for the drug search endpoints. Lookups POST a DrugDocumentRequest and get
 * a DrugDetailResult. Analytics POSTs its own body. Suggestions use GET with a query parameter.
 * Each call emits the raw Response, so status checks are left to callers.
 */
package app.drugsearch.api

import app.drug.entity.DrugDetailResult
import app.drug.search2.AnalyticsBody
import app.model.entity.AttachmentDrugItem
import app.content.change.DrugDocumentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface DrugSearchApi {
    @POST("pr/drug_search/paging_drug_search")
    fun pagingDrugSearch(@Body req: DrugDocumentRequest): Observable<Response<DrugDetailResult>>

    @POST("pr/drug_search/get_drugs_non_original")
    fun fetchNonOriginalDrugs(@Body req: DrugDocumentRequest): Observable<Response<DrugDetailResult>>

    /**
     * The Void type means the response body is never read; only the status in the Response
     * matters.
     */
    @POST("pr/drug_search/analytic")
    fun sendAnalytics(@Body req: AnalyticsBody): Observable<Response<Void>>

    /**
     * Retrofit appends word as the URL-encoded query parameter "word".
     */
    @GET("pr/drug_search/suggest_text")
    fun suggestText(@Query("word") word: String): Observable<Response<List<AttachmentDrugItem>>>

    @POST("pr/drug_search/detail_drug")
    fun fetchDrugDetail(@Body req: DrugDocumentRequest): Observable<Response<DrugDetailResult>>
}
