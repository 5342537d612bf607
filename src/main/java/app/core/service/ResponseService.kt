/*
 * Declares one fetch that emits the raw Retrofit Response with a Unit body.
 */
package app.core.service

import retrofit2.Response
import io.reactivex.Observable

interface ResponseService {
    fun fetchResponseBody(): Observable<Response<Unit>>
}
