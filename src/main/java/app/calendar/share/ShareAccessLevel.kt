/*
 * Share access levels from DENY to EDITABLE, which Gson serializes under their own names.
 */
package app.calendar.share

import com.google.gson.annotations.SerializedName

enum class ShareAccessLevel {
    @SerializedName("DENY")DENY,
    @SerializedName("SCHEDULE_ONLY")SCHEDULE_ONLY,
    @SerializedName("READ_ONLY")READ_ONLY,
    @SerializedName("EDITABLE")EDITABLE,
}
