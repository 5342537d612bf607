/*
 * Models a group member as read from JSON: the user, invite and join flags, account status, user
 * type and authority level.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class GroupMember : BaseModel() {
    /**
     * Serialized values do not follow declaration order: "0" is no authority, "2" is admin and "1"
     * is member, and each id matches its own serialized value.
     */
    enum class Authority(val id: Int?) {
        @SerializedName("0")
        NO_AUTHORITY(0),
        @SerializedName("2")
        ADMIN(2),
        @SerializedName("1")
        MEMBER(1)
    }

    @SerializedName("userData")
    var userData: UserData? = null

    @SerializedName("invite")
    var inviteFlag: Boolean? = null

    @SerializedName("joined")
    var joined: Boolean? = null

    @SerializedName("accountStatus")
    var accountStatus: Int? = null

    @SerializedName("userType")
    var userType: Int? = null

    @SerializedName("authority")
    var authority: Authority? = null
}
