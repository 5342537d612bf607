/*
 * Declares a parameterless Retrofit GET that returns the list of IndustryType entries.
 */
package api2

import app.search2.IndustryType
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface IndustryApi {
    @GET("dr/common/industry")
    fun getIndustries(): Observable<Response<List<IndustryType>>>
}
