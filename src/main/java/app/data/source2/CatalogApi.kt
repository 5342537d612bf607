/*
 * Declares a two-id call completing with EmptyResult and a UserData list query.
 */
package app.data.source2

import app.meeting4.UserData
import result.EmptyResult
import io.reactivex.Observable

interface CatalogApi {
    fun getCatalogItems(my: String, targetId: String): Observable<EmptyResult>

    fun getCatalog(): Observable<List<UserData>>

}
