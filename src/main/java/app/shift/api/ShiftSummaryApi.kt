/*
 * Declares a summary fetch without parameters and a paged shift-detail fetch.
 */
package app.shift.api

import app.drug.entity.DrugPopupInfo
import app.drug.entity.NewDrugList
import app.content.change.PageQuery
import io.reactivex.Observable

interface ShiftSummaryApi {
    fun getSummary(): Observable<DrugPopupInfo>
    fun getShiftDetail(params: PageQuery): Observable<NewDrugList>
}
