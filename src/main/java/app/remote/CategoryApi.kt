package app.remote

import app.search2.SpecialtyType
import jp.syvemex.app.domain.model.reception.JobType
import w7.q_2

/**
 * The specialty types and the job types of the profile pickers (SpecialTypeRepositoryImpl;
 * SearchConditionInteractor calls it). Written from its implementation.
 */
interface CategoryApi {
    fun fetchCategories(): q_2<List<SpecialtyType>?>
    fun fetchSchedules(): q_2<List<JobType>>
}
