/*
 * Meeting request states, which Gson reads and writes under their own names: NEW, FIXED and DONE.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

enum class RequestStatus(value: String) {

    @SerializedName("NEW")
    NEW("NEW"),
    @SerializedName("FIXED")
    FIXED("FIXED"),
    @SerializedName("DONE")
    DONE("DONE")
}
