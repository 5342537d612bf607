/*
 * Wraps one nullable WarningType read from "warningType" by Gson.
 */
package app.meeting.dto

import app.meeting.model.WarningType
import com.google.gson.annotations.SerializedName

class WarningInfo {
    @SerializedName("warningType") var warningType: WarningType? = null
}
