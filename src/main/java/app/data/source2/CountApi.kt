/*
 * Declares two Observable queries that both yield PurposeGroups, keyed by category id or days.
 */
package app.data.source2

import app.meeting.dto.PurposeGroups
import io.reactivex.Observable

interface CountApi {
    fun getCount(orderCategoryId: Int): Observable<PurposeGroups>

    fun getCounts(days: Int, history: Boolean): Observable<PurposeGroups>


}
