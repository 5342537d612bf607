/*
 * Declares three calls that each complete with EmptyResult; most arguments are nullable, but
 * search, origin and both userId parameters must be supplied.
 */
package app.data.source2

import result.EmptyResult
import io.reactivex.Observable

interface EntryApi {
    fun updateEntry(locales: String?, tel: String?, search: String, page: String?, origin: Boolean, roundObjectKey: String?): Observable<EmptyResult>

    fun createEntry(info: String?, userId: String, resid: Boolean?, locales: Int?): Observable<EmptyResult>

    fun deleteEntry(id: String?, userId: String, etc: String?): Observable<EmptyResult>

}
