/*
 * Declares a paged fetch of UserStatusSettings scoped by id and infoId.
 */
package app.core.service

import app.meeting4.UserStatusSettings
import io.reactivex.Observable

interface PagedListService {
    fun fetchPagedList(id: String, infoId: String, page: Int, pageSize: Int): Observable<List<UserStatusSettings>>
}
