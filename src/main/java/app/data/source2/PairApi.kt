/*
 * Declares two Observable queries keyed by tel; getRecords adds an optional keyword plus page and
 * size.
 */
package app.data.source2

import app.meeting.dto.DrugInChargeListResponse
import app.meeting.dto.SelectableNameItem
import io.reactivex.Observable

interface PairApi {
    fun getPair(send: String, tel: String): Observable<DrugInChargeListResponse>

    fun getRecords(tel: String, keyword: String?, page: Int, size: Int): Observable<List<SelectableNameItem>>

}
