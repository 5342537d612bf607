/*
 * Share permissions whose Gson strings "0" to "3" match each constant's id.
 */
package app.calendar.share

import com.google.gson.annotations.SerializedName

enum class SharePermission(val id: Int?){
    @SerializedName("0")DENY(0),
    @SerializedName("1")SCHEDULE_ONLY(1),
    @SerializedName("2")READ_ONLY(2),
    @SerializedName("3")EDITABLE(3),
}
