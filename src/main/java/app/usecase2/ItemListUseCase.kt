/*
 * fetchItems returns the ResponseService fetchResponseBody stream unchanged, so repos must be
 * assigned before it is called.
 */
package app.usecase2

import app.core.service.ResponseService
import retrofit2.Response
import io.reactivex.Observable

class ItemListUseCase {
    lateinit var repos: ResponseService
    fun fetchItems(): Observable<Response<Unit>> {
        return repos.fetchResponseBody()
    }
}
