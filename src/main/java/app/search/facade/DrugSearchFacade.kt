/*
 * Passes calls straight through to an injected ShiftSummaryApi. repos must be injected before
 * either method is called.
 */
package app.search.facade

import app.shift.api.ShiftSummaryApi
import app.content.change.PageQuery
import javax.inject.Inject

class DrugSearchFacade {

    @Inject
    lateinit var repos: ShiftSummaryApi

    fun searchDrugs(newDrugSearchCondition: PageQuery) = repos.getShiftDetail(newDrugSearchCondition)

    fun fetchDrugState() = repos.getSummary()
}
