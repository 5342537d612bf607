/*
 * Declares, for a BaseView implementer, the time-range editing states: listing ranges with an
 * all-day flag, and showing, adding or removing one range. It also covers errors, saving and
 * success, and returning a DayOfWeekSettings before exiting.
 */
package app.meeting.view

import callback.BaseView
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings

interface TimeSettingsView: BaseView {
    /**
     * setting defaults to null, so callers may omit it. Overriding implementations inherit that
     * default and cannot declare their own.
     */
    fun setResultDataAndExitScreen(setting: MeetingTimeSettings.DayOfWeekSettings? = null)
    fun showTimeRanges(listTimeRange: List<MeetingTimeSettings.DayOfWeekSettings.TimeRange>, isAllDay: Boolean)
    fun showTimeRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int)
    fun showNoTimeRange()
    fun showTimeRangeRemoved()
    fun showTimeRangeAdded()
    fun showDaySettingError(dayOfWeek: String, startTime: String, endTime: Int)
    fun updateDaySettings(settings: MeetingTimeSettings.DayOfWeekSettings)
    fun showTimeSettingsError()
    fun showSaveSuccess()
    fun showDayIndex(index: Int)
    fun showSaving()
}
