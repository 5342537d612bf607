package api2

import app.search2.OfficeRecord
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import w7.q_2

interface HospitalSearchApi {
    /**
     * Same path as OfficeApi.getOffices, but this one filters by prefecture and restriction.
     */
    @GET("pr/common/hospital")
    fun getHospitalsByPrefecture(
        @Query("prefectureCode") prefectureCode: String?,
        @Query("restricted") restricted: Boolean
    ) : q_2<Response<List<OfficeRecord>>>
}
