/*
 * Maps each search call one-to-one onto a ShiftRemoteApi method and passes the arguments through
 * unchanged, including a null condition. repos is field-injected, so calling any method before
 * injection throws UninitializedPropertyAccessException.
 */
package app.search.facade

import app.drug.search2.AnalyticsBody
import app.shift.api.ShiftRemoteApi
import app.content.change.DrugDocumentRequest
import javax.inject.Inject

class SearchFacade {

    @Inject
    lateinit var repos: ShiftRemoteApi

    fun searchByName(name: String) = repos.fetchMemos(name)

    fun fetchGroupMembers(condition: DrugDocumentRequest?) = repos.fetchShiftList(condition)

    fun searchByCondition(condition: DrugDocumentRequest?) = repos.fetchDayOffs(condition)

    fun fetchConditionGroups(condition: DrugDocumentRequest?) = repos.fetchOffWorkItems(condition)

    fun reportAnalytics(analytics: AnalyticsBody) = repos.submitShiftRequest(analytics)
}
