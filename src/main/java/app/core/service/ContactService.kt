package app.core.service

import app.community.StampGroup2
import w7.q_2

/**
 * Returns all contacts as one list of stamp groups.
 */
interface ContactService {
    fun fetchContacts(): q_2<List<StampGroup2>>
}
