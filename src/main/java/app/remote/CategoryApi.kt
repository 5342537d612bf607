package app.remote

import app.search2.SpecialtyType
import jp.syvemex.app.domain.model.reception.JobType
import io.reactivex.Observable

/**
 * The specialty types and the job types of the profile pickers (SpecialTypeRepositoryImpl;
 * SearchConditionInteractor calls it). Written from its implementation.
 */
interface CategoryApi {
    fun fetchCategories(): Observable<List<SpecialtyType>?>
    fun fetchSchedules(): Observable<List<JobType>>
}
