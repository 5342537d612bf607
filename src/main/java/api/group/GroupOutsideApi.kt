/*
 * Declares Retrofit calls for outside groups, in parallel with the inside-group calls: preparation
 * data for create or edit, then creation, update and deletion. Update and deletion expect an empty
 * Void body.
 */
package api.group

import app.article.CreateOutsideGroupResponseEntity
import app.article.GroupDetail
import app.article.Group2
import app.article.GroupWithMembers
import app.search2.MemberList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

interface GroupOutsideApi {

  @GET("dr/group/create/prepare/outside")
  fun prepareCreateGroupOutside(): Observable<Response<MemberList>>

  @GET("dr/group/edit/prepare/outside")
  fun prepareEditGroupOutside(@Query("groupId") groupId: String): Observable<Response<GroupWithMembers>>

  @POST("dr/group/outside")
  fun createGroupOutside(@Body groupDetail: GroupDetail): Observable<Response<CreateOutsideGroupResponseEntity>>

  @PUT("dr/group/outside")
  fun updateGroupOutside(@Body group2: Group2): Observable<Response<Void>>

  /**
   * Sends the same DELETE path as GroupInsideApi.deleteGroup, filling the id placeholder from
   * chatId.
   */
  @DELETE("dr/group/{id}")
  fun deleteGroupOutside(@Path("id") chatId: String): Observable<Response<Void>>
}
