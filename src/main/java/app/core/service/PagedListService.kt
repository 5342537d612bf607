package app.core.service

import app.meeting4.UserStatusSettings
import w7.q_2

/**
 * Pages are requested by number and size together with two string identifiers.
 */
interface PagedListService {
    fun fetchPagedList(id: String, infoId: String, page: Int, pageSize: Int): q_2<List<UserStatusSettings>>
}
