/*
 * Booking kinds that Gson serializes as the strings "0", "1" or "UNRECOGNIZED"; the constructor
 * string is not stored.
 */
package app.calendar.share

import com.google.gson.annotations.SerializedName

enum class BookingType private constructor(s: String) {
    @SerializedName("0")SPOT("0"),
    @SerializedName("1")SLOTS("1"),

    @SerializedName("UNRECOGNIZED")UNRECOGNIZED("UNRECOGNIZED")
}
