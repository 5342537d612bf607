/*
 * Declares Retrofit calls that page through a group's list_to entries and create, edit or delete
 * them; create and edit send a SavedTOEntity and get back a SavedTOResponseEntity.
 */
package api.group

import app.article.ListTOEntity as ListToEntity
import app.article.SavedTOEntity
import app.article.SavedTOResponseEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable

interface ListToApi {
  /**
   * A null groupId is omitted from the query, while page and size are always sent.
   */
  @GET("dr/gr/list_to")
  fun getListTo(
    @Query("groupId") groupId: String?, @Query("page") page: Int, @Query("size") size: Int
  ): Observable<Response<ListToEntity>>

  @PUT("dr/gr/list_to/edit")
  fun updateListTo(@Body savedToEntity: SavedTOEntity): Observable<Response<SavedTOResponseEntity>>

  @POST("dr/gr/list_to/new")
  fun createListTo(@Body savedToEntity: SavedTOEntity): Observable<Response<SavedTOResponseEntity>>

  /**
   * The entry is named by an id query value, and the reply body is expected to be empty.
   */
  @DELETE("dr/gr/list_to/delete")
  fun deleteListTo(@Query("id") id: String): Observable<Response<Void>>
}
