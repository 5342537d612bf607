/*
 * Declares the fetch of one shift's detail as a search result.
 */
package app.shift.api

import app.drug.entity.DrugSearchResult
import app.content.change.DrugDocumentRequest
import io.reactivex.Observable

interface ShiftDetailApi {
    fun fetchShiftDetail(params: DrugDocumentRequest): Observable<DrugSearchResult>
}
