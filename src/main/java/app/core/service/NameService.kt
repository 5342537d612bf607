/*
 * Declares one fetch emitting a list whose String entries may be null.
 */
package app.core.service

import io.reactivex.Observable

interface NameService {
    fun fetchNames(): Observable<List<String?>>
}
