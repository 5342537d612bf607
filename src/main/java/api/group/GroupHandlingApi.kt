/*
 * Declares Retrofit calls for creating and editing handling groups: preparation data, searches for
 * users by office id or by mail address, then creation and update with a HandlingGroupParam body.
 * The prepare and search calls come before create or edit, which return a new group id or an empty
 * Void body.
 */
package api.group

import handling.HandlingGroupIdParam
import handling.HandlingGroupParam
import jp.syvemex.app.domain.model.group.handling.EmailHandlingModel
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable
import java.util.ArrayList

interface GroupHandlingApi {
  // common
  @GET("pr/group/create/prepare/handling")
  fun getHandlingPrepareGroup(@Query("hasLockingAccount") hasLockingAccount: Boolean = true) : Observable<Response<HandlingMrGroupModel>>

  /**
   * Calls that omit hasLockingAccount send true; Kotlin fills in the default at the call site, so
   * the request always carries the parameter.
   */
  @GET("pr/group/edit/prepare/handling")
  fun getHandlingPrepareEdit(@Query("groupId") groupId: String, @Query("hasLockingAccount") hasLockingAccount: Boolean = true) : Observable<Response<HandlingMrGroupModel>>

  @GET("pr/common/handling/user")
  fun searchHandlingMrWithOfficeId(@Query("officeId") officeId: String, @Query("hasLockingAccount") hasLockingAccount: Boolean = true) : Observable<Response<ArrayList<UserHandlingEntity>>>

  /**
   * isHandling must always be given, while isGroupRequest and hasLockingAccount default to true;
   * all four are sent as query values.
   */
  @GET("pr/common/invite_mail/member")
  fun searchEmail(@Query("mailAddress") mailAddress: String, @Query("isHandling") isHandling: Boolean, @Query("isGroupRequest") isGroupRequest: Boolean = true, @Query("hasLockingAccount") hasLockingAccount: Boolean = true) : Observable<Response<EmailHandlingModel>>

  // create
  @POST("pr/group/handling")
  fun createGroupHandling(@Body param: HandlingGroupParam): Observable<Response<HandlingGroupIdParam>>

  // edit
  @PUT("pr/group/handling")
  fun updateGroupHandling(@Body param: HandlingGroupParam): Observable<Response<Void>>
}
