package app.core.service

import w7.q_2

/**
 * Returns all names as one list.
 */
interface NameService {
    fun fetchNames(): q_2<List<String?>>
}
