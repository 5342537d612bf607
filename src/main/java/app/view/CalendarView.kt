/*
 * Contract for a week-based calendar screen that both supplies data and displays state.
 * loadWeekEvents returns events for a period as a list of lists. The other calls show date ranges,
 * week numbers, previews and details. They also move the visible position and update colours, or
 * close the screen.
 */
package app.view

import app.calendar.share.CalendarDisplayMode
import callback.BaseView
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.domain.model.calendar.EventSummary

interface CalendarView: BaseView {
    /**
     * displayMode defaults to null, so callers may pass only the setting.
     */
    fun reloadCalendarSetting(setting: SettingCalendar, displayMode: CalendarDisplayMode? = null)
    /**
     * SettingDateRangeを埋める
     */
    fun showDateRange(dateTime1: Date, dateTime2: Date)


    /**
     * イベントの一覧を読み込む
     */
    fun loadWeekEvents(settingPeriod: Calendar, startDate: Date, endDate: Date): List<List<EventSummary>>

    fun isTodayVisible(): Boolean
    fun scrollToToday()

    /**
     * smoothScroll defaults to false, so a plain call jumps straight to the week.
     */
    fun scrollToWeekNumber(week: Int, smoothScroll: Boolean = false)
    fun scrollToDate(date: Date)

    fun showWeekNumber(week: Int)
    /**
     * Only the flag is required; the list and date default to null and index to -1.
     */
    fun showPlanPreviewBottomSheet(
        isHolidayOrEvents: Boolean,
        eventSummary: List<EventSummary>? = null,
        dateTime: Date? = null,
        index:Int = -1
    )
    fun showEventDetail(eventSummary: EventSummary)
    fun closeCalendar()
    fun updateEventColors(eventMap: HashMap<String, Int>)
    /** Whether the shown position was chosen by the user (false after the selection closes). */
    fun updateCalendar(navigatedByUser: Boolean)
}
