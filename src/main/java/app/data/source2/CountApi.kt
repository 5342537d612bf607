package app.data.source2

import app.meeting.dto.PurposeGroups
import w7.q_2

/**
 * Count queries returning grouped purposes.
 */
interface CountApi {
    fun getCount(orderCategoryId: Int): q_2<PurposeGroups>

    fun getCounts(days: Int, history: Boolean): q_2<PurposeGroups>


}
