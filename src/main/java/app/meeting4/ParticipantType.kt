/*
 * Marks a participant as MR or DR; Gson reads and writes the annotated names.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

enum class ParticipantType(
    val value: String,
) {
    @SerializedName("MR")
    MR("MR"),

    @SerializedName("DR")
    DR("DR"),
}
