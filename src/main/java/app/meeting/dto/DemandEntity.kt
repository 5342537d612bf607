package app.meeting.dto

import com.google.gson.annotations.SerializedName

/** A demand (要望) of a meeting as the server sends it. */
class DemandEntity {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("flag")
    var flag: Boolean? = null
}
