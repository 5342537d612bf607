/*
 * Declares what a BaseView implementer must display for per-day time settings: the day list, one
 * day's detail, two toggle states, whether saving is enabled, and a discard dialog.
 */
package app.meeting.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings

interface DaySettingsView: BaseView {
    fun showDaySettingsList(list: ArrayList<MeetingTimeSettings.DayOfWeekSettings>)
    fun showDaySettingsDetail(item: MeetingTimeSettings.DayOfWeekSettings)
    fun setToggles(period: Boolean, occurrence: Boolean)
    fun setSaveEnabled(enable: Boolean)
    fun showDiscardDialog()
}
