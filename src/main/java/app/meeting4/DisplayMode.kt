/*
 * Two display modes, each read and written by Gson under its own name.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

enum class DisplayMode(value: String) {
    @SerializedName("REQUEST")
    REQUEST("REQUEST"),

    @SerializedName("FRAME")
    FRAME("FRAME")
}
