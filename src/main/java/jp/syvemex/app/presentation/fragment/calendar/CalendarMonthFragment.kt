/*
 * Shows the month tab of the calendar as a vertically scrolling list of week rows, with a bottom
 * sheet that lists the events of a clicked day. The presenter holds the selected date, the
 * settings and the event data, and calls back through the CalendarView overrides to scroll, fill
 * the preview and open details. The host EventListView receives titles and the sheet position, and
 * supplies grouped events. A scroll listener tracks the middle visible week to refresh the title
 * and request month loads. While a fling settles, range refreshes are queued and replayed when the
 * list goes idle.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import app.util.DateFormatter
import util.DateUtils2
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.FragmentNavigator
import app.calendar.presenter.CalendarMonthPresenter
import app.calendar.share.CalendarDisplayMode
import app.view.CalendarView
import app.view.EventListView
import calendar.adapter.CalendarContract
import calendar.adapter.EventPreviewAdapter
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Stack
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.domain.model.SettingCalendar
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventSummary
import jp.syvemex.app.presentation.activity.MainActivity
import jp.syvemex.app.presentation.activity.calendar.EventDetailActivity
import jp.syvemex.app.presentation.activity.meeting.ConfirmedMeetingActivity
import jp.syvemex.app.presentation.activity.mr.FinishedMeetingDetailActivity
import jp.syvemex.app.presentation.fragment.MainFragment
import jp.syvemex.app.presentation.widget.calendarpicker.CalendarHeaderView
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.NonDraggingBottomSheet
import jp.syvemex.app.presentation.widget.WeekView
import datetime.DateCalculator

class CalendarMonthFragment : CalendarCommonTabFragment(), CalendarView {
    @JvmField
    @BindView(R.id.headerLayout)
    var headerLayout: CalendarHeaderView? = null
    @JvmField
    @BindView(R.id.rvCalendarMonth)
    var rvCalendarMonth: RecyclerView? = null
    @JvmField
    @BindView(R.id.planPreviewLayout)
    var planPreviewLayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.rvCalendarPreview)
    var rvCalendarPreview: RecyclerView? = null
    @JvmField
    @BindView(R.id.tvEmptyPreview)
    var tvEmptyPreview: TextView? = null
    /**
     * Adapter position of the row halfway between the first and last visible rows. It is reset to
     * 0 in onDestroyView so the next scroll recomputes it.
     */
    private var middleWeekIndex = 0
    /**
     * Middle day of the middle row as the WeekView reports it. It is set on scroll and on date
     * selection, and getTitle reads it whenever its flag is false.
     */
    var middleDate: Date = Date()
        private set
    /**
     * Last title sent to the host. While empty, onWeekScrolled loads adjacent months instead of a
     * single month, and setupOuterHeaderBar falls back to a freshly built title.
     */
    private var selectedTitle = ""
    /**
     * Passed to getTitle: when true the title comes from the current date instead of middleDate.
     * Only onTodayClick sets it true; scrolling, date selection and moveToMonth set it false.
     */
    private var shouldUpdateTitle = true
    /**
     * All four lateinit fields below are assigned in initView, so any call that reaches them
     * before onViewCreated throws. planPreviewSheet is assigned only when planPreviewLayout was
     * bound.
     */
    private lateinit var weekLayoutManager: LinearLayoutManager
    private lateinit var weekAdapter: CalendarContract
    private lateinit var planPreviewSheet: NonDraggingBottomSheet<RelativeLayout>
    private lateinit var previewAdapter: EventPreviewAdapter

    @Inject
    lateinit var presenter: CalendarMonthPresenter

    /** The calendar screen that hosts this tab (Fragment.getHost is the activity, hence the JVM name). */
    private val host: EventListView? @JvmName("hostListView") get() = hostView

    /**
     * Ranges queued by notifyDateRangeChanged during a settling fling. The IDLE branch pops them,
     * so the newest range is replayed first and duplicates replay once each.
     */
    private val pendingRanges = Stack<Pair<Date, Date>>()
    /**
     * Chooses whether getInitialDate starts from the adapter's currentDate (false) or from
     * presenter.calendar (true).
     */
    private var navigatedByUser = false

    /**
     * Called from onResume. It refreshes the adapter when today is no longer in the same week as
     * the adapter's calendar, for example when the screen resumes after a week boundary has
     * passed.
     */
    private fun updateWeekIfNeeded() {
        val todayCal = Calendar.getInstance()
        if (!DateUtils2.isSameWeek(todayCal, weekAdapter.calendar)) {
            weekAdapter.refresh()
        }
    }

    private fun initData() {
        // When the host is not a CalendarFragment, null is passed to applySettings.
        presenter.applySettings((hostView as? CalendarFragment)?.settingCalendar) // the setting the calendar tab holds
    }

    private fun initView() {
        planPreviewLayout?.let {
            // The cast requires the layout's behavior to be a NonDraggingBottomSheet; any other
            // behavior throws ClassCastException.
            planPreviewSheet = BottomSheetBehavior.from(it) as NonDraggingBottomSheet<RelativeLayout>
            // With zero peek height and hiding allowed, the sheet starts hidden and stays out of
            // view until a day is clicked.
            planPreviewSheet.peekHeight = 0
            planPreviewSheet.isHideable = true
            planPreviewSheet.state = BottomSheetBehavior.STATE_HIDDEN
            planPreviewSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}
                override fun onSlide(p0: View, offset: Float) {
                    // Reports the sheet's current top on every slide step so the host's list
                    // follows the sheet while it moves.
                    host?.setListPosition(it.top)
                }
            })
        }

        // The RecyclerView must already have a LinearLayoutManager set from the layout XML; the
        // scroll and visibility lookups all use it.
        weekLayoutManager = rvCalendarMonth?.layoutManager as LinearLayoutManager
        // The adapter is seeded with presenter.selectedDate, so the presenter must be attached
        // before initView runs.
        weekAdapter = CalendarContract(presenter.selectedDate, presenter)
        rvCalendarMonth?.adapter = weekAdapter
        previewAdapter = EventPreviewAdapter(presenter)
        rvCalendarPreview?.adapter = previewAdapter
    }

    private fun addScrollListener() {
        rvCalendarMonth?.addOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A drag that starts while the sheet is collapsed only hides the host's empty view. It
            // leaves the selection and the filter untouched.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && planPreviewSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
                host?.setEmptyVisible(false)
                return
            }
            // A drag that starts while the sheet is expanded or hidden closes the day preview,
            // drops the own-events filter and clears the user-navigation flag.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                closeCalendar()
                presenter.myEventsOnly = false
                setNavigatedByUser(false)
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (planPreviewSheet.state == BottomSheetBehavior.STATE_COLLAPSED) host?.setEmptyVisible(true)
                while (pendingRanges.isNotEmpty()) {
                    val (start, end) = pendingRanges.pop()
                    notifyDateRangeChanged(start, end)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only vertical movement counts. After the first moved frame, shouldUpdateTitle is
            // false, so later titles follow middleDate.
            if (dy != 0) {
                onWeekScrolled(dy)
                shouldUpdateTitle = false
            }
        }
    }

    /**
     * Converts both dates to adapter positions and notifies the inclusive span with payload true.
     * For example, positions 3 and 5 notify three items starting at 3. The end date is expected to
     * fall at or after the start date.
     */
    fun notifyDateRangeChanged(startDate: Date, endDate: Date) {
        // A fling still settling would have its rows rebound mid-scroll, so the range is queued
        // and replayed by the scroll listener once the list goes idle.
        if (rvCalendarMonth?.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            pendingRanges.push(startDate to endDate)
            return
        }
        val startPos = weekAdapter.getPosition(startDate)
        val endPos = weekAdapter.getPosition(endDate)
        weekAdapter.notifyItemRangeChanged(startPos, endPos - startPos + 1, true)
    }

    /**
     * Delegates entirely to notifyDateRangeChanged, so the same deferral during a fling applies.
     */
    fun highlightDateRange(startDate: Date, endDate: Date) {
        notifyDateRangeChanged(startDate, endDate)
    }

    /**
     * Fills AP4001_TITLE with the year and month from DateFormatter, using the fragment's
     * resources when a context exists and AppEnvironment otherwise. Any exception falls back to
     * the current year and month.
     */
    private fun getTitle(animate: Boolean = false): String {
        return try {
            val (year, month) = DateFormatter.getYearMonth(if (animate) Date() else middleDate)
            if (!context.isNull())
                String.format(getString(R.string.AP4001_TITLE), year, month)
            else
                String.format(AppEnvironment.getString2(R.string.AP4001_TITLE), year, month)
        } catch (ex: Exception) {
            val (year, month) = DateFormatter.getYearMonth(Date())
            String.format(AppEnvironment.getString2(R.string.AP4001_TITLE), year, month)
        }
    }

    fun onTodayClick() {
        // Cập nhật để hiển thị đúng tiêu đề tháng hiện tại của ngày hôm nay
        shouldUpdateTitle = true
        presenter.moveToWeek(Date())
    }

    /**
     * The order matters here. moveToMonth calls closeCalendar, which nulls the selected date, so
     * the adapter and presenter selection is set only after it. presenter.calendar and middleDate
     * are set first so later title and initial-date lookups see the new day.
     */
    override fun onSelectedDate(date: Calendar) {
        super.onSelectedDate(date)
        navigatedByUser = true
        presenter.calendar = date
        middleDate = date.time
        moveToMonth(date)
        presenter.loadAdjacentMonths(date.time)
        weekAdapter.selectedDate = date.time
        presenter.selectedDate = date.time
        shouldUpdateTitle = false
        // Sau 500ms chọn ngày trên tuần tương ứng
        Handler().postDelayed({
            scrollToCalendarWeek(date)
        }, 500)
    }

    /**
     * Closes the preview first, then selects the day on the single row at the date's position, if
     * that row is laid out (index..index yields at most one view). Finally it hands that index and
     * date to presenter.selectDate.
     */
    private fun scrollToCalendarWeek(selected: Calendar) {
        closeCalendar()
        val index = weekAdapter.getPosition(selected.time)
        val views = (index..index).mapNotNull { weekLayoutManager.findViewByPosition(it) }
        for (view in views) {
            (view as WeekView).selectDay(selected.time, false)
        }
        presenter.selectDate(index, selected.time, false, true, false)
    }

    /**
     * Routes through onSelectedDate with the current time, so today gets the same delayed week
     * scroll.
     */
    override fun onSelectedToday() {
        super.onSelectedToday()
        onSelectedDate(Calendar.getInstance())
    }

    override fun getCurrentDate(): Calendar? = presenter.calendar

    /**
     * Starts from the adapter's currentDate when not user-navigated, otherwise from
     * presenter.calendar, each falling back to now. It then snaps to now only when the own-events
     * filter is off, navigation was not by the user and the date lies in the current year and
     * month. For example, the 1st of this month becomes now, while any day of last month is kept.
     */
    override fun getInitialDate(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = if (!navigatedByUser) {
            weekAdapter.currentDate ?: Calendar.getInstance().time
        } else {
            presenter.calendar?.time ?: Calendar.getInstance().time
        }
        // Chỉ ghi đè khi tất cả điều kiện hợp lệ
        if (!presenter.myEventsOnly &&
            !navigatedByUser &&
            calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) &&
            calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
        ) {
            calendar.time = Calendar.getInstance().time
        }
        return calendar
    }

    /**
     * The non-smooth path uses offset 0, which puts the target row at the top edge.
     */
    override fun scrollToWeekNumber(weekNumber: Int, smooth: Boolean) {
        if (smooth) {
            rvCalendarMonth?.smoothScrollToPosition(weekNumber)
        } else {
            weekLayoutManager.scrollToPositionWithOffset(weekNumber, 0)
        }
    }

    override fun scrollToToday() {
        // The adapter's todayDate is used as a row position. The smooth flag takes the default
        // declared for scrollToWeekNumber in CalendarView.
        scrollToWeekNumber(weekAdapter.todayDate)
    }

    /**
     * Clears the selection on every visible row except the row at the date's position. The list
     * itself is not moved.
     */
    override fun scrollToDate(date: Date) {
        val firstVisiblePosition = weekLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = weekLayoutManager.findLastVisibleItemPosition()
        val selectedWeekIndex = weekAdapter.getPosition(date)

        val visibleViews = (firstVisiblePosition..lastVisiblePosition)
            .mapNotNull {
                if (selectedWeekIndex != it) {
                    weekLayoutManager.findViewByPosition(it)
                } else null
            }

        for (view in visibleViews) {
            (view as WeekView).clearSelection()
        }
    }

    override fun showWeekNumber(firstDayIndex: Int) {
        headerLayout?.setFirstDayOfWeek(firstDayIndex)
    }

    override fun showDateRange(currentMonth: Date, date: Date) {
        host?.showDateRange(currentMonth, date)
    }

    override fun updateEventColors(colors: HashMap<String, Int>) {
        weekAdapter.setEventColors(colors)
    }

    override fun loadWeekEvents(calendar: Calendar, startDate: Date, endDate: Date): List<List<EventSummary>> {
        // Null groups are dropped. Without a host the result is an empty list.
        return host?.getEventsGrouped(calendar, startDate, endDate)?.filterNotNull() ?: emptyList()
    }

    override val eventSource: CalendarType?
        get() = null

    /**
     * Decided meetings open ConfirmedMeetingActivity while they have not yet ended. Once ended,
     * presentations open it as finished and other meetings open FinishedMeetingDetailActivity.
     * Mediator types always open the finished detail with whether they end in the future. All
     * other types open EventDetailActivity for result 101, which onActivityResult handles.
     */
    override fun showEventDetail(event: EventSummary) {
        when (event.calendarType) {
            CalendarType.MEETING_DECIDED,
            CalendarType.WEB_MEETING_DECIDED -> {
                val after = event.end.after(Date())
                // meetingDescisionAfterToday
                if (after) {
                    startActivityIgnoreNetwork(
                        ConfirmedMeetingActivity.createIntent(context, event.meetingId, isPresentation = event.frameType == "PRESENTATION", isFinished = false, fromCalendar = true)
                    )
                } else {
                    val intent =
                        if (event.frameType == "PRESENTATION") {
                            ConfirmedMeetingActivity.createIntent(context, event.meetingId, isPresentation = event.frameType == "PRESENTATION", isFinished = true, fromCalendar = true)
                        } else {
                            FinishedMeetingDetailActivity.createIntent(context, event.meetingId ?: "", false, Pair(true, after))
                        }
                    startActivityIgnoreNetwork(intent)
                }
            }
            CalendarType.RQ_MEETING_MEDIATOR,
            CalendarType.WEB_MEETING_ACCEPTED_MEDIATOR -> {
                startActivityIgnoreNetwork(
                    FinishedMeetingDetailActivity.createIntent(context, event.meetingId ?: "", false, Pair(true, event.end.after(Date())))
                )
            }
            else -> startActivityForResultIgnoreNetwork(
                EventDetailActivity.createIntent(context, event), 101)
        }
    }

    /**
     * The row count for the sheet is 2 for no events, the event count plus one below previewNum,
     * and previewNum otherwise. With previewNum 5: 0 events give 2, 3 give 4 and 7 give 5. When
     * hidden, the title comes from getTitle and the sheet collapses, which shows nothing since the
     * peek height is 0.
     */
    override fun showPlanPreviewBottomSheet(visible: Boolean, events: List<EventSummary>?, clickedDate: Date?, index: Int) {
        var selecteTitle = getTitle(shouldUpdateTitle)
        var displayMode = CalendarDisplayMode.HIDDEN
        if (visible) {
            // Show number events
            val safeEvents = events ?: emptyList()
            val eventCount = safeEvents.size
            val previewNum = when {
                eventCount == 0 -> 2
                eventCount < presenter.settingCalendar.previewNum -> eventCount + 1
                else -> presenter.settingCalendar.previewNum
            }
            updatePreviewHeight(previewNum, presenter.settingCalendar.fontSizeCalendarMonth, index)

            // Show empty view
            displayMode = CalendarDisplayMode.SHOW
            // INVISIBLE, rather than GONE, keeps the empty text's layout space.
            tvEmptyPreview?.visibility = if (safeEvents.isEmpty()) View.VISIBLE else View.INVISIBLE

            // Set data to adapter
            previewAdapter.setEvents(presenter.markMyEvents(safeEvents))

            // Update Title
            selecteTitle = DateFormatter.createFormat(getString(R.string.AP4001_TITLE_SELECTED)).format(clickedDate)
        }
        // Update the title
        selectedTitle = selecteTitle
        // The title always goes to the host at index 0 together with the display mode, which is
        // SHOW when visible and HIDDEN otherwise.
        host?.updateTitle(0, selectedTitle, displayMode)
        // Switch state: expand/collapse preview plan
        planPreviewSheet.state =
            if (visible) BottomSheetBehavior.STATE_EXPANDED
            else BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Called on drag, on month moves, on week selection, on onStop outside MainActivity and after
     * a successful detail result. The selection is nulled first so the closing title and rows no
     * longer reflect a chosen day.
     */
    override fun closeCalendar() {
        // **Bước 1:** Xóa ngày đang chọn của adapter và presenter
        weekAdapter.selectedDate = null
        presenter.selectedDate = null

        // **Bước 2:** Ẩn bản xem trước kế hoạch
        showPlanPreviewBottomSheet(false)

        // **Bước 3:** Xóa selection từ các `WeekView` đang hiển thị
        val firstVisibleIndex = weekLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = weekLayoutManager.findLastVisibleItemPosition()

        val visibleViews = (firstVisibleIndex..lastVisibleIndex).mapNotNull {
            weekLayoutManager.findViewByPosition(it)
        }

        for (view in visibleViews) {
            (view as WeekView).clearSelection()
        }
    }

    override fun reloadCalendarSetting(setting: SettingCalendar, tabMode: CalendarDisplayMode?) {
        presenter.applySettings(setting, tabMode)
    }

    /**
     * True only while the preview sheet is expanded or being dragged.
     */
    override fun isTodayVisible(): Boolean =
        planPreviewSheet.state == BottomSheetBehavior.STATE_EXPANDED
                || planPreviewSheet.state == BottomSheetBehavior.STATE_DRAGGING

    override fun getSettingCalendar(): SettingCalendar = presenter.settingCalendar

    override fun getTabTitle(): String? = null

    /**
     * The middle position is (first + last) / 2; rows 10 to 15 give 12. Only a change of middle
     * row does any work. The row must be laid out as a WeekView, or the cast throws.
     */
    fun onWeekScrolled(dy: Int) {
        val firstVisibleIndex = weekLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = weekLayoutManager.findLastVisibleItemPosition()
        val newMiddleWeekIndex = (firstVisibleIndex + lastVisibleIndex) / 2
        if (middleWeekIndex != newMiddleWeekIndex) {
            middleWeekIndex = newMiddleWeekIndex
            val weekView = weekLayoutManager.findViewByPosition(middleWeekIndex) as WeekView
            middleDate = weekView.getMiddleDayOfWeek()
            middleDate.let { date ->
                val cal = Calendar.getInstance()
                cal.time = date
                cal.set(Calendar.DAY_OF_MONTH, 1)

                if (!presenter.myEventsOnly) {
                    // The 1st of the middle row's month becomes the adapter's selection, unless
                    // the own-events filter is on.
                    weekAdapter.selectedDate = cal.time
                }
                // lookup title
                val newTitle = getTitle(shouldUpdateTitle)
                // On a title change, the first title loads adjacent months. Later titles load the
                // middle date's month and one month back or forward by scroll direction: a middle
                // date in March while scrolling down (dy > 0) loads March and April.
                if (selectedTitle != newTitle) {
                    if (selectedTitle.isEmpty()) {
                        presenter.loadAdjacentMonths(date)
                    } else {
                        val nextDate = DateCalculator(date).addMonths(if (dy < 0) -1 else 1).toDate()
                        presenter.loadMonth(date, nextDate)
                    }
                    selectedTitle = newTitle
                    host?.updateTitle(0, selectedTitle)
                }
            }
        }
    }

    /**
     * Keeps the toolbar, shows menu item 1, hides the start icon and wires both the title and the
     * end icon to toggle the date picker. updateHeaderBarIfNeeded runs last, after the title text
     * is set.
     */
    override fun setupOuterHeaderBar(headerBar: CommonToolbar, isRightAction: Boolean, isClick: Boolean) {
        headerToolbar = headerBar
        headerBar.menu?.getItem(1)?.setVisible(true)
        headerBar.setVisibilityIconStart(View.INVISIBLE)
        // setup title
        headerBar.setOnClickTitle {
            toggleDatePicker()
        }
        headerBar.setOnClickIconEnd {
            toggleDatePicker()
        }
        headerBar.setTitleText(selectedTitle.ifEmpty { getTitle(true) })

        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * Builds the title from middleDate and compares it with the last title sent. On a mismatch it
     * returns now, otherwise middleDate.
     */
    fun getDateForTitle(): Date {
        val animate = getTitle()
        return if (selectedTitle != animate) Date() else middleDate
    }

    fun getCalendarDate(): Date = presenter.calendar?.time ?: Calendar.getInstance().time

    /**
     * The height is previewNum times the item dimension truncated to Int; 3 rows of 48 px give
     * 144. It relayouts only when the height changes. Alignment is posted so it runs after layout
     * has placed the sheet.
     */
    fun updatePreviewHeight(previewNum: Int, fontSizeCalendarWeek: Int, index: Int) {
        val unitHeight = context?.resources?.getDimension(R.dimen.ap4001_preview_item_height)?: 0f
        val totalHeight = previewNum * unitHeight.toInt()
        val currentHeight = planPreviewLayout?.layoutParams?.height ?: -1
        if (currentHeight != totalHeight) {
            planPreviewLayout?.layoutParams?.height = totalHeight
            // Reassigning layoutParams makes the view pick up the changed height.
            planPreviewLayout?.layoutParams = planPreviewLayout?.layoutParams
            planPreviewLayout?.requestLayout()
        }
        planPreviewLayout?.post {
            alignToPosition(index)
        }
    }

    override fun updateCalendar(navigatedByUser: Boolean) = setNavigatedByUser(navigatedByUser)

    fun setNavigatedByUser(navigated: Boolean) {
        navigatedByUser = navigated
    }

    /**
     * Stops only a settling fling; an active drag is left alone.
     */
    fun stopMonthScroll() {
        if (rvCalendarMonth?.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            rvCalendarMonth?.stopScroll()
        }
    }

    /**
     * Does nothing if the row is not laid out. A row cut off at the top is scrolled into view. A
     * row whose bottom passes the sheet's top gets offset listHeight - sheetHeight - rowHeight +
     * 8, with a minimum of 0: a list of 1000, a sheet of 400 and a row of 150 give 458. The
     * sheet's top is then reported to the host.
     */
    fun alignToPosition(index: Int) {
        val cell = weekLayoutManager.findViewByPosition(index) ?: return
        if (cell.top < 0) {
            weekLayoutManager.scrollToPosition(index)
        } else if (cell.top + cell.height > (rvCalendarMonth?.height?: 0) - (planPreviewLayout?.height?: 0)) {
            val res = (rvCalendarMonth?.height?: 0) - (planPreviewLayout?.height?: 0) - cell.height + 8
            weekLayoutManager.scrollToPositionWithOffset(index, Math.max(res, 0))
        }
        host?.setListPosition(planPreviewLayout?.top?: 0)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCalendarMonth(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_calendar_month, false, false)
    }

    /**
     * Resetting the title makes the next view's first title change load adjacent months. The
     * listener is removed before the presenter detaches.
     */
    override fun onDestroyView() {
        middleWeekIndex = 0
        selectedTitle = ""
        rvCalendarMonth?.removeOnScrollListener(scrollListener)
        // Detach view from presenter
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The presenter is attached before initView, because the adapters read presenter state.
     * Settings are applied last, once the adapters exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach view to presenter
        presenter.attachView(this)
        setFaScreenView("AP4101 \u30ab\u30ec\u30f3\u30c0\u30fc(\u6708\u8868\u793a)")
        initView()
        addScrollListener()
        initData()
    }

    /**
     * Closes the preview and reduces the date to the 1st of its month. It returns early on an
     * empty adapter, after the close. Otherwise it jumps without animation to the week position
     * DateFormatter gives for the configured week start.
     */
    fun moveToMonth(currentTime: Calendar) {
        shouldUpdateTitle = false
        closeCalendar()
        val calendar = Calendar.getInstance()
        calendar.time = currentTime.time
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        if (weekLayoutManager.itemCount == 0) {
            return
        }
        scrollToWeekNumber(DateFormatter.getWeekPosition(calendar.time, presenter.settingCalendar.startWeek), false)
    }

    /**
     * Only the adapter's selected date changes; the list position is untouched.
     */
    fun scrollToMonth(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // In the current month today is highlighted; any other month highlights its first day.
        // Both the year and the month are compared.
        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) &&
            calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {
            weekAdapter.selectedDate = Calendar.getInstance().time
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            weekAdapter.selectedDate = calendar.time
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches a week boundary passed while the fragment was paused.
        updateWeekIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        // Không nằm ở MainActivity => đóng lịch & ẩn bản xem trước kế hoạch
        val activity = AppEnvironment.application.getCurrentActivityRef()?.get()
        if (activity is MainActivity) return
        closeCalendar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 101 is the request code used for EventDetailActivity in showEventDetail.
            101 -> if (resultCode == Activity.RESULT_OK) {
                closeCalendar()
            }
        }
    }

    companion object {
        /**
         * The tag is this class's simple name, and it keys this fragment's entries in the tab maps.
         */
        private val TAG = CalendarMonthFragment::class.java.simpleName
        val tag: String get() = TAG
        /**
         * Each call overwrites this fragment's tab name and index 0 under the class-name tag in
         * MainFragment's maps, then returns an instance with an empty arguments bundle.
         */
        fun newInstance(): CalendarMonthFragment {
            MainFragment.tabNameByName[tag] = CalendarFragment.FACTORY.tabName
            MainFragment.tabIndexByName[tag] = 0
            return CalendarMonthFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
