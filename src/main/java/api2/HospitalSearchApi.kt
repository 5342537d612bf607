/*
 * Declares a Retrofit GET on the same hospital path as HospitalApi, filtered by prefecture and a
 * restricted flag. Retrofit leaves a null prefectureCode out of the query string.
 */
package api2

import app.search2.OfficeRecord
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface HospitalSearchApi {
    @GET("pr/common/hospital")
    fun getHospitalsByPrefecture(
        @Query("prefectureCode") prefectureCode: String?,
        @Query("restricted") restricted: Boolean
    ) : Observable<Response<List<OfficeRecord>>>
}
