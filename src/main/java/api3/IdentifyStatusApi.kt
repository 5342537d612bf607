/*
 * Sends a bodiless PUT that updates the identify status and yields only the HTTP status.
 */
package api3

import retrofit2.Response
import retrofit2.http.PUT
import io.reactivex.Observable

interface IdentifyStatusApi {
    @PUT("pr/re/update/identify-status")
    fun updateIdentifyStatus(): Observable<Response<Unit>>
}
