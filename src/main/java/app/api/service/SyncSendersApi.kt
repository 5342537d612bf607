/*
 * Declares a Retrofit POST with no parameters and no body, whose reply is read as EmptyResult.
 */
package app.api.service

import app.common.EmptyResult
import retrofit2.http.POST
import retrofit2.Response
import io.reactivex.Observable

interface SyncSendersApi {
    @POST("dr/room/sync-senders-last-name")
    fun syncSendersLastName(): Observable<Response<EmptyResult>>
}
