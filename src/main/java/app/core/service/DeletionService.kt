/*
 * Declares removal of one item by String id, reported as an Observable of EmptyResult.
 */
package app.core.service

import app.result.EmptyResult
import io.reactivex.Observable

interface DeletionService {
    fun removeItem(id: String): Observable<EmptyResult>
}
