/*
 * Contract for a settings screen that fills in a SettingCalendar, and separately its start and end
 * dates.
 */
package app.view

import callback.BaseView
import java.util.Date
import jp.syvemex.app.domain.model.SettingCalendar

interface CalendarSettingView : BaseView {
    /**
     * SettingCalendarを埋める
     */
    fun showSettingCalendar(setting: SettingCalendar)

    /**
     * SettingDateRangeを埋める
     */
    fun showSettingDateRange(settingPeriodStart: Date, settingPeriodEnd: Date)

}
