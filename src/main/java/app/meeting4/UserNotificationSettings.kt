/*
 * Holds a user's notification choices: mail addresses, nested settings and five nullable on/off
 * flags whose Kotlin names differ from their JSON keys.
 */
package app.meeting4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class UserNotificationSettings : BaseModel() {

    @SerializedName("mailList")
    @Expose(serialize = false)
    var mails: ArrayList<MailAddressEntity>? = null

    @SerializedName("settings")
    var settings: NotificationSettings? = null

    @SerializedName("mailWhenRequestReceived")
    var notifyPostMessageEnable: Boolean? = null

    @SerializedName("desktopWhenWebMeetingCalled")
    var notifyRequestMrArrivesEnable: Boolean? = null

    @SerializedName("isPostGroupMyArticle")
    var notifyMyPostEnable: Boolean? = null

    @SerializedName("isPostGroupArticle")
    var notifyPostEnable: Boolean? = null

    @SerializedName("isVisit")
    var notifyVisitEnable: Boolean? = null
}
