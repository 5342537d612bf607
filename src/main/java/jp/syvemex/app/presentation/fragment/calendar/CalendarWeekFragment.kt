/*
 * Shows calendar events in a week grid as one tab of the calendar screen, with a presenter that
 * holds the shown dates, settings and loaded events. The WeekView asks for events month by month
 * through a listener that calls the presenter, and its title, scroll, init and click callbacks
 * flow back into the presenter and the host screen. A tapped event opens a detail screen chosen by
 * its calendar type, its frame type and whether it has already ended. Arguments from newInstance
 * are read by the presenter in onCreate. The listeners are wired and data is loaded on each new
 * view, and the presenter is detached when the view is destroyed.
 */
package jp.syvemex.app.presentation.fragment.calendar

import app.calendar.presenter.CalendarWeekPresenter
import android.app.Activity
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.DateUtils2
import butterknife.BindString
import java.lang.ref.Reference
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventSummary
import jp.syvemex.app.presentation.activity.MainActivity
import jp.syvemex.app.presentation.activity.calendar.EventDetailActivity
import jp.syvemex.app.presentation.activity.meeting.ConfirmedMeetingActivity
import jp.syvemex.app.presentation.activity.mr.FinishedMeetingDetailActivity
import jp.syvemex.app.presentation.fragment.MainFragment
import jp.syvemex.app.presentation.widget.weekview.MonthEventLoader as MonthLoader
import jp.syvemex.app.presentation.widget.weekview.WeekView
import app.constants.BundleKeys
import app.di.FragmentNavigator
import app.view.AgendaView
import app.view.EventListView as CalendarActivity

class CalendarWeekFragment : CalendarCommonTabFragment(), AgendaView {

    companion object {

        /**
         * Used as the key under which newInstance records this tab in the shared MainFragment
         * maps.
         */
        val TAG: String = CalendarWeekFragment::class.java.simpleName

        /**
         * Each call first writes this tab's entries into MainFragment's static maps, so creating
         * an instance also changes shared state. It then packs the current time, focused day and
         * settings into the arguments for the presenter to read in onCreate.
         */
        fun newInstance(
            currentTime: Date,
            date: Date?,
            setting: SettingCalendar
        ): CalendarWeekFragment {
            MainFragment.tabNameByName[TAG] = CalendarFragment.TAG
            MainFragment.tabIndexByName[TAG] = 1
            val calendarWeekFragment = CalendarWeekFragment()
            val args: Bundle = Bundle()
            args.putLong(BundleKeys.currentTimeKey, currentTime.time)
            if (date != null) {
                args.putLong(BundleKeys.currentFocusedDayKey, date!!.time)
            } else {
                // A null date is written as 0 rather than left out, so the focused-day key is
                // always present in the bundle.
                args.putLong(BundleKeys.currentFocusedDayKey, 0)
            }
            args.putParcelable(BundleKeys.settingKey, setting)
            calendarWeekFragment.arguments = args

            return calendarWeekFragment
        }
    }

    @BindString(R.string.calendar_week_title_format)
    lateinit var screenTitle: String

    @Inject
    lateinit var presenter: CalendarWeekPresenter

    // Scroll to the target date with the first-load flag only until the user scrolls
    private var firstLoad = true

    /**
     * Routes a tapped event by its type. For example, a decided meeting that ends after now opens
     * ConfirmedMeetingActivity as not finished. One that has ended opens it as finished if the
     * frame type is "PRESENTATION", and otherwise opens FinishedMeetingDetailActivity with
     * Pair(true, false).
     */
    private val eventClickListener: WeekView.EventClickListener = object : WeekView.EventClickListener {

        override fun onEventClick(event: EventSummary, eventRect: RectF) {
            when (event.calendarType) {
                CalendarType.MEETING_DECIDED, CalendarType.WEB_MEETING_DECIDED -> {
                    // Compared with the clock at the moment of the tap, so the same event can open
                    // a different screen once its end time passes.
                    val after = event.end.after(Date())
                    if (after) {
                        this@CalendarWeekFragment.startActivityIgnoreNetwork(
                            ConfirmedMeetingActivity.createIntent(
                                this@CalendarWeekFragment.context,
                                event.meetingId,
                                isPresentation = event.frameType == "PRESENTATION",
                                isFinished = false,
                                fromCalendar = true
                            )
                        )
                    } else {
                        this@CalendarWeekFragment.startActivityIgnoreNetwork(
                            if (event.frameType == "PRESENTATION") {
                                ConfirmedMeetingActivity.createIntent(
                                    this@CalendarWeekFragment.context,
                                    event.meetingId,
                                    isPresentation = event.frameType == "PRESENTATION",
                                    isFinished = true,
                                    fromCalendar = true
                                )
                            } else {
                                FinishedMeetingDetailActivity.createIntent(
                                    this@CalendarWeekFragment.context,
                                    event.meetingId ?: "",
                                    false,
                                    Pair(true, after)
                                )
                            })
                    }
                }
                // Mediator types always open the finished-meeting detail, whether or not the event
                // has ended; the end check only sets the second value of the Pair.
                CalendarType.RQ_MEETING_MEDIATOR, CalendarType.WEB_MEETING_ACCEPTED_MEDIATOR -> {
                    val after = event.end.after(Date())
                    this@CalendarWeekFragment.startActivityIgnoreNetwork(
                        FinishedMeetingDetailActivity.createIntent(
                            this@CalendarWeekFragment.context,
                            event.meetingId ?: "",
                            false,
                            Pair(true, after)
                        ))
                }

                else -> this@CalendarWeekFragment.startActivityForResultIgnoreNetwork(
                    EventDetailActivity.createIntent(this@CalendarWeekFragment.context, event),
                    101
                )
            }
        }
    }

    /**
     * Called by the WeekView for each month it needs. If the presenter has no first day yet, it is
     * seeded from the view's first visible day. The month is then loaded before its events are
     * read, and that order must be kept so the presenter has the month before getEventsForMonth is
     * asked for it.
     */
    private val monthChangeListener: MonthLoader.MonthChangeListener = object : MonthLoader.MonthChangeListener {

        override fun getEventsForMonth(month: Int): List<EventSummary> {
            if (this@CalendarWeekFragment.presenter.firstDay == null) {
                this@CalendarWeekFragment.presenter.firstDay =
                    this@CalendarWeekFragment.weekView?.mFirstVisibleDay
            }
            this@CalendarWeekFragment.presenter.loadMonth(month)
            return this@CalendarWeekFragment.presenter.getEventsForMonth(month)
        }
    }

    private val titleChangeListener: WeekView.TitleChangeListener = object : WeekView.TitleChangeListener {

        override fun onTitleChanged(calendar: Calendar) {
            // Keeps the presenter's first day in step with what the grid currently shows.
            this@CalendarWeekFragment.presenter.firstDay = calendar
            val title = String.format(
                this@CalendarWeekFragment.screenTitle,
                *arrayOf<Any>(
                    Integer.valueOf(calendar.get(1)),
                    Integer.valueOf(calendar.get(2) + 1)
                )
            )
            this@CalendarWeekFragment.title = title
            val calendarActivity = this@CalendarWeekFragment.calendarActivity
            if (calendarActivity != null) {
                calendarActivity.updateTitle(
                    1,
                    this@CalendarWeekFragment.title
                )
            }
        }
    }

    /**
     * Any scroll state change ends the first-load phase. The picker is locked only once scrolling
     * stops, and the host's empty view is shown only while scrolling.
     */
    private val scrollStateChangeListener: WeekView.ScrollStateChangeListener =
        object : WeekView.ScrollStateChangeListener {
            override fun onScrollStateChanged(isScrolling: Boolean) {
                this@CalendarWeekFragment.firstLoad = false
                this@CalendarWeekFragment.pickerLocked = !isScrolling
                val calendarActivity = this@CalendarWeekFragment.calendarActivity
                if (calendarActivity != null) {
                    calendarActivity.setEmptyVisible(isScrolling)
                }
            }
        }

    /**
     * Once the WeekView is ready, it reapplies the first day and end date held by the presenter.
     * Dates stored while the view was not ready then lead to a scroll.
     */
    private val initListener: WeekView.InitListener = object : WeekView.InitListener {

        override fun onInitialized()
        {
            val firstDay = this@CalendarWeekFragment.presenter.firstDay
            this@CalendarWeekFragment.updateDisplayedDate(
                firstDay?.time,
                this@CalendarWeekFragment.presenter.endDate
            )
        }
    }

    /** The calendar screen that hosts this tab. */
    private val calendarActivity: CalendarActivity? get() = hostView

    private fun initData() {
        presenter.load()
    }

    /**
     * If there is no WeekView, no listener is registered, so no months are loaded and no taps are
     * handled.
     */
    private fun initView() {
        val weekView = this.weekView
        if (weekView != null) {
            weekView.monthChangeListener = monthChangeListener
            weekView.mClickBlockTimeSelected = ::onClickBlockTime
            weekView.mEventClickListener = eventClickListener
            weekView.mTitleChangeListener = titleChangeListener
            weekView.mScrollStateChangeListener = scrollStateChangeListener
            weekView.mInitListener = initListener
        }
    }

    /**
     * A tapped empty time slot becomes the presenter's current date, which getCurrentDate then
     * returns.
     */
    private fun onClickBlockTime(calendar: Calendar) {
        this.presenter.currentDate = calendar
    }

    override fun getCurrentDate(): Calendar? {
        return this.presenter.currentDate
    }

    override fun getSettingCalendar(): SettingCalendar {
        return this.presenter.settingCalendar
    }

    override fun showDateRange(currentMonth: Date, date: Date) {
        val calendarActivity = this.calendarActivity
        if (calendarActivity != null) {
            calendarActivity.showDateRange(currentMonth, date)
        }
    }

    override fun getInitialDate(): Calendar? {
        return this.weekView?.mFirstVisibleDay
    }

    override fun scrollToNow() {
        this.weekView?.goToNow()
    }

    override fun getTabTitle(): String? {
        return null
    }

    /**
     * Delegates to the host screen and drops null entries. With no host, an empty list is
     * returned.
     */
    override fun getAgendaEvents(
        calendarIterator: Calendar,
        startTime: Date,
        endTime: Date
    ): List<EventSummary> {
        val calendarActivity = this.calendarActivity
        val eventSummaries: List<EventSummary?>? =
            if (calendarActivity != null) calendarActivity.getEvents(
                calendarIterator,
                startTime,
                endTime
            ) else null
        return eventSummaries?.filterNotNull() ?: emptyList()
    }

    override val eventSource: CalendarType?
        get() {
            return null
        }

    override fun onSelectedDate(date: Calendar) {
        super.onSelectedDate(date)
        this.weekView?.scrollToDate(date)
    }

    override fun onSelectedToday() {
        super.onSelectedToday()
        this.scrollToToday()
    }

    /**
     * Before the grid has a first visible day, it cannot scroll, so now is stored as the end date
     * for updateDisplayedDate to use when the view initializes. Otherwise it scrolls straight to
     * now.
     */
    fun scrollToToday() {
        val calendar = Calendar.getInstance()
        if (this.weekView?.mFirstVisibleDay == null) {
            this.presenter.endDate = calendar.time
        } else {
            this.weekView?.scrollToDate(calendar, true)
        }
    }

    fun getFirstDay(): Calendar? {
        return this.presenter.firstDay
    }

    /**
     * Stores the given date as the presenter's first day. With no end date, now is used only when
     * that date is today. For example, date = yesterday and endDate = null leaves endDate null,
     * and the grid scrolls to yesterday.
     */
    fun updateDisplayedDate(date: Date?, endDate: Date?) {
        if (date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            this.presenter.firstDay = calendar
        }
        val isToday: Boolean? = if (date != null) DateUtils2.isSameDay(date, Date()) else null
        var q = endDate
        if (q == null) {
            q = if (isToday == true) Date() else null
        }
        this.presenter.endDate = q
        // When the grid has no first visible day yet, only the presenter state is updated;
        // initListener calls this again later.
        if (this.weekView?.mFirstVisibleDay == null) {
            return
        }
        // A stored end date takes priority over the given date. With neither, the target is the
        // current time.
        val firstDay =
            if (this.presenter.endDate != null) {
                val dateCalendar = Calendar.getInstance()
                dateCalendar.time = this.presenter.endDate
                dateCalendar
            } else {
                DateFormatter.toCalendar(date ?: Date())
            }
        // The first scroll passes the extra true flag and then clears firstLoad, so later calls
        // use the plain scrollToDate.
        if (this.firstLoad) {
            this.weekView?.scrollToDate(firstDay, true)
            this.firstLoad = false
        } else {
            this.weekView?.scrollToDate(firstDay)
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCalendarWeek(this)
    }

    fun setStartDate(startDate: Date) {
        this.presenter.setStartDate(startDate)
    }

    /**
     * The first day of week reaches the date picker only while it is shown, but always reaches the
     * WeekView.
     */
    override fun setSwipeRatio(ratio: Float, firstDayOfWeek: Int) {
        if (this.isPickerShown) {
            this.datePickerView.setFirstDayOfWeekAndNotify(firstDayOfWeek)
        }
        this.weekView?.setSwipeRatio(ratio, firstDayOfWeek)
    }

    fun setSettingCalendar(setting: SettingCalendar) {
        this.presenter.settingCalendar = setting
    }

    /**
     * The view must be attached before handleArguments, which reads the bundle built by
     * newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter.attachView(this)
        this.presenter.handleArguments(this.arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_calendar_week, false, false)
    }

    /**
     * Detached before super so the presenter stops using this view before it is torn down.
     */
    override fun onDestroyView() {
        this.presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Releases the WeekView unless the app's current activity is MainActivity. A missing reference
     * gives a null activity, which also leads to a release.
     */
    override fun onStop() {
        super.onStop()
        val activityRef: Reference<*>? =
            AppEnvironment.application.getCurrentActivityRef()
        val activity = activityRef?.get() as Activity?
        if (activity !is MainActivity) {
            this.weekView?.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setFaScreenView("AP4102 カレンダー(週表示)")
        // The view is attached again for each new view, since it is detached in onDestroyView.
        this.presenter.attachView(this)
        // Listeners are registered before loading, so the WeekView's month requests and callbacks
        // reach the presenter from the start.
        this.initView()
        this.initData()
    }
}
