package app.data.source2

import app.meeting.dto.DrugInChargeListResponse
import app.meeting.dto.SelectableNameItem
import w7.q_2

/**
 * Pair and record lookup.
 */
interface PairApi {
    fun getPair(send: String, tel: String): q_2<DrugInChargeListResponse>

    /**
     * tel and keyword may be null.
     */
    fun getRecords(tel: String, keyword: String?, page: Int, size: Int): q_2<List<SelectableNameItem>>

}
