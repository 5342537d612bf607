/*
 * Drives a month calendar view. A date tap scrolls the view, then either closes the calendar or
 * loads that day's event summaries into a preview sheet. Loads go through EventSummaryLoader on
 * the main scheduler and are held in one CompositeDisposable that is cleared on detach. The last
 * tapped position and date are kept, so applySettings can reopen the same preview after the
 * settings change. getCacheEventUC is lateinit and must be set before any date is selected.
 */
package app.calendar.presenter

import app.calendar.share.CalendarDisplayMode
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.DateUtils2
import app.view.CalendarView
import calendar.adapter.CalendarContract
import calendar.adapter.EventPreviewAdapter
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.mainScheduler
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.calendar.EventSummary
import org.joda.time.LocalDate
import app.calendar3.EventSummaryLoader
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date

/**
 * カレンダー用プレゼンター
 *
 * @property view CalendarView カレンダー設定用View
 */
class CalendarMonthPresenter : CalendarContract.CalendarListener, EventPreviewAdapter.OnEventClickListener {
    /**
     * Position from the last selectDate call; it is kept even when selectedDate is reset to null.
     */
    private var selectedPosition: Int? = null
    /**
     * Setting a date also rebuilds calendar from the LocalDate parts; the month is shifted down by one
     * because Calendar months are zero-based.
     */
    var selectedDate: Date? = null
        set(value) {
            field = value
            if (value != null) {
                day = value
                val module: LocalDate = LocalDate(value)
                calendar = Calendar.getInstance()
                calendar?.apply {
                    set(Calendar.YEAR, module.getYear())
                    set(Calendar.MONTH, module.getMonthOfYear() - 1)
                    set(Calendar.DAY_OF_MONTH, module.getDayOfMonth())
                    // The hour after the current time of day, as the time fields are never reset and
                    // only year, month and day are replaced; rolled, so from 23:00 it stays on the day.
                    roll(Calendar.HOUR_OF_DAY, 1)
                }
            }
        }
    var calendar: Calendar? = null
    /** The day last selected, as given (calendar is that day at the hour after now, rolled within the day). */
    var day: Date? = null
    var myEventsOnly: Boolean = false
    private val currentUser: User by lazy { AppEnvironment.application.currentUser!! }
    private val disposables = CompositeDisposable()

    private var view: CalendarView? = null

    lateinit var getCacheEventUC: EventSummaryLoader

    var settingCalendar: SettingCalendar = SettingCalendar()
        private set

    fun attachView(view: CalendarView) {
        this.view = view
    }

    fun detachView() {
        // clear, unlike dispose, leaves the container usable, so loads made after a later
        // attachView are still tracked.
        disposables.clear()
        view = null
    }

    private fun loadEvents(position: Int, date: Date) {
        getCacheEventUC.loadEventSummaries(date)
            .compose(mainScheduler())
            .subscribe {
                onEventsLoaded(date, position, it)
            }.addTo(disposables)
    }

    private fun onEventsLoaded(date: Date, position: Int, it: List<EventSummary>) {
        view?.showPlanPreviewBottomSheet(true, it, date, position)
    }

    /**
     * Sets isMyEvent on each element in place and returns the same list, so callers see the change
     * through their own reference too.
     */
    fun markMyEvents(eventsData: List<EventSummary>): List<EventSummary> {
        return eventsData.onEach {
            it.isMyEvent = currentUser.id == it.user?.id
        }
    }

    fun moveToWeek(date: Date) {
        val weekNumber = DateFormatter.weeksBetween(date, settingCalendar.startWeek)
        view?.run {
            scrollToWeekNumber(weekNumber, false)
            closeCalendar()
        }
    }

    /**
     * Requests three ranges with date as the current month, in this order: its own month, the next
     * month, then the previous one. From 15 Mar this gives 15 Mar, 15 Apr, then 15 Feb.
     * Calendar.add clamps the day, so 31 Jan gives 28 Feb and then 28 Dec.
     */
    fun loadAdjacentMonths(date: Date) {
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        val start = cal.getTime()
        loadMonth(date, start)
        cal.add(Calendar.MONTH, 1)
        val next = cal.getTime()
        loadMonth(date, next)
        cal.add(Calendar.MONTH, -2)
        val last = cal.getTime()
        loadMonth(date, last)
    }

    fun loadMonth(currentMonth: Date, date: Date) {
        view?.showDateRange(currentMonth, date)
    }

    override fun getEvents(calendar: Calendar, startDate: Date, endDate: Date): List<List<EventSummary>> {
        // Returns an empty list while no view is attached.
        return view?.loadWeekEvents(calendar, startDate, endDate) ?: emptyList()
    }

    fun selectDate(position: Int, dateSelected: Date, isPickerSelect: Boolean, isToday: Boolean, closeIfSelected: Boolean = true) {
        // Closes instead of loading only when a date is already stored, the tap is on that same
        // day or came from the picker, today is visible and closeIfSelected holds. Because
        // selectedDate is stored only for today, tapping today twice closes, while repeated taps
        // on another day reload.
        if (selectedDate != null && (DateUtils2.isSameDay(selectedDate!!, dateSelected) || isPickerSelect) && view?.isTodayVisible() == true && closeIfSelected) {
            view?.run {
                closeCalendar()
                updateCalendar(false)
            }
        } else {
            loadEvents(position, dateSelected)
        }
        // A null assignment skips the setter's block, so day and calendar keep the last today
        // value.
        this.selectedDate = if (isToday) dateSelected else null
        this.selectedPosition = position
    }

    override fun onDateSelected(position: Int, dateSelected: Date, isPickerSelect: Boolean, isToday: Boolean) {
        this.myEventsOnly = isToday
        view?.scrollToDate(dateSelected)
        selectDate(position, dateSelected, isPickerSelect, isToday)
    }

    override fun onEventClick(event: EventSummary) {
        view?.showEventDetail(event)
    }

    fun applySettings(
        calendar: SettingCalendar? = null,
        displayMode: CalendarDisplayMode? = null
    ) {
        // A null argument keeps the settings already held, so a call with no arguments just
        // reapplies them.
        if (calendar != null) {
            this.settingCalendar = calendar
        }
        val startWeek: Int = settingCalendar.startWeek
        // The four values reach the view under the contract's keys; the current week number comes
        // from the present time and startWeek.
        val settings = HashMap<String, Int>()
        val currentWeekNumber = DateFormatter.weekNumber(Calendar.getInstance(), startWeek)
        val fontSizeCalendarMonth = settingCalendar.fontSizeCalendarMonth
        val blockContentsNum = settingCalendar.blockContentsNum
        settings[CalendarContract.currentWeekKey()] = currentWeekNumber
        settings[CalendarContract.startWeekKey()] = startWeek
        settings[CalendarContract.fontSizeKey()] = fontSizeCalendarMonth
        settings[CalendarContract.blockContentsKey()] = blockContentsNum
        view?.showWeekNumber(startWeek)
        view?.updateEventColors(settings)
        view?.scrollToToday()

        // Reloads the preview only when a position and a today date are both stored and
        // displayMode is SHOW; a null displayMode never reloads.
        selectedPosition?.takeIf { selectedDate != null && displayMode == CalendarDisplayMode.SHOW }?.let {
            loadEvents(selectedPosition!!, selectedDate!!)
        }
    }

}
