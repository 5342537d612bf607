/*
 * Declares one lookup that takes an Int id and emits an AppVersionInfo.
 */
package app.core.service

import app.meeting4.AppVersionInfo
import io.reactivex.Observable

interface ItemService {
    fun fetchItemById(id: Int): Observable<AppVersionInfo>
}
