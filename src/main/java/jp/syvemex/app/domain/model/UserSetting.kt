/*
 * Holds per-user settings (passcode, terms version, opening page and calendar reminders) and
 * builds them from an OpeningPageSetting.
 */
package jp.syvemex.app.domain.model

import app.calendar.realm.ReminderSettings
import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity
import app.attachment.OpeningPageSetting

/**
 * The defaults mean no passcode and terms version 0.
 */
data class UserSetting(
    var usePasscode: Boolean = false,
    var passcode: String? = null,
    var confirmTermsVer: Int = 0,
    var openingPage: RlmOpeningPageEntity? = null,
    var calendarSetting: ReminderSettings? = null
) {
    companion object {
        @JvmStatic
        fun convertFromEntity(setting: OpeningPageSetting): UserSetting {
            val userSetting = UserSetting()
            userSetting.usePasscode = setting.isEnabled2()
            userSetting.passcode = setting.getLabel()
            userSetting.confirmTermsVer = setting.getOrder()
            userSetting.openingPage = setting.getPage()
            userSetting.calendarSetting = setting.getSchedule()
            return userSetting
        }
    }
}
