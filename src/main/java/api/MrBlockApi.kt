/*
 * Retrofit service that lists blocked users as UserData and sends an UnblockMrRequest by PUT to
 * the block path, with EmptyResult in the reply.
 */
package api

import app.meeting.request.UnblockMrRequest
import app.meeting4.UserData
import io.reactivex.Observable
import result.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface MrBlockApi {
    @GET("pr/meeting/mr/block/list")
    fun listMrBlocks(): Observable<Response<List<UserData>?>>

    @PUT("pr/meeting/mr/block")
    fun updateMrBlock(@Body request: UnblockMrRequest): Observable<Response<EmptyResult>>
}
