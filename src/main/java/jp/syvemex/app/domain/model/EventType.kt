/*
 * Lists the event kinds; each @SerializedName lets Gson read and write the constant as that exact
 * JSON string.
 */
package jp.syvemex.app.domain.model

import com.google.gson.annotations.SerializedName

enum class EventType(value: String) {

    @SerializedName("MEETING_FRAME")
    MEETING_FRAME("MEETING_FRAME"),

    @SerializedName("EXPECT")
    EXPECT("EXPECT"),

    @SerializedName("EVENT")
    EVENT("EVENT"),
}
