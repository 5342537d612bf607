/*
 * Declares two parameterless Retrofit GETs: one returns the specialty type list and the other
 * returns job types.
 */
package api2

import jp.syvemex.app.domain.model.reception.JobType
import app.search2.SpecialtyTypeList
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface SpecialtyApi {
    @GET("pr/common/list_specialty_types")
    fun getSpecialtyTypes2(): Observable<Response<SpecialtyTypeList>>

    @GET("dr/common/job_types")
    fun getJobTypes(): Observable<Response<List<JobType>>>
}
