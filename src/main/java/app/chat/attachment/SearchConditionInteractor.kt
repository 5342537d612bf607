/*
 * Loads option lists from the injected CategoryApi and converts them into SelectModel lists for
 * search screens. Fields come from fetchCategories and search conditions from fetchSchedules.
 */
package app.chat.attachment

import app.remote.CategoryApi
import jp.syvemex.app.domain.model.reception.JobType as Drug2
import app.search2.SpecialtyType
import javax.inject.Inject
import jp.syvemex.app.domain.model.common.Field
import jp.syvemex.app.presentation.model.SearchCondition
import jp.syvemex.app.presentation.model.SelectModel
import io.reactivex.Observable

class SearchConditionInteractor {
    @Inject
    lateinit var repos: CategoryApi

    fun getFields(): Observable<List<SelectModel>> {
        return repos.fetchCategories().map {fields ->
            toFields(fields)
        }
    }

    fun getSearchConditions(): Observable<List<SelectModel>> {
        return repos.fetchSchedules().map {conditions ->
            toSearchConditions(conditions)
        }
    }

    /**
     * Each SpecialtyType is converted by Field.CREATOR::creatFromEntity in input order. An empty
     * list gives an empty list.
     */
    private fun toFields(listOfficeEntity: List<SpecialtyType>) = listOfficeEntity.map(Field.CREATOR::creatFromEntity)

    /**
     * Only id and jobName are copied, with jobName stored as name. A Drug2 with id 3 becomes a
     * SearchCondition with id 3.
     */
    private fun toSearchConditions(list: List<Drug2>) = list.map { entity ->
        SearchCondition().apply {
            id = entity.id
            name = entity.jobName
        }
    }
}
