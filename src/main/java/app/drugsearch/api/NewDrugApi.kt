/*
 * Retrofit declarations for new-drug data: the popup is a GET with no parameters, and the list
 * POSTs a PageQuery body.
 */
package app.drugsearch.api

import app.drug.entity.DrugPopupInfo
import app.drug.entity.NewDrugList
import app.content.change.PageQuery
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Observable

interface NewDrugApi {
    @GET("pr/drug_search/get_popup_new_drugs")
    fun fetchPopupNewDrugs(): Observable<Response<DrugPopupInfo>>

    @POST("pr/drug_search/get_list_new_drug")
    fun fetchNewDrugList(@Body query: PageQuery): Observable<Response<NewDrugList>>
}
