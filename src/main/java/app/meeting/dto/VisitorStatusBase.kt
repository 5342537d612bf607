/*
 * Open parent of MrRestrictionStatus and MrSettingStatus, adding two flags that start false.
 */
package app.meeting.dto

open class VisitorStatusBase {
    var statusCancelHandlingHospital = false //ステータス:医療機関は担当不可となりました。
    var statusInvalid = false //ステータス:Invalid
}
