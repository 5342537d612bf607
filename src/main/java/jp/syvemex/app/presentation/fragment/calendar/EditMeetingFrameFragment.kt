/*
 * Runs a form for a recurring meeting frame. It shows the owner, start and end times, block time,
 * place, repeat rule and two switches, and passes user choices to the injected
 * MeetingFramePresenter. The presenter pushes state back through the EventEditView callbacks. Each
 * callback either fills widgets or opens a selection screen with startActivityForResult, and
 * onActivityResult sends each request code to a handler that calls back into the presenter. The
 * view is attached to the presenter in onCreate and released in onDestroy, and widgets are bound
 * in onViewCreated before listeners are set and initial data is loaded. Saving runs local checks,
 * then a confirm dialog, then presenter.setPlace.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.calendar.presenter.MeetingFramePresenter
import app.constants.BundleKeys
import app.di.FragmentNavigator
import event.EventMeetingCreated
import app.util.DateFormatter
import app.view.EventEditView
import butterknife.BindView
import butterknife.OnClick
import org.greenrobot.eventbus.EventBus
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.describeByMonthDay
import jp.syvemex.app.common.extension.describeEnd
import jp.syvemex.app.common.extension.isWeekdaysOnly
import jp.syvemex.app.common.extension.bindViews as setupViews
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.common.extension.toDate
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.activity.CommonSelectionActivity
import jp.syvemex.app.presentation.activity.calendar.SelectLoopFinishActivity
import jp.syvemex.app.presentation.activity.calendar.SelectMeetingFrameOwnerActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.timepicker.SelectDateTimeDialog
import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.WeekdayNum
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the view for the presenter; the lateinit widget fields are only usable after setupViews
 * runs in onViewCreated, so no callback that touches them may arrive before that.
 */
class EditMeetingFrameFragment : BaseFragment(), EventEditView {

    /**
     * Filled by inject(); setView in onCreate dereferences it, so injection has to happen before
     * onCreate reaches that line.
     */
    @Inject
    lateinit var presenter: MeetingFramePresenter

    @BindView(R.id.edt_place)
    lateinit var edtPlace: EditText

    @BindView(R.id.relative_interval_repeat)
    lateinit var intervalRepeatLayout: RelativeLayout

    @BindView(R.id.layout_repeat_member)
    lateinit var repeatLayout: LinearLayout

    @BindView(R.id.layout_month_repeat_type)
    lateinit var repeatMonthTypeLayout: RelativeLayout

    @BindView(R.id.sw_exclude_holidays)
    lateinit var swExcludeHoliday: SwitchCompat

    @BindView(R.id.sw_receive_in_time)
    lateinit var swReceiveInTime: SwitchCompat

    @BindView(R.id.tv_block_time)
    lateinit var tvBlockTime: TextView

    @BindView(R.id.tv_owner)
    lateinit var tvOwner: TextView

    @BindView(R.id.tv_repeat_day_of_week)
    lateinit var tvRepeatDayOfWeek: TextView

    @BindView(R.id.tv_repeat_end)
    lateinit var tvRepeatEnd: TextView

    @BindView(R.id.tv_repeat_interval)
    lateinit var tvRepeatInterval: TextView

    @BindView(R.id.tv_repeat_month_type)
    lateinit var tvRepeatMonthType: TextView

    @BindView(R.id.tv_repeat_state)
    lateinit var tvRepeatState: TextView

    @BindView(R.id.tv_time_end)
    lateinit var tvTimeEnd: TextView

    @BindView(R.id.tv_time_start)
    lateinit var tvTimeStart: TextView

    @BindView(R.id.view_exclude_holidays)
    lateinit var viewExcludeHoliday: View

    @BindView(R.id.layout_repeat_day_of_week)
    lateinit var weekdayRepeatLayout: RelativeLayout

    /**
     * Option lists are built lazily on first access because they read resources or getString,
     * which need an attached fragment; each list is built once and then reused.
     */
    private val repeatStateOptions: ArrayList<String> by lazy { loadRepeatStateOptions() }

    private val popupContentOptions: ArrayList<String> by lazy { loadPopupContents() }

    /**
     * dateOptions, weekOptions, monthOptions and yearOptions each hold 30 labels for the values 1
     * to 30, so list position p stands for interval p + 1.
     */
    private val dateOptions: ArrayList<String> by lazy { buildDateOptions() }

    private val weekOptions: ArrayList<String> by lazy { buildWeekOptions() }

    private val monthOptions: ArrayList<String> by lazy { buildMonthOptions() }

    private val yearOptions: ArrayList<String> by lazy { buildYearOptions() }

    private val monthlyTypeOptions: ArrayList<String> by lazy { loadMonthlyTypeOptions() }

    private val weekdayOptions: ArrayList<String> by lazy { loadWeekdayOptions() }

    private val miniWeekdayOptions: ArrayList<String> by lazy { loadMiniWeekdayOptions() }

    /**
     * miniWeekdayOptionsTmp is shown by setGuests using positions that move jsDayNum 0 to the end,
     * while miniWeekdayOptions is indexed directly by jsDayNum in setAttachments.
     */
    private val miniWeekdayOptionsTmp: ArrayList<String> by lazy { loadMiniWeekdayOptionsTmp() }

    override fun inject(appComponent: FragmentNavigator) {
        // Hands this fragment to the component so that its @Inject fields, including presenter,
        // get filled.
        appComponent.showEditMeetingFrame(this)
    }

    override fun clearForm() {
        // Opens the weekly interval list under request code 5, titled with the current rule's
        // interval; the choice comes back through handleIntegerResult.
        val repeatRule = presenter.getCurrentRepeatRule()
        val title = getString(R.string.COMMON_X_WEEK, repeatRule?.interval)
        startSelection(R.string.COMMON_REPEAT_INTERVAL, title, weekOptions, 5)
    }

    override fun dismissEdit() {
        // Checks run in a fixed order and stop at the first failure, which shows a single alert
        // and returns; the save confirmation appears only when all four pass. A place of 21
        // characters fails here, while 20 passes.
        if (edtPlace.text.toString().length > 20) {
            // 20文字以内
            val context = context ?: return
            CommonAlertDialog(context, 1)
                    .setContentRes(R.string.AP4005_VALIDATION_1)
                    .show()
            return
        }

        if (!presenter.isStartAfterToday()) {
            val context = context ?: return
            CommonAlertDialog(context, 1)
                    .setContentRes(R.string.AP4005_IS_NOT_FUTURE)
                    .show()
            return
        }

        // 開始日と終了日をチェックす
        if (presenter.isInvalidRange()) {
            val context = context ?: return
            CommonAlertDialog(context, 1)
                    .setContentRes(R.string.AP4005_VALIDATION_2)
                    .show()
            return
        }

        // 開始日時と終了日時をチェックす
        if (presenter.isStartAfterEnd()) {
            val context = context ?: return
            CommonAlertDialog(context, 1)
                    .setContentRes(R.string.ap4005_validate_end_time_must_be_later_than_start_time)
                    .show()
            return
        }

        showSaveConfirm()
    }

    override fun finishScreen() {
        activity?.finish()
    }

    override fun hideKeyboard() {
        // Same flow as clearForm but with the monthly labels, under request code 4.
        val repeatRule = presenter.getCurrentRepeatRule()
        val title = getString(R.string.COMMON_X_MONTH, repeatRule?.interval)
        startSelection(R.string.COMMON_REPEAT_INTERVAL, title, monthOptions, 4)
    }

    override fun hideOwnerPicker() {
        // Opens the daily interval list under request code 10, preselecting the label now shown in
        // tvRepeatInterval; the selection screen receives label text, not a position.
        startSelection(R.string.COMMON_REPEAT_INTERVAL, tvRepeatInterval.text.toString(), dateOptions, 10)
    }

    private fun hideRepeatLayout() {
        repeatLayout.visibility = View.GONE
    }

    override fun resetForm() {
        val event = EventMeetingCreated()
        // The event is posted only when EventBus.getDefault().hasSubscriberForEvent reports true for this event class; the screen
        // closes either way.
        if (EventBus.getDefault().hasSubscriberForEvent(EventMeetingCreated::class.java)) {
            EventBus.getDefault().post(event)
        }
        activity?.finish()
    }

    override fun setAllDay(allDay: Boolean) {
        // An all-day value forces the holiday switch on and makes it unclickable; setRepeatRule
        // later reads isClickable to pick the row alpha, so this has to run first for the dimming
        // to match.
        swExcludeHoliday.isChecked = allDay
        swExcludeHoliday.isClickable = !allDay
    }

    override fun setAttachments(weekdayPositionSelected: List<WeekdayNum>?) {
        val setWeekdayOptions = ArrayList<String>()
        // A null list yields an empty label. Each jsDayNum indexes miniWeekdayOptions directly, so
        // that array must follow jsDayNum order and hold at least seven entries; labels are joined
        // with the default ", " separator.
        for (weekdayItem in weekdayPositionSelected.orEmpty()) {
            setWeekdayOptions.add(miniWeekdayOptions[weekdayItem.wday.jsDayNum])
        }
        tvRepeatDayOfWeek.text = setWeekdayOptions.joinToString()
    }

    override fun setColor(colorId: Int) {
        val context = context ?: return
        // Shows the string resource colorId in an alert whose yes action only dismisses it.
        CommonAlertDialog(context, 1)
                .setYesListener { dismissDialog(it) }
                .setContentRes(colorId)
                .show()
    }

    override fun setDeadline(date: Date) {
        // The flag value true selects the start-date title and sends the picked time to
        // changeStartDate.
        showDatePicker(date, true)
    }

    override fun setDescription(type: String) {
        // Any key other than dateMonthlyRepeatKey, including weekdayMonthlyRepeatKey, is shown
        // with the weekday label.
        tvRepeatMonthType.text = if (type == BundleKeys.dateMonthlyRepeatKey) {
            getString(R.string.COMMON_REPEAT_TYPE_DATE)
        } else {
            getString(R.string.COMMON_REPEAT_TYPE_WEEKDAY)
        }
    }

    override fun setEndDate(timeEnd: Date?) {
        // The date part and the time part use separate format resources and are joined by one
        // space.
        tvTimeEnd.text = "${DateFormatter.createDateFormat(getString(R.string.MONTH_DATE_FORMAT)).format(timeEnd)} ${DateFormatter.createDateFormat(getString(R.string.TIME_FORMAT)).format(timeEnd)}"
    }

    override fun setGuests(weekdaySelected: List<WeekdayNum>?) {
        val weekdaySelectedIndexes = ArrayList<Int>()
        for (weekdayItem in weekdaySelected.orEmpty()) {
            // Converts jsDayNum to positions in miniWeekdayOptionsTmp by moving 0 to the end: 0
            // becomes 6, 1 becomes 0, 6 becomes 5. Multiple choice is on, and the result returns
            // under request code 7.
            weekdaySelectedIndexes.add(if (weekdayItem.wday.jsDayNum == 0) 6 else weekdayItem.wday.jsDayNum - 1)
        }
        startActivityForResult(CommonSelectionActivity.createIntent(context, miniWeekdayOptionsTmp, getString(R.string.COMMON_REPEAT_TYPE_WEEKDAY), selectedPositions = weekdaySelectedIndexes, isMultipleChoice = true), 7)
    }

    override fun setNote(place: String) {
        edtPlace.setText(place)
    }

    override fun setOwner(ownerName: String?, isMe: Boolean?) {
        // A null isMe is treated like false, so the plain owner name is shown.
        tvOwner.text = if (isMe == true) getString(R.string.COMMON_MYSELF) else ownerName
    }

    override fun setPriority(priority: Int) {
        val popupOptions = ArrayList<String>()
        // Only block times not above getMaxBlockTime() are listed, and the position chosen under
        // request 12 is an index into this filtered list, not into getBlockTimeList(). Example: a
        // list of 0, 15 and 30 with a max of 15 shows two entries, and picking the second returns
        // 1.
        presenter.getBlockTimeList().filter { it <= presenter.getMaxBlockTime() }.forEach {
            // The value 0 gets its own label, while other values are formatted into
            // AP4005_POPUP_3; priority is preselected as a position.
            popupOptions.add(if (it == 0) getString(R.string.AP4005_POPUP_2) else getString(R.string.AP4005_POPUP_3, it))
        }
        startActivityForResult(CommonSelectionActivity.createIntent(context, popupOptions.toArrayList(), getString(R.string.AP4005_POPUP_1), selectedPositions = arrayListOf(priority), isMultipleChoice = false), 12)
    }

    override fun setPrivate(priv: Boolean) {
        swReceiveInTime.isChecked = priv
    }

    override fun setReminder(reminder: Int) {
        // Uses the same wording rule as setPriority: 0 has a fixed label, and any other value is
        // formatted into AP4005_POPUP_3.
        tvBlockTime.text = if (reminder == 0) {
            getString(R.string.AP4005_POPUP_2)
        } else {
            getString(R.string.AP4005_POPUP_3).format(reminder)
        }
    }

    override fun setReminderDate(date: Date) {
        showDatePicker(date, false)
    }

    override fun setRepeatEnd(rule: RRule) {
        // describeEnd selects one of three displays: a formatted end date, a repeat count, or the
        // fixed label for any other result. The date branch yields null text when the fragment has
        // no context.
        tvRepeatEnd.text = if (rule.describeEnd() == BundleKeys.dateEndRepeatKey) {
            context?.getString(R.string.END_DATE_FORMAT)?.let { DateFormatter.createDateFormat(it) }?.format(rule.toDate())
        } else if (rule.describeEnd() == BundleKeys.timesEndRepeatKey) {
            getString(R.string.COMMON_UNIT_COUNT).format(rule.count)
        } else {
            getString(R.string.AP4011_LBL_1)
        }
    }

    override fun setRepeatEndType(rule: RRule) {
        // Sends the current end mode to SelectLoopFinishActivity under request code 1, setting
        // only the value extra that matches the mode; handleEndRepeatResult reads the same
        // END_REPEAT_DATA and TIMES_REPEAT_DATA keys back.
        val intent = Intent(context, SelectLoopFinishActivity::class.java)
        if (rule.describeEnd() == BundleKeys.dateEndRepeatKey) {
            intent.putExtra("TYPE_REPEAT_DATA", SelectLoopFinishFragment.RepeatEndType.DATE_END)
            intent.putExtra("END_REPEAT_DATA", rule.toDate())
        } else if (rule.describeEnd() == BundleKeys.timesEndRepeatKey) {
            intent.putExtra("TYPE_REPEAT_DATA", SelectLoopFinishFragment.RepeatEndType.TIMES)
            intent.putExtra("TIMES_REPEAT_DATA", rule.count)
        } else {
            intent.putExtra("TYPE_REPEAT_DATA", SelectLoopFinishFragment.RepeatEndType.INFINITY)
        }
        startActivityForResult(intent, 1)
    }

    override fun setRepeatRule(repeatRuleType: Frequency?, recurrenceRule: RRule?, excludeHoliday: Boolean) {
        // Alpha is chosen from isClickable before the branch, so an all-day lock from setAllDay
        // still dims the row although the switch is re-enabled on the next line; the else branch
        // overrides both.
        viewExcludeHoliday.setAlpha(if (swExcludeHoliday.isClickable) 1f else 0.5f)
        swExcludeHoliday.isEnabled = true
        // For the four handled frequencies recurrenceRule must be non-null, since each branch
        // dereferences it with !!; a null frequency falls through to else.
        when (repeatRuleType) {
            Frequency.DAILY -> {
                tvRepeatState.text = getString(R.string.COMMON_REPEAT_DATE)
                showDailyRepeatViews()
                setRepeatUnit(repeatRuleType, recurrenceRule!!.interval)
                setRepeatEnd(recurrenceRule)
            }
            Frequency.WEEKLY -> {
                // A weekly rule limited to weekdays with holidays excluded is shown as its own
                // state, with the interval, weekday and month-type rows hidden.
                if (recurrenceRule!!.isWeekdaysOnly() && excludeHoliday) {
                    // 平日かつ「祝日を除く」ON -> Weekdays
                    tvRepeatState.text = getString(R.string.COMMON_REPEAT_WEEKDAY)
                    showNoRepeatViews()
                    setRepeatEnd(recurrenceRule)
                } else {
                    // Weekly
                    tvRepeatState.text = getString(R.string.COMMON_REPEAT_WEEK)
                    showWeeklyRepeatViews()
                    setRepeatUnit(repeatRuleType, recurrenceRule.interval)
                    setAttachments(recurrenceRule.byDay)
                    setRepeatEnd(recurrenceRule)
                }
            }
            Frequency.MONTHLY -> {
                tvRepeatState.text = getString(R.string.COMMON_REPEAT_MONTH)
                showMonthlyRepeatViews()
                setRepeatUnit(repeatRuleType, recurrenceRule!!.interval)
                setDescription(recurrenceRule.describeByMonthDay())
                setRepeatEnd(recurrenceRule)
            }
            Frequency.YEARLY -> {
                tvRepeatState.text = getString(R.string.COMMON_REPEAT_YEAR)
                showYearlyRepeatViews()
                setRepeatUnit(repeatRuleType, recurrenceRule!!.interval)
                setRepeatEnd(recurrenceRule)
            }
            else -> {
                // Error or 繰り返しなし
                hideRepeatLayout()
                tvRepeatState.text = getString(R.string.COMMON_REPEAT_NO)
                viewExcludeHoliday.setAlpha(0.5f)
                swExcludeHoliday.isEnabled = false
            }
        }
    }

    override fun setRepeatUnit(repeatType: Frequency, repeatUnit: Int) {
        // Any frequency other than daily, weekly or monthly, not only YEARLY, uses the year label.
        val resId = when (repeatType) {
            Frequency.DAILY -> R.string.COMMON_X_DATE
            Frequency.WEEKLY -> R.string.COMMON_X_WEEK_2
            Frequency.MONTHLY -> R.string.COMMON_X_MONTH_2
            else -> R.string.COMMON_X_YEAR
        }
        tvRepeatInterval.text = getString(resId).format(repeatUnit)
    }

    override fun setStartDate(timeStart: Date?) {
        tvTimeStart.text = "${DateFormatter.createDateFormat(getString(R.string.MONTH_DATE_FORMAT)).format(timeStart)} ${DateFormatter.createDateFormat(getString(R.string.TIME_FORMAT)).format(timeStart)}"
    }

    override fun setTitle(ownerId: String) {
        // Opens owner selection with the current owner id; the chosen User comes back under
        // request code 2.
        startActivityForResult(Intent(context, SelectMeetingFrameOwnerActivity::class.java).apply {
            putExtra("OWNER_ID_SELECTED_DATA", ownerId)
        }, 2)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    override fun showOwnerPicker() {
        // Opens the yearly interval list under request code 11.
        startSelection(R.string.COMMON_REPEAT_INTERVAL, tvRepeatInterval.text.toString(), yearOptions, 11)
    }

    override fun showRepeatTypePicker() {
        // Opens the month repeat type list under request code 6; handleRepeatTypeResult matches
        // the result by its label text.
        startSelection(R.string.COMMON_REPEAT_TYPE, tvRepeatMonthType.text.toString(), monthlyTypeOptions, 6)
    }

    override fun showRepeatStatePicker() {
        // The list comes from AP4005_REPEAT_STATE_OPTIONS, but handleRepeatStateResult matches the
        // chosen text against single string resources, so the wording of both must be identical.
        startSelection(R.string.COMMON_REPEAT, tvRepeatState.text.toString(), repeatStateOptions, 3)
    }

    override fun showSaveConfirm() {
        val context = context ?: return
        // The yes action runs confirmSave, which dismisses the dialog and pushes the place text to
        // the presenter.
        CommonAlertDialog(context, 2)
                .setYesListener { confirmSave(it) }
                .setContentRes(R.string.COMMON_CONFIRM_SAVE)
                .show()
    }

    private fun bindSwitchListeners() {
        // Listeners forward each change to the presenter, including changes made by setAllDay or
        // setPrivate when those change the checked state.
        swExcludeHoliday.setOnCheckedChangeListener { v, isChecked ->
            onExcludeHolidayToggled(v, isChecked)
        }

        swReceiveInTime.setOnCheckedChangeListener { v, isChecked ->
            onReceiveInTimeToggled(v, isChecked)
        }
    }

    private fun confirmSave(dialog: Dialog) {
        dialog.dismiss()
        // Place is the one value read from a widget here; the other values reach the presenter
        // through earlier handlers.
        val place = edtPlace.text.toString()
        presenter.setPlace(place)
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun handleEndRepeatResult(intent: Intent) {
        val endDate = intent.getSerializableExtra("END_REPEAT_DATA") as? Date
        // Absent extras arrive as null and 0, so the presenter gets only the value that matches
        // the mode returned.
        val timesRepeat = intent.getIntExtra("TIMES_REPEAT_DATA", 0)
        presenter.setRepeatEnd(endDate, timesRepeat)
    }

    private fun handleIntegerResult(intent: Intent) {
        // Shared by request codes 4, 5, 10 and 11. The 30-entry lists start at 1, so position p
        // becomes interval p + 1: position 0 means 1 and position 29 means 30. No selection also
        // falls back to position 0, which is interval 1.
        val positionSelected = intent.getIntegerArrayListExtra("SELECTED_POSITION")?.get(0) ?: 0
        presenter.setInterval(positionSelected + 1)
    }

    private fun handleIntervalResult(intent: Intent) {
        // The position indexes the filtered list built in setPriority; no selection defaults to 0.
        val positionSelected = intent.getIntegerArrayListExtra("SELECTED_POSITION")?.get(0) ?: 0
        presenter.setBlockTimeIndex(positionSelected)
    }

    private fun handleOwnerResult(intent: Intent) {
        // When the User extra is absent, null reaches changeOrganizer.
        presenter.changeOrganizer(intent.getParcelableExtra<User>("OWNER_SELECTED_DATA"))
    }

    private fun handleRepeatStateResult(intent: Intent) {
        // Falls back to 0 when no text was returned; 0 equals none of the labels, so the when does
        // nothing. Matching is done on the displayed text.
        val repeatState = intent.getStringArrayListExtra("SELECTED_DATA")?.get(0) ?: 0
        when (repeatState) {
            getString(R.string.COMMON_REPEAT_NO) -> presenter.clearRepeatRule()
            getString(R.string.COMMON_REPEAT_DATE) -> presenter.selectDailyRepeat()
            getString(R.string.COMMON_REPEAT_WEEKDAY) -> presenter.selectWeeklyRepeatDays()
            getString(R.string.COMMON_REPEAT_WEEK) -> presenter.selectWeeklyRule()
            getString(R.string.COMMON_REPEAT_MONTH) -> presenter.selectMonthlyRepeat()
            getString(R.string.COMMON_REPEAT_YEAR) -> presenter.selectYearlyRepeat()
        }
    }

    private fun handleRepeatTypeResult(intent: Intent) {
        val repeatType = intent.getStringArrayListExtra("SELECTED_DATA")?.get(0)
        // A missing or unmatched label leaves the presenter untouched.
        if (repeatType == getString(R.string.COMMON_REPEAT_TYPE_DATE))
            presenter.selectRepeatType(BundleKeys.dateMonthlyRepeatKey)
        else if (repeatType == getString(R.string.COMMON_REPEAT_TYPE_WEEKDAY))
            presenter.selectRepeatType(BundleKeys.weekdayMonthlyRepeatKey)
    }

    private fun handleWeekdayResult(intent: Intent) {
        // Positions follow the order set up in setGuests, with jsDayNum 0 at position 6; a missing
        // list becomes empty.
        val weekdayIndexes = intent.getIntegerArrayListExtra("SELECTED_POSITION") ?: ArrayList()
        presenter.setWeekdays(weekdayIndexes)
    }

    private fun initData() {
        // The calendar comes from the hosting activity's intent and is null when absent or of
        // another type; the presenter receives it in either case.
        val month = activity?.intent?.getSerializableExtra("CALENDAR_DATA") as? Calendar
        presenter.loadMeetingForDate(month)
    }

    private fun onExcludeHolidayToggled(v: CompoundButton, isChecked: Boolean) {
        presenter.setExcludeHoliday(isChecked)
    }

    private fun onReceiveInTimeToggled(v: CompoundButton, isChecked: Boolean) {
        presenter.setRequestOnlyFrame(isChecked)
    }

    /**
     * Each show*RepeatViews method sets all four repeat rows explicitly, so a change of frequency
     * never leaves a row visible from the last one; the daily and yearly layouts are the same.
     */
    private fun showDailyRepeatViews() {
        repeatLayout.visibility = View.VISIBLE
        intervalRepeatLayout.visibility = View.VISIBLE
        weekdayRepeatLayout.visibility = View.GONE
        repeatMonthTypeLayout.visibility = View.GONE
    }

    private fun showMonthlyRepeatViews() {
        repeatLayout.visibility = View.VISIBLE
        intervalRepeatLayout.visibility = View.VISIBLE
        repeatMonthTypeLayout.visibility = View.VISIBLE
        weekdayRepeatLayout.visibility = View.GONE
    }

    /**
     * Keeps the repeat section visible but hides its interval, weekday and month-type rows, for
     * the weekday-only state.
     */
    private fun showNoRepeatViews() {
        repeatLayout.visibility = View.VISIBLE
        intervalRepeatLayout.visibility = View.GONE
        weekdayRepeatLayout.visibility = View.GONE
        repeatMonthTypeLayout.visibility = View.GONE
    }

    private fun showWeeklyRepeatViews() {
        repeatLayout.visibility = View.VISIBLE
        intervalRepeatLayout.visibility = View.VISIBLE
        weekdayRepeatLayout.visibility = View.VISIBLE
        repeatMonthTypeLayout.visibility = View.GONE
    }

    private fun showYearlyRepeatViews() {
        repeatLayout.visibility = View.VISIBLE
        intervalRepeatLayout.visibility = View.VISIBLE
        weekdayRepeatLayout.visibility = View.GONE
        repeatMonthTypeLayout.visibility = View.GONE
    }

    private fun showDatePicker(selectedDate: Date, isDeadline: Boolean) {
        val context = context ?: return
        // The picked Calendar goes to applyPickedDate with the same flag, so the dialog title and
        // the presenter setter always match.
        SelectDateTimeDialog(context,
                selectedDate,
                titleDialog = if (isDeadline) getString(R.string.SELECT_DATE_TIME_LBL_2_START_DATE)
                else getString(R.string.SELECT_DATE_TIME_LBL_2_END_DATE)
        ) {
            applyPickedDate(isDeadline, it)
        }.show()
    }

    private fun applyPickedDate(isDeadline: Boolean, currentDateSelected: Calendar) {
        if (isDeadline) {
            presenter.changeStartDate(currentDateSelected.time)
        } else {
            presenter.changeEndTime(currentDateSelected.time)
        }
    }

    private fun startSelection(title: Int, selectedItem: String, array: ArrayList<String>, requestCode: Int) {
        // Single-choice selection with the current label preselected; the result returns to
        // onActivityResult under requestCode.
        startActivityForResult(CommonSelectionActivity.createIntent(context, array, getString(title), arrayListOf(selectedItem), isMultipleChoice = false), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null Intent is dropped before resultCode is checked; results that are not OK and
        // unknown request codes also do nothing.
        data ?: return
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> handleEndRepeatResult(data) // 終了を選択する
                2 -> handleOwnerResult(data) // 管理者を選択する
                3 -> handleRepeatStateResult(data) // 繰り返し状態を選択
                4 -> handleIntegerResult(data) // 間隔繰り返し（月）
                5 -> handleIntegerResult(data) // 間隔繰り返し（週）
                6 -> handleRepeatTypeResult(data) // リピートタイプを選択する
                7 -> handleWeekdayResult(data) // Weekday
                10 -> handleIntegerResult(data) // 間隔繰り返し（日）
                11 -> handleIntegerResult(data) // 間隔繰り返し（年）
                12 -> handleIntervalResult(data)
            }
        }
    }

    @OnClick(
            R.id.layout_select_owner,
            R.id.layout_select_start_time,
            R.id.layout_select_end_time,
            R.id.layout_select_block_time,
            R.id.layout_repeat_state,
            R.id.layout_repeat_interval,
            R.id.layout_month_repeat_type,
            R.id.layout_repeat_end,
            R.id.layout_repeat_day_of_week
    )
    fun onClick(view: View) {
        // The repeat state and month type rows open a picker directly; the other rows go to the
        // presenter first.
        when (view.id) {
            R.id.layout_select_owner -> {
                presenter.showOrganizer()
            }
            R.id.layout_select_start_time -> {
                presenter.showStartTime()
            }
            R.id.layout_select_end_time -> {
                presenter.showEndTime()
            }
            R.id.layout_select_block_time -> {
                presenter.showBlockTimes()
            }
            R.id.layout_repeat_state -> {
                showRepeatStatePicker()
            }
            R.id.layout_repeat_interval -> {
                presenter.showFrequencyPicker()
            }
            R.id.layout_month_repeat_type -> {
                showRepeatTypePicker()
            }
            R.id.layout_repeat_end -> {
                presenter.showRepeatRule()
            }
            R.id.layout_repeat_day_of_week -> {
                presenter.showWeekdays()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view so presenter callbacks have a target; onDestroy releases it before
        // calling super.
        presenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflation goes through inflateView; the view returned by super is discarded.
        return inflateView(R.layout.fragment_edit_meeting_frame)
    }

    override fun onDestroy() {
        presenter.releaseView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4105 面会枠の作成")
        // Binding comes first because the listener setup and the callbacks that initData can
        // trigger all use lateinit widgets. Listeners are attached before initData, so switch
        // states set during loading also reach the presenter.
        setupViews(this)
        bindSwitchListeners()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4005_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_close_orange)
        headerBar.setNavigationOnClickListener { handleNavigationClick(it) }
        headerBar.inflateMenu(R.menu.edit_meeting_frame)
        headerBar.setMenuActionLayout(0, R.layout.view_menu_btn_save)
        // The save action only calls presenter.openRepeatPicker; the checks and the confirm dialog
        // live in dismissEdit.
        headerBar.setMenuActionClickListener(0) { handleSaveClick(it) }
        this.updateHeaderBarIfNeeded(headerBar)
    }

    private fun handleNavigationClick(v: View) {
        finishScreen()
    }

    private fun handleSaveClick(v: View) {
        presenter.openRepeatPicker()
    }

    private fun buildYearOptions(): ArrayList<String> {
        // Builds labels for 1 to 30 from COMMON_X_YEAR; the three builders below follow the same
        // pattern, keeping position p equal to value p + 1.
        return ArrayList((1..30).map {
            getString(R.string.COMMON_X_YEAR).format(it)
        })
    }

    private fun buildMonthOptions(): ArrayList<String> {
        return ArrayList((1..30).map {
            getString(R.string.COMMON_X_MONTH).format(it)
        })
    }

    private fun buildWeekOptions(): ArrayList<String> {
        return ArrayList((1..30).map {
            getString(R.string.COMMON_X_WEEK).format(it)
        })
    }

    private fun buildDateOptions(): ArrayList<String> {
        return ArrayList((1..30).map {
            getString(R.string.COMMON_X_DATE).format(it)
        })
    }

    private fun loadWeekdayOptions(): ArrayList<String> {
        // Resource arrays are copied into ArrayList so they can be passed to startSelection, which
        // takes ArrayList.
        return ArrayList(resources.getStringArray(R.array.AP4004_4005_WEEKDAY_OPTIONS).toList())
    }

    private fun loadMiniWeekdayOptions(): ArrayList<String> {
        return ArrayList(resources.getStringArray(R.array.AP4004_4005_MINI_WEEKDAY_OPTIONS).toList())
    }

    private fun loadMiniWeekdayOptionsTmp(): ArrayList<String> {
        return ArrayList(resources.getStringArray(R.array.AP4004_4005_MINI_WEEKDAY_OPTIONS_TMP).toList())
    }

    private fun loadMonthlyTypeOptions(): ArrayList<String> {
        return ArrayList(resources.getStringArray(R.array.AP4004_4005_MONTHLY_TYPE_OPTIONS).toList())
    }

    private fun loadRepeatStateOptions(): ArrayList<String> {
        return ArrayList(resources.getStringArray(R.array.AP4005_REPEAT_STATE_OPTIONS).toList())
    }

    private fun loadPopupContents(): ArrayList<String> {
        return ArrayList(resources.getStringArray(R.array.AP4005_POPUP_CONTENT).toList())
    }

    companion object {

    }
}
