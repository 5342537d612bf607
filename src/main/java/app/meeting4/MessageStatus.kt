/*
 * Reports whether a room already exists and whether a message was received; either may be null.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class MessageStatus : BaseModel() {
    @SerializedName("existedRoom")
    var isExistedRoom: Boolean? = null

    @SerializedName("receivedMessage")
    var receivedMessage: Boolean? = null
}
