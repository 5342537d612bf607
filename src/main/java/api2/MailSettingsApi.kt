/*
 * Declares Retrofit calls for user notification settings: a GET reads UserNotificationSettings and
 * a PUT writes them back to the same path. A separate call removes one mail contact.
 */
package api2

import app.meeting4.UserNotificationSettings
import jp.syvemex.app.domain.model.MailContact
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import io.reactivex.Observable

interface MailSettingsApi {

    @GET("pr/common/mail_settings")
    fun getMailSettings(): Observable<Response<UserNotificationSettings>>

    @PUT("pr/common/mail_settings")
    fun updateMailSettings(
        @Body requestData: UserNotificationSettings
    ): Observable<Response<Unit>>

    @HTTP(method = "DELETE", path = "pr/common/mail_settings/mail_address", hasBody = true)
    fun deleteMailAddress(@Body mailContact: MailContact): Observable<Response<Unit>>
}
