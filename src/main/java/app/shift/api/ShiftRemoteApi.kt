/*
 * Declares the remote shift calls. Day-offs, off-work items and the shift list all take an
 * optional DrugDocumentRequest and return DrugDetailResult. Memos are looked up by office code,
 * and a request submission emits Void.
 */
package app.shift.api

import app.drug.entity.DrugDetailResult
import app.drug.search2.AnalyticsBody
import app.model.entity.AttachmentDrugItem
import app.content.change.DrugDocumentRequest
import io.reactivex.Observable

interface ShiftRemoteApi {
    fun fetchDayOffs(params: DrugDocumentRequest?): Observable<DrugDetailResult>
    fun fetchOffWorkItems(params: DrugDocumentRequest?): Observable<DrugDetailResult>
    fun submitShiftRequest(params: AnalyticsBody): Observable<Void>

    fun fetchMemos(officeCode: String): Observable<List<AttachmentDrugItem>>
    fun fetchShiftList(params: DrugDocumentRequest?): Observable<DrugDetailResult>
}
