/*
 * Holds notification preferences, email and desktop switches per event type, mapped by Gson from
 * the keys in the annotations; each is nullable, so an absent key stays null rather than false.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class NotificationSettings : BaseModel() {
    @SerializedName("mailWhenNewPostLeftUnread")
    var mailWhenNewPostLeftUnread : Boolean? = null

    @SerializedName("mailWhenReportNotHandled")
	var mailWhenReportNotHandled : Boolean? = null

    @SerializedName("mailWhenRequestReceived")
	var mailWhenRequestReceived : Boolean? = null

    @SerializedName("desktopWhenNewPostLeftUnread")
    var desktopWhenNewPostLeftUnread : Boolean? = null

    @SerializedName("desktopWhenWebMeetingCalled")
    var desktopWhenWebMeetingCalled : Boolean? = null
}
