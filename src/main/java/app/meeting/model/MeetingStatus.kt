/*
 * Open base class holding two Boolean status flags, both false until set, for subclasses to
 * inherit.
 */
package app.meeting.model

open class MeetingStatus {
    var statusCancelHandlingHospital: Boolean = false

    /** 不正ステータスフラグ */
    var statusInvalid: Boolean = false
}
