package app.core.service

import app.meeting4.AppVersionInfo
import w7.q_2

/**
 * Looks up a single entry by its integer identifier and returns version information.
 */
interface ItemService {
    fun fetchItemById(id: Int): q_2<AppVersionInfo>
}
