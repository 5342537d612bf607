/*
 * Declares a parameterless Retrofit GET that lists offices as OfficeRecord entries.
 */
package api2

import app.search2.OfficeRecord
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface HospitalApi {
    @GET("pr/common/hospital")
    fun getOffices(): Observable<Response<List<OfficeRecord>>>
}
