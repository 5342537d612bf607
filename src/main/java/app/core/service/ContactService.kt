package app.core.service

import app.community.StampGroup2
import io.reactivex.Observable as q_2

/**
 * Returns all contacts as one list of stamp groups.
 */
interface ContactService {
    fun fetchContacts(): q_2<List<StampGroup2>>
}
