/*
 * Runs a meeting-request screen: it builds a shared page shell, draws one day's schedule table
 * with a doctor column and an MR column, and lets the user pick time slots that are kept in
 * presenter.scheduleItems. View events come in from quarter taps, header arrows, the date picker
 * and list rows. They are checked against the schedule table and then passed to the presenter,
 * which loads data and calls back through MeetingFrameView methods that add blocks to the table.
 * presenter.scheduleItems is shared state: the adapter shows it, and every add, edit, remove or
 * clearing path changes it and then notifies the adapter. Each presenter.changeDate call comes
 * right after resetSchedule.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.meeting.view.MeetingFrameView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addMenuItemLayout
import jp.syvemex.app.common.extension.setFocusTarget
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame
import jp.syvemex.app.presentation.activity.mr.ConfirmRequestMeetingActivity
import jp.syvemex.app.presentation.activity.mr.RequestMeetingFrameActivity
import jp.syvemex.app.presentation.adapter.ScheduleItemAdapter
import jp.syvemex.app.presentation.adapter.ScheduleItemAdapter.ScheduleItem
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.datepicker.DatePickerView
import jp.syvemex.app.presentation.widget.meeting.ScheduleTableView
import jp.syvemex.app.presentation.widget.meeting.ScheduleTableView.ColumnBlock
import jp.syvemex.app.presentation.widget.meeting.ScheduleTableView.ColumnType
import jp.syvemex.app.presentation.widget.meeting.ScheduleTableView.EventBlock
import jp.syvemex.app.presentation.widget.meeting.ScheduleTableView.SlotBlock
import jp.syvemex.app.presentation.widget.meeting.ScrollViewCompare
import jp.syvemex.app.presentation.widget.timepicker.StartEndTimePickerDialogFragment
import logging.Logger
import app.meeting4.CalendarEvent2
import app.meeting4.MeetingRequest
import app.meeting4.TimeRange
import app.meeting3.BaseRequestMeetingPresenter
import app.meeting3.BaseRequestMeetingPresenter.TimeFrame
import schedule.ScheduleSlot
import app.util.ColorUtils
import util.DateUtils2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Subclasses supply the content layout, the view handed to the presenter, the presenter and the
 * conflict message. P is tied to V, so the presenter's attachView accepts requestView.
 */
abstract class BaseRequestMeetingFragment<P : BaseRequestMeetingPresenter<V>, V : MeetingFrameView> :
    BaseFragment(), MeetingFrameView {
  @BindView
  lateinit var scrollView: ScrollViewCompare
  @BindView
  lateinit var btnRequestMetting: Button
  @BindView
  lateinit var tvAllDayDr: TextView

  @BindView
  lateinit var tvAllDayMr: TextView

  @BindView
  lateinit var imgExpand: AppCompatImageView

  @BindView
  lateinit var scheduleTable: ScheduleTableView

  @BindView
  lateinit var scheduleTableView: LinearLayout

  @BindView
  lateinit var scheduleTableScroll: NestedScrollView

  @BindView
  lateinit var tvHeaderCalendar: TextView

  @BindView
  lateinit var tvNameRequest: TextView

  @BindView
  lateinit var viewSpace: View

  @BindView
  lateinit var viewAllDay: View

  @BindView
  lateinit var mScheduleItems: RecyclerView

  @BindView
  lateinit var viewRequestFocus: View

  @BindView
  lateinit var viewStubPicker: ViewStub

  /**
   * Stays null until toggleDatePicker first inflates viewStubPicker. Callers outside the class can
   * read it but not assign it.
   */
  var datePickerView: DatePickerView? = null
    private set

  private lateinit var mScheduleItemAdapter: ScheduleItemAdapter
  private lateinit var titleScreen: String

  /**
   * Handed to presenter.launchMeetingRequest in submitRequest. Subclasses may set it before the
   * request button is pressed; otherwise the (-1, "") default is sent.
   */
  protected var idTitlePair = Pair<Int, String>(-1, "")

  /**
   * Sorts time ranges by start minute so that drawTimeSettings can walk them in order and fill the
   * gaps between them.
   */
  class StartMinComparator : Comparator<TimeRange> {
    override fun compare(slot: TimeRange, other: TimeRange): Int {
      return compareValues(slot.startMin(), other.startMin())
    }
  }

  /**
   * Sorts chosen slots by start date after an add or edit, so the list always reads in time order.
   */
  class StartTimeComparator : Comparator<ScheduleItem> {
    override fun compare(slot: ScheduleItem, other: ScheduleItem): Int {
      return compareValues(slot.getStartDate(), other.getStartDate())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view is attached before handleIntent, so the presenter can call back into the view while
    // it reads the intent. It is detached in onDestroy.
    presenter.attachView(requestView)
    // Must be set here, because setupHeaderBar reads this lateinit during onCreateView, which runs
    // after onCreate.
    titleScreen = getString(R.string.AP1018_TITLE)
    presenter.handleIntent(activity?.intent)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // Builds the view in three layers: the generic shell, then the request layout inside
    // base_contents, then the subclass layout inside view_container. ButterKnife binds only after
    // all three exist, so @BindView fields from any layer resolve.
    val root = View.inflate(context, R.layout.fragment_base, null)
    View.inflate(context, R.layout.fragment_base_request_meeting, root.findViewById<ViewGroup>(R.id.base_contents))
    val viewContainer = root.findViewById<View>(R.id.view_container) as FrameLayout
    viewContainer.addView(LayoutInflater.from(context).inflate(contentLayoutId,
        viewContainer,
        false))
    ButterKnife.bind(this, root)
    // The shell may have no toolbar; in that case the header setup is skipped.
    headerBar?.let { setupHeaderBar(it) }
    setupPullRefresh()
    return root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with attachView in onCreate, so the presenter holds the view for the whole fragment
    // lifetime.
    presenter.detachView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setFocusTarget(viewRequestFocus)
    initView()
  }

  override fun setupHeaderBar(headerBar: CommonToolbar) {
    // The presenter turns the base title string into the text shown in the header.
    headerBar.setHeaderTitle(presenter.getScreenTitle(titleScreen))
    headerBar.setIconStart(R.drawable.ic_arrow_next_orange_bar_menu)
    headerBar.setRotateIconStart(180f)
    headerBar.setVisibilityIconStart(View.VISIBLE)
    headerBar.setMarginIconStart(16)
    headerBar.setOnClickIconStart { onStartHeaderClicked() }
    headerBar.setIconEnd(R.drawable.ic_arrow_next_orange_bar_menu)
    headerBar.setVisibilityIconEnd(View.VISIBLE)
    headerBar.setMarginIconEnd(16)
    headerBar.setOnClickIconEnd { onEndHeaderClicked() }
    headerBar.setNavigationIcon(R.drawable.ic_close_orange)
    headerBar.setNavigationOnClickListener { onNavigateUpClicked() }
    headerBar.inflateMenu(R.menu.request_meeting)
    // Menu item 0 gets the calendar layout, and tapping it opens or closes the date picker.
    headerBar.addMenuItemLayout(0, R.layout.view_menu_calendar)
    headerBar.setMenuItemClick(0) { view -> onCalendarIconClicked(view) }
    updateHeaderBarIfNeeded(headerBar)
  }

  abstract val contentLayoutId: Int

  abstract val requestView: V

  abstract val presenter: P

  abstract fun getConflictMessageRes(): Int

  open fun initView() {
    // Reads presenter.mMeetingRequestOriginBundle, so handleIntent in onCreate must already have
    // filled it.
    tvNameRequest.text = getString(R.string.AP1018_LBL_4, presenter.mMeetingRequestOriginBundle.name)
    tvHeaderCalendar.setOnClickListener { onExpandToggleClicked() }
    // The adapter wraps presenter.scheduleItems directly, not a copy, so each change to that list
    // must be followed by refreshScheduleItems.
    mScheduleItemAdapter = createScheduleAdapter()
    mScheduleItems.layoutManager = LinearLayoutManager(mScheduleItems.context)
    mScheduleItems.adapter = mScheduleItemAdapter
    scrollView.listInterceptTouchId.add(R.id.schedule_table_scroll_view)
    // The same listener is used for the outer and the inner scroll view, so scrolling either one
    // redraws the table.
    val mOnScrollChangeListener = NestedScrollView.OnScrollChangeListener { v, _, _, _, _ -> onScheduleScrolled(v) }

    scrollView.setOnScrollChangeListener(mOnScrollChangeListener)
    scheduleTableScroll.setOnScrollChangeListener(mOnScrollChangeListener)
    scheduleTableScroll.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Before the first layout both heights are 0 and minuteToY has no size to work from. The
        // listener removes itself after the first successful scroll, so later layouts do not jump
        // the table back.
        if (scheduleTableScroll.height != 0 && scheduleTable.height != 0) {
          // scroll so that 8:00 is at the top
          scheduleTableScroll.scrollTo(0, scheduleTable.minuteToY(480))
          scheduleTableScroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      }
    })
    // Handles a tap on one table row. Order: the presenter's count check, then frame selection,
    // then a free-slot search that either opens the time picker or shows why nothing is free.
    scheduleTable.setOnClickQuarterListener(object : ScheduleTableView.OnQuarterClickListener {
      override fun onQuarterClick(view: View?, quarter: Int, startTimeMeetingFrame: String) {
        // The tapped row index times minutesPerRow gives the start minute. At 15 minutes per row,
        // row 36 starts at minute 540 and ends at 555.
        val startTime = quarter * ScheduleTableView.minutesPerRow
        val endTime = startTime + ScheduleTableView.minutesPerRow
        val currentTime = ScheduleTableView.minutesPerRow
        // The check uses only how many slots are already chosen. Any result other than -1 is a
        // message resource; it is shown and the tap is dropped.
        val errorMessageRes = presenter.getValidationMessageRes(presenter.scheduleItems.size)
        if (errorMessageRes != -1) {
          context?.let { _context ->
            CommonAlertDialog(_context, 1).setContentRes(errorMessageRes)
                .show()
          }
          return
        }
        // A non-blank start time means the tap hit an existing meeting frame. The presenter
        // handles it, and no picker opens.
        if (startTimeMeetingFrame.isNotBlank()) {
          presenter.selectMeetingFrame(startTimeMeetingFrame)
          return
        }
        // Splits the row into five-minute candidates. The third one is left out when it would end
        // at minute 1440; for example, start 1425 gives only 1425–1430 and 1430–1435.
        val defaultSlots = ArrayList<TimeSlot>()
        defaultSlots.add(TimeSlot(startTime, startTime + 5))
        defaultSlots.add(TimeSlot(startTime + 5, startTime + 10))
        if (startTime + 15 != 1440) {
          defaultSlots.add(TimeSlot(startTime + 10, startTime + 15))
        }
        // Meeting type 2 uses a single five-minute candidate. This matches isInvalidSpan, which
        // accepts only exactly five minutes for that type.
        if (presenter.typeMeeting == 2) {
          defaultSlots.clear()
          defaultSlots.add(TimeSlot(startTime, startTime + 5))
        }

        var dialogMessageRes = -1
        for (slot in defaultSlots) {
          // -2 marks a disabled slot, for which no message is shown
          dialogMessageRes = if (isDisabledSchedule(slot.start, slot.end,
                  afterNow = presenter.isAfterNow(slot.end))) {
            -2
          } else if (validateReservation(slot.start, slot.end)) {
            R.string.AP1018_7971
          } else if (validateStandardSchedule(slot.start, slot.end, presenter.isAfterNow(slot.end))) {
            R.string.AP1018_LBL_12
          } else {
            -1
          }
          slot.type = dialogMessageRes
        }
        // When the second candidate is blocked, the picker range is kept to the first free slot so
        // that it never spans a blocked gap. With [free, blocked, free] at 540 the picker gets
        // 540–545; with [free, free, blocked] it gets 540–550.
        val isShiftMax = defaultSlots.size > 1 && defaultSlots[1].type != -1
        val availableSlots = ArrayList<TimeSlot>()
        for (slot in defaultSlots) {
          if (slot.type == -1) {
            availableSlots.add(slot)
          }
        }
        if (!availableSlots.isEmpty()) {
          val start = availableSlots[0].start
          val end = if (isShiftMax) {
            availableSlots[0]
          } else {
            availableSlots[availableSlots.size - 1]
          }.end
          // An end of 1440 is passed as 1435. If that makes start equal the end (free slot
          // 1435–1440 gives 1435 and 1435), no picker opens.
          val pickerEnd = if (end == 1440) 1435 else end
          if (start != pickerEnd) {
            showTimePicker(start, pickerEnd)
          }
          return
        }
        // Reached only when no candidate is free. The last candidate's message is shown, and a
        // disabled result (-2) shows nothing.
        if (dialogMessageRes != -1 && dialogMessageRes != -2) {
          context?.let { _context ->
            CommonAlertDialog(_context, 1).setContentRes(dialogMessageRes)
                .show()
          }
        }
      }
    })
    // Posting queues the schedule load on the view's message queue, so it starts only after
    // initView returns.
    scheduleTableScroll.post { onLayoutReady() }
    presenter.loadApproveSettings()
    // The request button text depends on whether the selected date is later than now.
    setFabVisible(presenter.selectedCalendar.time.after(Date()))
  }

  private fun onScheduleScrolled(v: NestedScrollView) {
    scheduleTable.invalidate()
  }

  private fun onLayoutReady() {
    presenter.loadSchedule()
  }

  override fun showRefreshIndicator() {
    // Redraws the user's chosen slots for the selected day only; slots picked on other days stay
    // in the list but are not drawn here.
    for (item in presenter.scheduleItems.asSequence().filter { isSameDayItem(it) }) {
      scheduleTable.addItem(SlotBlock(context!!,
          item.startTimeMinutes, item.endTimeMinutes))
    }
    scheduleTable.invalidate()
    // scroll so that 8:00 is at the top
    scheduleTableScroll.scrollTo(0, scheduleTable.minuteToY(480))
  }

  override fun openMeetingUrl(
      meetingFrame: MeetingFrame,
      chatMeetingUrlRequest: ChatMeetingUrlRequest,
      place: String,
      typeMeeting: String,
      type: String
  ) {
    // The confirm dialog opens RequestMeetingFrameActivity only when the frame has an id. The
    // dialog is dismissed whether or not an id is present.
    context?.let { _context ->
      CommonAlertDialog(_context,
          2).setContentText(meetingFrame.getContent(typeMeeting,
          place))
          .setYesListener { dialog ->
            meetingFrame.frameId?.let { id ->
              RequestMeetingFrameActivity.start(_context,
                  id, chatMeetingUrlRequest, "")
            }
            dialog.dismiss()
          }.setCancelListener { dialog -> dialog.dismiss() }.show()
    }
  }

  override fun showDoctorList(
      hasScheduleDr: Boolean,
      hasEventMr: Boolean,
      timeSettingsDr: List<TimeRange>?,
      timeSettingsMr: ArrayList<TimeRange>?
  ) {
    // Doctor time settings go in the right column and MR settings in the left. Null lists are
    // drawn as empty lists.
    drawTimeSettings(hasScheduleDr, ColumnType.RightColumn, timeSettingsDr.orEmpty())
    drawTimeSettings(hasEventMr, ColumnType.LeftColumn, timeSettingsMr.orEmpty())
  }

  override fun showSpecialties(specialties: List<MeetingRequest>) {
    if (context == null) {
      return
    }
    val filteredSpecialties = ArrayList<MeetingRequest>()
    if (specialties != null) {
      filteredSpecialties.addAll(specialties)
      // Keeps only items that have a start, fall on the selected day and have positive length.
      // Doctor items go in the right column and can be clicked; MR items go in the left.
      for (current in filteredSpecialties.asSequence().filter {
        !it.start.isNullOrEmpty() && it.isTheSameDay(presenter.selectedCalendar.time) && it.startMin() < it.endMin()
      }) {
        context?.let { _context ->
          scheduleTable.addItem(EventBlock(_context,
              if (!current.isDr()) ColumnType.LeftColumn else ColumnType.RightColumn,
              current.startMin(), current.endMin(), current.titleView(_context),
              current.colorView(_context), current.isLock(), current.isLockToDay(), startTime = current.start ?: "",
              isMarked = current.isMeetingFrame(), clickable = current.isDr()))
        }
      }
    }
  }

  override fun showFrames(meetingFrames: List<CalendarEvent2>) {
    if (context == null) {
      return
    }
    val frames = ArrayList<CalendarEvent2>()
    if (meetingFrames != null) {
      frames.addAll(meetingFrames)
      // All-day events are left out of the timed grid. Doctor events are drawn in silver, others
      // in their own color converted through ColorUtils.
      for (current in frames.asSequence().filterNot { it.allDay }) {
        context?.let { _context ->
          scheduleTable.addItem(EventBlock(_context,
              if (!current.isDr) ColumnType.LeftColumn else ColumnType.RightColumn,
              current.startMin(presenter.selectedCalendar), current.endMin(presenter.selectedCalendar),
              current.getTitleSchedule(_context),
              if (current.isDr) ContextCompat.getColor(_context, R.color.ap1028_silver) else Color.parseColor(
                  ColorUtils.toColorString(current.color)), content = current.getTitleMultiDay(_context), type = ScheduleTableView.SourceType.CALENDAR, clickable = current.isDr))
        }
      }
    }
  }

  /**
   * A one-button dialog that the user cannot cancel by tapping outside; only its button closes it.
   */
  fun showMessageDialog(content: String) {
    context?.let { _context ->
      CommonAlertDialog(_context, 1).setContentText(content)
          .setCancelableOption(false)
          .setYesListener { dialog -> dialog.dismiss() }
          .show()
    }
  }

  override fun showFilteredFrames(
      eventsDrOrNull: List<CalendarEvent2>?,
      hasEventMrOrNull: List<CalendarEvent2>?
  ) {
    // Fills the all-day row. The doctor text is the first title, plus a line with the remaining
    // count when there is more than one; for example, 3 events give the title and a line with 2.
    val eventsDr = eventsDrOrNull.orEmpty()
    val hasEventMr = hasEventMrOrNull.orEmpty()
    var hasEvent = false
    if (!eventsDr.isEmpty()) {
      tvAllDayDr.text = eventsDr[0].title
      // hasEvent is set only when there is more than one doctor event, so the expand arrow appears
      // only when there are hidden titles.
      if (eventsDr.size > 1) {
        tvAllDayDr.append("\n\u4ed6" + (eventsDr.size - 1) + "\u4ef6")
        hasEvent = true
      }
      // remarks keeps the collapsed doctor text so that onClicked can restore it after expanding.
      presenter.remarks = tvAllDayDr.text.toString()
    }
    if (!hasEventMr.isEmpty()) {
      // The MR row shows a fixed label instead of titles, plus the same remaining-count line.
      tvAllDayMr.text = "\u4e88\u5b9a\u3042\u308a"
      if (hasEventMr.size > 1) {
        tvAllDayMr.append("\n\u4ed6" + (hasEventMr.size - 1) + "\u4ef6")
      }
    }
    imgExpand.visibility = if (hasEvent) View.VISIBLE else View.GONE
  }

  override fun setSearchQuery(
      title: String?,
      ignored: Boolean
  ) {
    // Only the title is used; the second argument does nothing here.
    headerBar?.tvTitle?.text = title
  }

  override fun showDate(date: Date?) {
    // A null date leaves the table's saved day items unchanged.
    date?.let { scheduleTable.saveDayItems(it) }
  }

  override fun setFabVisible(visible: Boolean) {
    // Presenter callbacks can arrive before ButterKnife binding or after the fragment is detached,
    // so both the field and the context are checked first.
    if (this::btnRequestMetting.isInitialized && context != null) {
      val nameRequest = if (visible) R.string.AP1018_LBL_9_1 else R.string.AP1018_LBL_9
      btnRequestMetting.text = context?.getText(nameRequest)
    }
  }

  open fun inflateDatePicker() {
    // A ViewStub can be inflated only once. toggleDatePicker calls this only while datePickerView
    // is still null.
    datePickerView = viewStubPicker.inflate() as DatePickerView
    datePickerView!!.fragmentManager = childFragmentManager
    datePickerView!!.firstDayOfWeek = 0
    // Picking a date goes to selectDate, which also closes the picker. Visibility changes toggle
    // the header arrows, and a touch outside hides the picker.
    datePickerView!!.onSelectedDateListener = { newlySelectedDate ->
      selectDate(newlySelectedDate)
    }
    datePickerView!!.onDatePickerVisibilityChangedListener = { visibility ->
      setHeaderIconsVisibility(visibility)
    }
    datePickerView!!.onTouchOutsideListener = { datePickerView?.hide() }
    datePickerView!!.initialize()
  }

  open fun setHeaderIconsVisibility(visibility: Int) {
    // INVISIBLE keeps the arrows' space in the toolbar, so the title does not shift while the
    // picker is open.
    if (visibility == View.VISIBLE) {
      headerBar?.setVisibilityIconStart(View.INVISIBLE)
      headerBar?.setVisibilityIconEnd(View.INVISIBLE)
    } else {
      headerBar?.setVisibilityIconStart(View.VISIBLE)
      headerBar?.setVisibilityIconEnd(View.VISIBLE)
    }
  }

  private fun selectDate(calendar: Calendar) {
    Logger.debug("#Select ${calendar.time}")
    // Closes the picker first, whichever path follows.
    toggleDatePicker()
    // A change of time frame needs confirmation, and the message depends on whether the new date
    // is in the future. Otherwise the date changes at once and the chosen slots are kept.
    if (presenter.willChangeTimeFrame(calendar.time)) {
      context?.let { _context ->
        val alertMessage =
            if (calendar.time.after(Date())) _context.getString(R.string.AP1018_LBL_11)
            else _context.getString(
                R.string.AP1018_LBL_10)
        CommonAlertDialog(_context, 2).setContentText(alertMessage)
            .setYesListener { dialog -> onDateChangeConfirmed(calendar, dialog) }
            .show()
      }
      return
    }
    resetSchedule()
    presenter.changeDate(calendar.time)
  }

  private fun onStartHeaderClicked() {
    confirmTimeSelection(true)
  }

  private fun onEndHeaderClicked() {
    confirmTimeSelection(false)
  }

  /**
   * previous = true moves back one day and false moves forward one. If the presenter reports a
   * time-frame change, the move waits for the user to confirm.
   */
  open fun confirmTimeSelection(previous: Boolean) {
    if (presenter.willChangeTimeFrame(previous)) {
      context?.let { _context ->
        val alertMessage =
            if (previous) _context.getString(R.string.AP1018_LBL_10) else _context.getString(R.string.AP1018_LBL_11)
        CommonAlertDialog(_context, 2).setContentText(alertMessage)
            .setYesListener { dialog -> onStartEndConfirmed(previous, dialog) }
            .show()
      }
    } else if (previous) {
      moveBackward()
    } else {
      moveForward()
    }
  }

  private fun onStartEndConfirmed(
      previous: Boolean,
      dialog: Dialog
  ) {
    // Confirming a time-frame change throws away all chosen slots before moving, and the list is
    // refreshed so that no stale rows stay on screen.
    presenter.scheduleItems.clear()
    refreshScheduleItems()
    if (previous) {
      moveBackward()
    } else {
      moveForward()
    }
    onSelectionCompleted()
    dialog.dismiss()
  }

  /**
   * Empty by default. It runs after a confirmed date change, after the move and before the dialog
   * closes.
   */
  open fun onSelectionCompleted() {}

  private fun onNavigateUpClicked() {
    activity?.finish()
  }

  private fun moveBackward() {
    resetSchedule()
    presenter.changeDate(-1)
  }

  private fun moveForward() {
    resetSchedule()
    presenter.changeDate(1)
  }

  private fun onDateChangeConfirmed(
      calendar: Calendar,
      dialog: Dialog
  ) {
    // Same clearing as onStartEndConfirmed, but jumps to the picked date instead of stepping one
    // day.
    presenter.scheduleItems.clear()
    refreshScheduleItems()
    resetSchedule()
    presenter.changeDate(calendar.time)
    onSelectionCompleted()
    dialog.dismiss()
  }

  private fun refreshScheduleItems() {
    mScheduleItemAdapter.notifyDataSetChanged()
  }

  private fun toggleDatePicker() {
    // Local copy for a smart cast. There are three states: not inflated yet (inflate, then set the
    // date), visible (hide) and hidden (set the date again, then show).
    var datePickerView = datePickerView
    if (datePickerView == null) {
      inflateDatePicker()
      datePickerView = this.datePickerView
      if (datePickerView == null) {
        return
      }
      // If inflation produced nothing, the method returns without showing anything.
      datePickerView.setSelectedDate(presenter.selectedCalendar, presenter.sendable)
      datePickerView.isFocusable = true
      datePickerView.isClickable = true
    } else if (datePickerView.visibility == View.VISIBLE) {
      datePickerView.visibility = View.GONE
    } else {
      datePickerView.setSelectedDate(presenter.selectedCalendar, presenter.sendable)
      datePickerView.visibility = View.VISIBLE
    }
  }

  private fun onCalendarIconClicked(view: View) {
    toggleDatePicker()
  }

  @OnClick
  open fun onButtonRequestMeetingClicked() {
    checkAndSubmit()
  }

  /** Whether the all-day row shows the full list of titles rather than the summary. */
  private var allDayExpanded = false

  // Switches the all-day row between the short summary and the full list
  @OnClick
  fun onClicked() {
    // When expanded, the doctor row shows all calendar titles from the presenter; when collapsed,
    // it goes back to the saved summary.
    if (allDayExpanded) {
      imgExpand.setImageResource(R.drawable.ic_arrow_down)
      tvAllDayDr.text = presenter.remarks
    } else {
      imgExpand.setImageResource(R.drawable.ic_arrow_up)
      tvAllDayDr.text = presenter.calendarTitles.toString()
    }
    allDayExpanded = !allDayExpanded
  }

  private fun checkAndSubmit() {
    // A subclass conflict stops the request outright. An overlap with doctor times only warns, and
    // the request goes ahead on Yes.
    val metaMessage = getConflictMessageRes()
    if (metaMessage != -1) {
      context?.let { _context ->
        CommonAlertDialog(_context, 1).setContentRes(metaMessage)
            .show()
      }
      return
    }
    if (scheduleTable.hasAnyOption(presenter.scheduleItems)) {
      context?.let { _context ->
        CommonAlertDialog(_context, 2).setContentRes(R.string.AP1018_alert_same_dr_time)
            .setYesListener { dialog ->
              dialog.dismiss()
              submitRequest()
            }.show()
      }
      return
    }
    submitRequest()
  }

  private fun submitRequest() {
    // The presenter adds the request data to the intent before it starts. When backScreen is true,
    // the host activity finishes as well.
    val intent = Intent(context, ConfirmRequestMeetingActivity::class.java)
    intent.putExtra("BACK_SCREEN", presenter.backScreen)
    presenter.launchMeetingRequest(intent, idTitlePair)
    startActivity(intent)
    val back = presenter.backScreen
    if (back!!) {
      activity?.finish()
    }
  }

  private fun resetSchedule() {
    // Uses the current selectedCalendar, so it must run before presenter.changeDate moves the
    // date; otherwise the wrong day would be cleared.
    scheduleTable.clearDay(presenter.selectedCalendar.time)
    // Puts the all-day row back to its collapsed, empty state and makes the table visible again.
    imgExpand.setImageResource(R.drawable.ic_arrow_down)
    allDayExpanded = false
    tvAllDayDr.text = ""
    tvAllDayMr.text = ""
    imgExpand.visibility = View.GONE
    collapseSchedule()
  }

  private fun onExpandToggleClicked() {
    // A visible table is hidden, with the header marked active; a hidden table is shown again.
    if (scheduleTableView.visibility == View.VISIBLE) {
      expandSchedule()
    } else {
      collapseSchedule()
    }
  }

  private fun collapseSchedule() {
    tvHeaderCalendar.isActivated = false
    scheduleTableView.visibility = View.VISIBLE
  }

  private fun expandSchedule() {
    tvHeaderCalendar.isActivated = true
    scheduleTableView.visibility = View.GONE
  }

  private fun createScheduleAdapter(): ScheduleItemAdapter {
    // Positions are captured when a row is bound. Each change calls notifyDataSetChanged, so the
    // rows are rebound with current positions. viewBtnDelete just forwards its tap to mDelete.
    return object : ScheduleItemAdapter(presenter.scheduleItems) {
      override fun onBindViewHolder(
          holder: ScheduleItemAdapter.ViewHolder,
          position: Int
      ) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
          editScheduleItem(position)
        }
        val delete = holder.mDelete
        delete.setOnClickListener {
          removeScheduleItem(position)
        }
        val deleteButton = holder.viewBtnDelete
        deleteButton?.setOnClickListener { holder.mDelete.performClick() }
      }
    }
  }

  /**
   * index -1 means a new slot; any other value is the position in scheduleItems being edited. The
   * index is passed on unchanged to onTimePicked.
   */
  private fun showTimePicker(
      start: Int,
      end: Int,
      index: Int = -1
  ) {
    activity?.let { _activity ->
      _activity.supportFragmentManager?.let { _fragmentManager ->
        StartEndTimePickerDialogFragment.Builder(
            context,
            _fragmentManager
        )
            .title(R.string.meeting_time)
            .startTime(start)
            .endTime(end)
            .onConfirm { dialog, startTime, endTime ->
                onTimePicked(index, this@BaseRequestMeetingFragment, dialog, startTime, endTime)
            }
            .show()
      }
    }
  }

  private fun editScheduleItem(position: Int) {
    val scheduleItem = presenter.scheduleItems[position]
    showTimePicker(scheduleItem.startTimeMinutes, scheduleItem.endTimeMinutes, position)
  }

  private fun updateScheduleSlot(scheduleSlot: ScheduleSlot) {
    // Moves the drawn block from the old minutes to the new ones on the slot's date, then updates
    // the list item in place.
    val item = presenter.scheduleItems[scheduleSlot.index]
    scheduleTable.updateItem(
        ColumnType.DoubleSpan,
        item.startTimeMinutes, item.endTimeMinutes, scheduleSlot.startMin,
        scheduleSlot.endMin,
        presenter.getSlotDate(scheduleSlot.index)
    )
    item.startTimeMinutes = scheduleSlot.startMin
    item.endTimeMinutes = scheduleSlot.endMin
  }

  private fun isSameDayItem(it: ScheduleItem): Boolean {
    return DateUtils2.isSameDay(it.getStartDate(), presenter.selectedCalendar.time)
  }

  private fun addScheduleSlot(scheduleSlot: ScheduleSlot) {
    // Draws the block, then stores the slot as a ScheduleItem dated to the selected day.
    scheduleTable.addItem(SlotBlock(context!!,
            scheduleSlot.startMin, scheduleSlot.endMin))
    presenter.scheduleItems.add(scheduleSlot.toScheduleItem(presenter.selectedCalendar.time))
  }

  private fun drawTimeSettings(hasTime: Boolean,
                               type: ColumnType,
                               timeSettings: List<TimeRange>) {
    // hasTime blocks the whole day, 0–1440. Otherwise blocks are drawn in the gaps between sorted
    // ranges; for example, 540–720 and 780–1020 give 0–540, 720–780 and 1020–1440. An empty list
    // draws nothing.
    if ((context != null))
      if (hasTime) {
        scheduleTable.addItem(ColumnBlock(context!!, type, 0, 1440))
      } else if (timeSettings.isNotEmpty()) {
        var prev = 0
        var shouldShowPrev = false
        for (timeSlot in timeSettings.sortedWith(StartMinComparator())) {
          // A range that starts at minute 0 leaves no leading gap, so no block is drawn before it.
          if (timeSlot.startMin() != 0) {
            val availStartMin = timeSlot.startMin()
            scheduleTable.addItem(ColumnBlock(context!!, type, prev, availStartMin))
          }
          prev = timeSlot.endMin()
          shouldShowPrev = true
        }
        if (shouldShowPrev) {
          scheduleTable.addItem(ColumnBlock(context!!, type, prev, 1440))
        }
      }
  }

  private fun removeScheduleItem(position: Int) {
    val scheduleItem = presenter.scheduleItems[position]
    // Only slots on the selected day are drawn, so only those have a table block to remove.
    if (DateUtils2.isSameDay(scheduleItem.getStartDate(), presenter.selectedCalendar.time)) {
      scheduleTable.removeItem(ColumnType.DoubleSpan,
          scheduleItem.startTimeMinutes, scheduleItem.endTimeMinutes)
      scheduleTable.postInvalidate()
    }
    presenter.scheduleItems.removeAt(position)
    refreshScheduleItems()
    // An empty list hides the list and its spacer; onTimePicked shows them again.
    if (presenter.scheduleItems.size == 0) {
      mScheduleItems.visibility = View.GONE
      viewSpace.visibility = View.GONE
    }
  }

  private fun isDisabledSchedule(
      startMin: Int,
      endMin: Int,
      timeFrame: TimeFrame? = null,
      afterNow: Boolean,
      slotStart: Date? = null
  ): Boolean {
    // A PASS time frame whose slot does not end after now is never disabled. Quarter taps pass no
    // time frame, so for them this branch is always skipped.
    return if (timeFrame == TimeFrame.PASS && !afterNow) {
      false
    } else presenter.isAllDayOrHoliday(slotStart) || scheduleTable.hasBreakAt(startMin,
        endMin, slotStart)
  }

  private fun validateReservation(
      startMin: Int,
      endMin: Int,
      slot: Triple<Int, Int, Date?>? = null,
      forceConflict: Boolean = false
  ): Boolean {
    return scheduleTable.hasVisitationConflict(startMin, endMin, slot, forceConflict)
  }

  private fun validateStandardSchedule(
      startMin: Int,
      endMin: Int,
      afterNow: Boolean,
      slotStart: Date? = null
  ): Boolean {
    return scheduleTable.hasMeetingConflict(startMin, endMin, afterNow, slotStart)
  }

  override fun getStringById(id: Int): String {
    return getString(id)
  }

  private fun showTimePicker(scheduleSlot: ScheduleSlot) {
    showTimePicker(scheduleSlot.startMin, scheduleSlot.endMin, scheduleSlot.index)
  }

  private fun onTimePicked(
      index: Int,
      fragment: BaseRequestMeetingFragment<*, *>,
      dialog: StartEndTimePickerDialogFragment,
      startTime: Pair<Int, Int>,
      endTime: Pair<Int, Int>
  ) {
    dialog.dismiss()
    // Builds the slot from the picked start and end times, keeping the index so that an edit can
    // be told apart from a new slot.
    val scheduleSlot = ScheduleSlot
        .from(startTime, endTime, index)

    // The list is shown before the checks, so it stays visible even when the pick is rejected.
    mScheduleItems.visibility = View.VISIBLE
    viewSpace.visibility = View.VISIBLE

    // An edit that leaves the times unchanged ends here with no checks and no redraw.
    if (presenter.isSameSlot(index, scheduleSlot.startMin, scheduleSlot.endMin)) {
      return
    }

    // The first matching check sets the message. The end must be after the start, then the
    // disabled, reservation and meeting checks run, then the type-2 length rule.
    val errorMessageRes = when {
      scheduleSlot.startMin >= scheduleSlot.endMin -> R.string.ap1018_end_time_must_be_later_than_start_time
      isDisabledSchedule(scheduleSlot.startMin, scheduleSlot.endMin,
          presenter.timeFrame, presenter.isAfterNow(scheduleSlot.endMin),
          presenter.getSlotDate(index)) -> R.string.AP1018_7476
      validateReservation(scheduleSlot.startMin, scheduleSlot.endMin,
          presenter.getSlotTimes(index), false) -> R.string.AP1018_7971
      validateStandardSchedule(scheduleSlot.startMin, scheduleSlot.endMin,
          presenter.isAfterNow(scheduleSlot.endMin), presenter.getSlotDate(index)) -> R.string.AP1018_LBL_12
      isInvalidSpan(scheduleSlot.startMin, scheduleSlot.endMin) -> R.string.AP1018_LBL_14
      else -> -1
    }

    if (errorMessageRes != -1) {
      context?.let { _context ->
        CommonAlertDialog(_context, 1).setContentRes(errorMessageRes)
            .setYesListener { d -> onTimeErrorConfirmed(fragment, scheduleSlot, d) }.show()
      }
      return
    }

    if (scheduleSlot.index != -1) {
      updateScheduleSlot(scheduleSlot)
    } else {
      addScheduleSlot(scheduleSlot)
    }

    scheduleTable.postInvalidate()
    val items = presenter.scheduleItems
    // Sorting happens after the add or edit, so a list position can point to a different slot once
    // this runs.
    if (items.size > 1) {
      items.sortWith(StartTimeComparator())
    }
    refreshScheduleItems()
  }

  private fun onTimeErrorConfirmed(
      fragment: BaseRequestMeetingFragment<*, *>,
      scheduleSlot: ScheduleSlot,
      d: Dialog
  ) {
    d.dismiss()
    showTimePicker(scheduleSlot)
  }

  private fun isInvalidSpan(
      startMin: Int,
      endMin: Int
  ): Boolean {
    // For meeting type 2, 540–545 passes and 540–550 is rejected; other types allow any length.
    return presenter.typeMeeting == 2 && endMin != startMin + 5
  }

  /**
   * type holds the quarter-tap result: -1 for free, -2 for disabled, or a message resource id.
   */
  class TimeSlot(val start: Int, val end: Int, var type: Int = -1)

  companion object {}
}
