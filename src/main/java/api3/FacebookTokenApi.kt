/*
 * Fetches a Facebook access token over GET and types the response body as a plain String.
 */
package api3

import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable

interface FacebookTokenApi {
    @GET("fb/access/token")
    fun getFacebookAccessToken(): Observable<Response<String>>
}
