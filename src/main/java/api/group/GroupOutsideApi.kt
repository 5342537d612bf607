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
import w7.q_2

/**
 * Outside group endpoints under the dr prefix; create and update take different body types.
 */
interface GroupOutsideApi {

  @GET("dr/group/create/prepare/outside")
  fun prepareCreateGroupOutside(): q_2<Response<MemberList>>

  @GET("dr/group/edit/prepare/outside")
  fun prepareEditGroupOutside(@Query("groupId") groupId: String): q_2<Response<GroupWithMembers>>

  @POST("dr/group/outside")
  fun createGroupOutside(@Body groupDetail: GroupDetail): q_2<Response<CreateOutsideGroupResponseEntity>>

  @PUT("dr/group/outside")
  fun updateGroupOutside(@Body group2: Group2): q_2<Response<Void>>

  /**
   * Uses the same route as GroupInsideApi.deleteGroup.
   */
  @DELETE("dr/group/{id}")
  fun deleteGroupOutside(@Path("id") chatId: String): q_2<Response<Void>>
}
