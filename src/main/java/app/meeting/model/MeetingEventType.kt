/*
 * Gives each meeting event an integer code from 1 to 5, kept in a mutable nullable value.
 */
package app.meeting.model

enum class MeetingEventType(var value: Int?) {
    MEETING_CONFIRMED(1),
    MEETING_STOP_FROM_ME(2),
    MEETING_STOP_FROM_MR(3),
    ACCEPT_MEETING_REQUEST_TIME_FRAME(4),
    MEETING_DETAIL_EVENT(5);
}
