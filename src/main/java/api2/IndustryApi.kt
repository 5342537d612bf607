package api2

import app.search2.IndustryType
import retrofit2.Response
import retrofit2.http.GET
import w7.q_2

interface IndustryApi {
    /**
     * Read-only call with no parameters.
     */
    @GET("dr/common/industry")
    fun getIndustries(): q_2<Response<List<IndustryType>>>
}
