package app.meeting4

import com.google.gson.annotations.SerializedName

class UnreadStatus : BaseModel() {
    /**
     * Both flags are nullable Booleans, so an absent key stays null rather than false.
     */
    @SerializedName("hasUnread")
    var hasUnread: Boolean? = null

    @SerializedName("hasUnreadMask")
    var hasUnreadMask: Boolean? = null
}
