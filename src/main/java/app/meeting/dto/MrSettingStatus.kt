/*
 * Adds blocked and restrict statuses and two MR setting flags to VisitorStatusBase, all false.
 */
package app.meeting.dto

class MrSettingStatus : VisitorStatusBase() {
    var statusBlocked = false
    var statusRestrict = false
    var settingRequestMeeting = false //設定:事前アポイントを受け付ける
    var settingShareInfo = false //設定:情報提供の同意
}
