/*
 * Adds five restriction flags to the two inherited from VisitorStatusBase; each flag starts as
 * false.
 */
package app.meeting.dto

class MrRestrictionStatus : VisitorStatusBase() {
    var statusLockMr = false //ステータス:MRがロックされいてる。
    var statusLocked = false //ステータス:Locked
    var statusNoMeetingRole = false //ステータス:会う権限がない
    var statusRestrictHospital = false //ステータス:医療機関が制限されてる
    var statusRestrictMeeting = false //ステータス:制限場所と時間に会うことができません。
}
