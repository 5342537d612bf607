package jp.syvemex.app.domain.model

import q3.c_2

/**
 * The constructor value is not stored as a property; only the annotation carries the string.
 */
enum class EventType(value: String) {

    @c_2("MEETING_FRAME")
    MEETING_FRAME("MEETING_FRAME"),

    @c_2("EXPECT")
    EXPECT("EXPECT"),

    @c_2("EVENT")
    EVENT("EVENT"),
}
