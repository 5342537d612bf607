/*
 * Wraps one Gson-mapped display flag, which reads false when absent.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class DisplaySetting : BaseModel() {
    @SerializedName("display") var display: Boolean? = false
}
