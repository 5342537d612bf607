package app.data.source2

import result.EmptyResult
import w7.q_2

/**
 * Create, update and delete operations that return only completion.
 */
interface EntryApi {
    fun updateEntry(locales: String?, tel: String?, search: String, page: String?, origin: Boolean, roundObjectKey: String?): q_2<EmptyResult>

    /**
     * resid and locales may be null.
     */
    fun createEntry(info: String?, userId: String, resid: Boolean?, locales: Int?): q_2<EmptyResult>

    fun deleteEntry(id: String?, userId: String, etc: String?): q_2<EmptyResult>

}
