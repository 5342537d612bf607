/*
 * Declares Retrofit calls for inside groups: preparation data for create or edit, then creation,
 * update and deletion. Creation returns a response entity, while update and deletion expect an
 * empty Void body.
 */
package api.group

import app.article.DeptGroup
import app.article.GroupInfo
import app.article.CreateInsideGroupResponseEntity
import app.article.MembersRequest
import app.article.GroupWithMembers
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

interface GroupInsideApi {

  @GET("dr/group/create/prepare/inside")
  fun prepareCreateGroupInside(): Observable<Response<MembersRequest>>

  /**
   * isDeptFlag is a required query value sent alongside groupId.
   */
  @GET("dr/group/edit/prepare/inside")
  fun prepareEditGroupInside(@Query("groupId") groupId: String, @Query("isDeptFlag") isDeptFlag: Boolean): Observable<Response<GroupWithMembers>>

  @POST("dr/group/inside")
  fun createGroupInside(@Body groupInfo: GroupInfo): Observable<Response<CreateInsideGroupResponseEntity>>

  @PUT("dr/group/inside")
  fun updateGroupInside(@Body deptGroup: DeptGroup): Observable<Response<Void>>

  /**
   * The id placeholder is filled from chatId; deleteGroupOutside issues the same DELETE path.
   */
  @DELETE("dr/group/{id}")
  fun deleteGroup(@Path("id") chatId: String): Observable<Response<Void>>
}
