/*
 * Scopes for editing a recurring event, which Gson serializes under their own names.
 */
package app.calendar.share

import com.google.gson.annotations.SerializedName

enum class RecurrenceScope {
    @SerializedName("THIS")THIS,
    @SerializedName("FOLLOWING")FOLLOWING,
    @SerializedName("ALL")ALL
}
