/*
 * Declares one operation, deleteAll, completing with an Observable<EmptyResult>.
 */
package app.data.source

import common.EmptyResult
import io.reactivex.Observable

interface ActionSource {
    fun deleteAll(): Observable<EmptyResult>
}
