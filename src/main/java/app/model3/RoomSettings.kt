/*
 * Gson-mapped room settings: meeting restriction, handling status and a block flag, plus two flags
 * derived from the first two.
 */
package app.model3

import app.meeting.model.BlockStatus
import app.meeting.model.FollowStatus
import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class RoomSettings : BaseModel() {
    @SerializedName("meetingRestriction")
    var meetingRestriction : BlockStatus?=null

    @SerializedName("handlingStatus")
    var handlingStatus : FollowStatus?=null

    @SerializedName("block")
    var block: Boolean ?= null

    /**
     * The getter reads handlingStatus, not the backing field. It returns true only for UN_FOLLOW
     * and false otherwise, including when handlingStatus is null.
     */
    var restrictedMeeting: Boolean? = false
        get() =  handlingStatus == FollowStatus.UN_FOLLOW
    /**
     * Likewise derived on every read: true only when meetingRestriction is BLOCK_2.
     */
    var restrictedHospital: Boolean? = false
        get() =  meetingRestriction == BlockStatus.BLOCK_2

}
