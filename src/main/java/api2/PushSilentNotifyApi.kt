/*
 * Declares two PUT calls that trigger silent push notifications. The gr variant takes a list of
 * office user ids in its body, the cm variant takes a single office user. Both return
 * Response<Void>.
 */
package api2

import app.meeting.request.OfficeUserIdsRequest
import app.meeting.request.OfficeUserRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import io.reactivex.Observable

interface PushSilentNotifyApi {
    @PUT("gr/push_silent_notify")
    fun sendPushSilentNotifyGr(
        @Body officeUserList: OfficeUserIdsRequest
    ): Observable<Response<Void>>

    @PUT("cm/push_silent_notify")
    fun sendPushSilentNotifyCm(
        @Body officeUserId: OfficeUserRequest
    ): Observable<Response<Void>>
}
