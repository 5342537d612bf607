/*
 * Declares a Retrofit call that lists the members of one group, passed by its id as a query value.
 */
package api.group

import app.meeting4.GroupMember
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface GroupMemberApi {
  @GET("pr/common/group_members")
  fun getGroupMembers(@Query("groupId") groupId: String): Observable<Response<List<GroupMember>>>
}
