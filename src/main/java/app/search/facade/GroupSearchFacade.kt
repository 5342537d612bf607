/*
 * Forwards a DrugDocumentRequest to OffWorkListApi.fetchOffWorkList and returns its Observable
 * unchanged. repos is field-injected and must be set before searchGroups runs.
 */
package app.search.facade

import app.shift.api.OffWorkListApi
import app.model.entity.NameEntry
import app.content.change.DrugDocumentRequest
import javax.inject.Inject
import io.reactivex.Observable

class GroupSearchFacade {

    @Inject
    lateinit var repos: OffWorkListApi

    fun searchGroups(groupSearchConditionValue: DrugDocumentRequest): Observable<List<NameEntry>> {
        return repos.fetchOffWorkList(groupSearchConditionValue)
    }
}
