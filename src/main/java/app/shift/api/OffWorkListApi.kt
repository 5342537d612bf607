/*
 * Declares the fetch of name entries for an off-work list request.
 */
package app.shift.api

import app.model.entity.NameEntry
import app.content.change.DrugDocumentRequest
import io.reactivex.Observable

interface OffWorkListApi {
    fun fetchOffWorkList(parameters: DrugDocumentRequest): Observable<List<NameEntry>>
}
