/*
 * Contract for a screen that toggles a loading indicator and applies a SettingCalendar.
 */
package app.view

import callback.BaseView
import jp.syvemex.app.domain.model.SettingCalendar

interface CalendarSettingLoadingView : BaseView {
    fun showLoading (flag: Boolean)
    fun applyCalendarSetting(settings: SettingCalendar)
}
