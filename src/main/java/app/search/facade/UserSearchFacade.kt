/*
 * Passes a DrugDocumentRequest straight to ShiftDetailApi.fetchShiftDetail and returns that
 * Observable of DrugSearchResult. repos needs field injection before searchUsers is called.
 */
package app.search.facade

import app.shift.api.ShiftDetailApi
import app.drug.entity.DrugSearchResult
import app.content.change.DrugDocumentRequest
import javax.inject.Inject
import io.reactivex.Observable

class UserSearchFacade {

    @Inject
    lateinit var repos: ShiftDetailApi

    fun searchUsers(groupSearchConditionValue: DrugDocumentRequest): Observable<DrugSearchResult> {
        return repos.fetchShiftDetail(groupSearchConditionValue)
    }
}
