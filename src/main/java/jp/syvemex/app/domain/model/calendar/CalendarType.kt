package jp.syvemex.app.domain.model.calendar

import com.google.gson.annotations.SerializedName

/**
 * Which calendar an event belongs to (the user's own, a staff member's, a group's, a meeting
 * frame, a visit...). The server and the local cache carry it as its [id].
 */
enum class CalendarType(val id: Int) {
    @SerializedName("1") MY(1),
    @SerializedName("2") STAFF(2),
    @SerializedName("3") INSIDE_GROUP(3),
    @SerializedName("4") OUTSIDE_GROUP(4),
    @SerializedName("5") MEETING_ACCEPTING(5),
    @SerializedName("6") MEETING_DECIDED(6),
    @SerializedName("7") MEETING_MEDIATOR(7),
    @SerializedName("8") RQ_MEETING_MEDIATOR(8),
    @SerializedName("9") WEB_MEETING_DECIDED(9),
    @SerializedName("10") WEB_MEETING_ACCEPTED_MEDIATOR(10),
    @SerializedName("11") VISIT(11),
    @SerializedName("12") SOCIETY(12),
    @SerializedName("13") HOLIDAY(13),
    @SerializedName("14") BRIEFING(14),
    @SerializedName("15") EXTERNAL(15);

    companion object {
        /** Null for a null or unknown id. */
        fun valueOf(id: Int?): CalendarType? = values().firstOrNull { id != null && it.id == id }
    }
}
