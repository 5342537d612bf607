/*
 * Holds one announcement card as Gson maps it from JSON keys of the same names: text, timing, two
 * optional images and two optional link buttons.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class AnnouncementCard : BaseModel() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("postTime")
    var postTime: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("closeButton")
    var closeButton = false

    @SerializedName("loadNewWindow")
    var loadNewWindow = false

    /**
     * Defaults to true, so a missing key leaves the top button enabled, unlike closeButton and
     * loadNewWindow, which default to false.
     */
    @SerializedName("enableButtonTop")
    var enableButtonTop = true

    @SerializedName("enableButtonBottom")
    var enableButtonBottom = true

    @SerializedName("leftImage")
    var leftImage: Attachment2? = null

    @SerializedName("rightImage")
    var rightImage: Attachment2? = null

    @SerializedName("buttonTop")
    var buttonTop: TrackedLink? = null

    @SerializedName("buttonBottom")
    var buttonBottom: TrackedLink? = null
}
