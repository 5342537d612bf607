/*
 * Reads specialty types and job types from SpecialtyApi and emits each as a list taken from the
 * response body.
 */
package app.repository4

import api2.SpecialtyApi
import app.remote.CategoryApi
import jp.syvemex.app.domain.model.reception.JobType as Drug2
import app.search2.SpecialtyType
import app.search2.SpecialtyTypeList
import io.reactivex.Observable

class SpecialTypeRepositoryImpl : CategoryApi {
    lateinit var api: SpecialtyApi
    /**
     * Unwraps the specialType list from a SpecialtyTypeList body; a null body gives null, which
     * RxJava 2's map rejects.
     */
    override fun fetchCategories(): Observable<List<SpecialtyType>?> = api.getSpecialtyTypes2().map { (it.body() as SpecialtyTypeList?)?.specialType }

    override fun fetchSchedules(): Observable<List<Drug2>> = api.getJobTypes().map { it.body() as List<Drug2>? }
}
