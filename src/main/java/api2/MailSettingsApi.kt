package api2

import app.meeting4.UserNotificationSettings
import jp.syvemex.app.domain.model.MailContact
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import w7.q_2

interface MailSettingsApi {

    @GET("pr/common/mail_settings")
    fun getMailSettings(): q_2<Response<UserNotificationSettings>>

    @PUT("pr/common/mail_settings")
    fun updateMailSettings(
        @Body requestData: UserNotificationSettings
    ): q_2<Response<Unit>>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody is used.
     */
    @HTTP(method = "DELETE", path = "pr/common/mail_settings/mail_address", hasBody = true)
    fun deleteMailAddress(@Body mailContact: MailContact): q_2<Response<Unit>>
}
