/*
 * Edits one meeting frame, held as a ScheduleModel, together with five preset recurrence rules
 * (daily, Monday to Friday, weekly, monthly, yearly), and pushes each change to the attached
 * EventEditView. The flow is setView, then loadMeetingForDate, whose callback builds the model and
 * shows it; only after that may the select and set methods that touch mCurrentMeeting run.
 * currentRepeatRule points at one of the presets rather than a copy, so edits to a preset persist
 * when it is selected again. setPlace stores the place, serializes the current rule into the model
 * and submits the frame through addMeetingFrameUC. All subscriptions are collected in
 * compositeDisposable.
 */
package app.calendar.presenter

import app.calendar.share.BookingType
import app.calendar3.MeetingFrameFetcher
import app.calendar3.MeetingFrameLoader
import app.constants.BundleKeys
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.DateUtils2
import app.view.EventEditView
import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.Weekday
import com.google.ical.values.WeekdayNum
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.RxExtensions
import jp.syvemex.app.common.extension.describeByMonthDay
import jp.syvemex.app.common.extension.describeRule
import jp.syvemex.app.common.extension.ioToMain
import pair.Pair2
import jp.syvemex.app.common.extension.setUntilDate
import jp.syvemex.app.domain.model.ScheduleModel
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.calendar.EventSummary
import java.util.Calendar
import java.util.Date

class MeetingFramePresenter {

    private var view: EventEditView? = null
    lateinit var addMeetingFrameUC: MeetingFrameLoader
    lateinit var getSettingMeetingFrameUC: MeetingFrameFetcher
    /**
     * Block lengths in minutes, compared with the minute span from getMaxBlockTime; index 0 (zero
     * minutes) is the only option that means a SPOT frame.
     */
    private val blockTimes = listOf(0, 2, 3, 5, 10, 15, 20, 30, 45, 60)

    private lateinit var mCurrentMeeting: ScheduleModel
    /**
     * Null means no repetition; otherwise it is one of the five preset rules below.
     */
    private var currentRepeatRule: RRule? = null

    private lateinit var mDailyRepeatRule: RRule
    private lateinit var mWeeklyRepeatRule: RRule
    private lateinit var mWeekdayRepeatRule: RRule
    private lateinit var mMonthlyRepeatRule: RRule
    private lateinit var mYearlyRepeatRule: RRule
    /**
     * Cached from the organizer's settings and restored to the view when repetition is cleared.
     */
    private var excludeHolidays = false

    /**
     * Chooses between monthly repetition by day of month and by week position plus weekday;
     * refreshMonthlyRepeat reads it again before submitting.
     */
    private var repeatByType = BundleKeys.dateMonthlyRepeatKey
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read lazily; the first access throws if there is no logged-in user.
     */
    private val currentUser: User by lazy { loadUser() }

    /**
     * Each preset is built once; the monthly rule starts on today's day of month and the weekly
     * rule on Sunday until a meeting start replaces them.
     */
    init {
        initDailyRepeatRule()
        initWeekdayRepeatRule()
        initSundayRepeatRule()
        initMonthlyRepeatRule()
        initYearlyRepeatRule()
    }

    private fun loadUser() = AppEnvironment.instance.application.getLoginUser()!!

    fun selectDailyRepeat() {
        currentRepeatRule = mDailyRepeatRule
        view?.setRepeatRule(Frequency.DAILY, mDailyRepeatRule)
    }

    fun selectYearlyRepeat() {
        currentRepeatRule = mYearlyRepeatRule
        view?.setRepeatRule(Frequency.YEARLY, mYearlyRepeatRule)
    }

    fun selectRepeatType(repeatType: String) {
        // Throws if no rule is selected. All three BY parts are cleared first so that switching
        // modes never leaves byMonthDay and bySetPos/byDay set together.
        val rule = currentRepeatRule!!
        rule.byMonthDay = intArrayOf()
        rule.bySetPos = intArrayOf()
        rule.byDay = listOf()
        repeatByType = repeatType
        if (repeatType == BundleKeys.dateMonthlyRepeatKey) {
            // By date: a start on the 14th gives byMonthDay [14].
            rule.byMonthDay = intArrayOf(DateUtils2.dayOfMonth(mCurrentMeeting.start!!))
        } else {
            rule.bySetPos = intArrayOf(DateUtils2.weekOfMonth(mCurrentMeeting.start!!))
            rule.byDay = listOf(DateFormatter.weekInfoOf(mCurrentMeeting.start!!))
        }
        view?.setDescription(rule.describeByMonthDay())
    }

    fun selectMonthlyRepeat() {
        currentRepeatRule = mMonthlyRepeatRule
        view?.setRepeatRule(Frequency.MONTHLY, mMonthlyRepeatRule)
    }

    fun clearRepeatRule() {
        // Puts the all-day toggle back to the organizer's holiday setting before dropping the
        // rule.
        view?.setAllDay(excludeHolidays)
        currentRepeatRule = null
        view?.setRepeatRule(rule = null)
    }

    fun selectWeeklyRepeatDays() {
        currentRepeatRule = mWeekdayRepeatRule
        view?.setRepeatRule(Frequency.WEEKLY, mWeekdayRepeatRule, true)
    }

    fun selectWeeklyRule() {
        currentRepeatRule = mWeeklyRepeatRule
        // Overwrites byDay with the start's weekday on every call, so days picked earlier through
        // setWeekdays on this rule are lost.
        mWeeklyRepeatRule.byDay = listOf(DateFormatter.weekInfoOf(mCurrentMeeting.start!!))
        view?.setRepeatRule(Frequency.WEEKLY, currentRepeatRule)
    }

    fun setWeekdays(weekdayPositionSelected: List<Int>) {
        // Positions are zero-based and shifted by one into the index space the weekday preset is
        // built from; WeekdayNum with 0 means every such weekday, with no ordinal.
        val weekdays = weekdayPositionSelected.map { weekday ->
            WeekdayNum(0, DateFormatter.weekdayFromIndex(weekday + 1))
        }
        // Replaces the whole byDay list; an empty selection leaves an empty list.
        currentRepeatRule!!.byDay = weekdays
        view?.setAttachments(weekdays)
    }

    fun setBlockTimeIndex(index: Int) {
        // index must be 0 to 9, or the list lookup throws.
        mCurrentMeeting.blockTime = blockTimes[index]
        mCurrentMeeting.frameType = if (index == 0) BookingType.SPOT else BookingType.SLOTS
        view?.setReminder(blockTimes[index])
    }

    fun setPlace(place: String) {
        mCurrentMeeting.place = place
        // Storing the place also serializes the rule and submits the frame.
        refreshMeetingFrame()
    }

    fun setView(view: EventEditView) {
        this.view = view
    }

    fun setExcludeHoliday(excluded: Boolean) {
        // Changes only the model; the view is not updated here.
        mCurrentMeeting.excludeHoliday = excluded
    }

    // Lowers the block time to the largest option that still fits the current range.
    private fun adjustBlockTime() {
        // Example: start 10:00, end 10:40 on a future day gives a max of 40, so the largest
        // fitting option is 30 (index 7) and a block of 45 is lowered to it. A one-minute range
        // leaves only 0, which also switches the frame to SPOT.
        val max = blockTimes.filter { b -> b <= getMaxBlockTime() }.lastOrNull() ?: 0
        if ((mCurrentMeeting.blockTime ?: 0) > max) {
            setBlockTimeIndex(blockTimes.indexOf(max))
        }
    }

    fun changeOrganizer(user: User?) {
        // A null user is ignored.
        if (user != null ) {
            mCurrentMeeting.officeUserId = user.id
            mCurrentMeeting.officeId = user.officeId
            view?.run {
                // The flag tells the view whether the chosen organizer is the logged-in user.
                setOwner(user.name, user.id == currentUser.id!!)
            }
            RxExtensions.addTo(getSettingMeetingFrameUC.fetchMeetingFrameByIds(user.id, user.officeId)
                    .compose(ioToMain())
                    .doOnSubscribe { view?.showLoading(true) }
                    .doFinally { view?.showLoading(false) }
                    .subscribe({
                        // Only the cached flag and the view change here;
                        // mCurrentMeeting.excludeHoliday keeps its value.
                        this.excludeHolidays = it.excludeHoliday ?: false
                        view?.run {
                            setAllDay(excludeHolidays)
                            setPrivate(it.requestOnlyFrame ?: false)
                        }
                    }, { e ->
                        view?.showError(e)
                    }),
                    compositeDisposable
            )
        }
    }

    private fun refreshMeetingFrame() {
        // Brings the monthly rule in line with the current start before it is serialized; an empty
        // string stands for no repetition.
        refreshMonthlyRepeat()
        mCurrentMeeting.repeatRule = currentRepeatRule?.toIcal() ?: ""
        mCurrentMeeting.repeatDescription = currentRepeatRule?.run { this.describeRule() }
        RxExtensions.addTo(
                addMeetingFrameUC.fetchMeetingFrame(mCurrentMeeting)
                        .flatMap {
                            // When the check is not allowed, its string resource id is emitted
                            // instead, which the subscriber tells apart by its Int type.
                            if (it.allow) { addMeetingFrameUC.fetchMeetingFrameEntities(mCurrentMeeting) }
                            else Observable.just(it.getStringRes())
                        }
                        .compose(ioToMain())
                        .doOnSubscribe { view?.showLoading(true)  }
                        .doFinally { view?.showLoading(false) }
                        .subscribe({
                            when (it) {
                                is Int -> view?.setColor(it)
                                else -> {
                                    // Any non-Int result counts as success: the meeting is stored
                                    // paired with 0 and the form is reset.
                                    EventSummary.meetingFramePair = Pair2(0, mCurrentMeeting)
                                    view?.resetForm()
                                }
                            }

                        },
                                { e ->
                                    view?.let { v ->
                                        v.showError(e)
                                    }
                                }),
                compositeDisposable
        )
    }

    private fun refreshMonthlyRepeat() {
        // Recomputes only the monthly preset, so a start changed after choosing the monthly mode
        // is still reflected in what is saved.
        if (currentRepeatRule == mMonthlyRepeatRule) {
            if (repeatByType == BundleKeys.dateMonthlyRepeatKey) {
                currentRepeatRule!!.byMonthDay = intArrayOf(DateUtils2.dayOfMonth(mCurrentMeeting.start!!))
            } else {
                currentRepeatRule!!.bySetPos = intArrayOf(DateUtils2.weekOfMonth(mCurrentMeeting.start!!))
                currentRepeatRule!!.byDay = listOf(DateFormatter.weekInfoOf(mCurrentMeeting.start!!))
            }
        }
    }

    private fun initDailyRepeatRule() {
        mDailyRepeatRule = RRule().apply {
            freq = Frequency.DAILY
            interval = 1
        }
    }

    private fun initWeekdayRepeatRule() {
        mWeekdayRepeatRule = RRule().apply {
            freq = Frequency.WEEKLY
            interval = 1
            // In the ical library jsDayNum runs from 0 for Sunday, so this covers 1 to 5, Monday
            // to Friday.
            byDay = (Weekday.MO.jsDayNum..Weekday.FR.jsDayNum).map {
                WeekdayNum(
                        0,
                        DateFormatter.weekdayFromIndex(it)
                )
            }
        }
    }

    private fun initSundayRepeatRule() {
        mWeeklyRepeatRule = RRule().apply {
            freq = Frequency.WEEKLY
            interval = 1
            byDay = listOf(WeekdayNum(0, Weekday.SU))
        }
    }

    private fun initMonthlyRepeatRule() {
        mMonthlyRepeatRule = RRule().apply {
            freq = Frequency.MONTHLY
            interval = 1
            // Uses today's date until selectRepeatType or refreshMonthlyRepeat applies the meeting
            // start.
            byMonthDay = intArrayOf(DateUtils2.dayOfMonth(Date()))
        }
    }

    private fun initYearlyRepeatRule() {
        mYearlyRepeatRule = RRule().apply {
            freq = Frequency.YEARLY
            interval = 1
        }
    }

    fun showWeekdays() {
        view?.setGuests(currentRepeatRule!!.byDay)
    }

    fun showRepeatRule() {
        view?.setRepeatEndType(currentRepeatRule!!)
    }

    fun changeStartDate(selectedDate: Date) {
        // The old start-to-end span is split into calendar fields and added to the new start to
        // project the end.
        val start = mCurrentMeeting.start!!
        val end = mCurrentMeeting.end!!
        val difference = DateFormatter.timeDifference(start, end)
        val fullEnd = Calendar.getInstance().apply {
            time = selectedDate
            add(Calendar.YEAR, difference.year)
            add(Calendar.MONTH, difference.month)
            add(Calendar.DAY_OF_MONTH, difference.date)
            add(Calendar.HOUR_OF_DAY, difference.hour)
            add(Calendar.MINUTE, difference.minute)
            add(Calendar.SECOND, difference.second)
        }

        // The start is stored before adjustBlockTime so the maximum uses the new start with the
        // old end.
        mCurrentMeeting.start = selectedDate
        view?.setStartDate(mCurrentMeeting.start!!)
        adjustBlockTime()
        // The end follows only when the span was positive and the projected end stays on the new
        // day. Example: 09:00 to 10:30 moved to 14:00 gives 15:30; moved to 23:00 it would cross
        // midnight, so the end is left as it was.
        if (difference.isEndTimeGreaterThanStartTime && DateUtils2.isSameDay(fullEnd.time, selectedDate)) {
            changeEndTime(fullEnd.time)
        }
    }


    /**
     * True when start and end fall on different days.
     */
    fun isInvalidRange() = !DateUtils2.isSameDay(mCurrentMeeting.start, mCurrentMeeting.end)


    fun getCurrentRepeatRule() = currentRepeatRule


    fun changeEndTime(date: Date) {
        mCurrentMeeting.end = date
        view?.setEndDate(mCurrentMeeting.end!!)
        adjustBlockTime()
    }

    fun isStartAfterToday() : Boolean {
        // Today at 23:59, with seconds and milliseconds taken from now.
        val now = Calendar.getInstance().run {
            time = Date()
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            time
        }
        // A null start counts as time 0 and gives false.
        return (mCurrentMeeting.start?.time ?: 0L) - now.time >  0
    }


    // Without a calendar the meeting starts a day and an hour from now, on the full hour.
    private fun resetMeeting(meeting: ScheduleModel? = null, calendar: Calendar? = null) {
        val start = when (calendar) {
            null -> Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.HOUR_OF_DAY, 1)
            }
            else -> calendar.clone() as Calendar
        }.apply {
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        mCurrentMeeting = ScheduleModel().apply {
            officeUserId = currentUser.id
            officeId = currentUser.officeId
            registeredUserId = currentUser.id
            registeredOfficeId = currentUser.officeId
            place = ""
            this.start = start.time
            // Keeps the end on the same day: a 23:00 start ends at 23:55, a 14:00 start at 15:00.
            if (start.get(Calendar.HOUR_OF_DAY) == 23) {
                start[Calendar.MINUTE] = 55
            } else {
                start.add(Calendar.HOUR_OF_DAY, 1)
            }
            end = start.time
            blockTime = 0
            frameType = BookingType.SPOT
            // Copied from the fetched settings; both stay null when the fetch failed.
            excludeHoliday = meeting?.excludeHoliday
            requestOnlyFrame = meeting?.requestOnlyFrame
        }
    }

    fun getBlockTimeList() = blockTimes

    fun getMaxBlockTime() = when {
        // For a start not after today, a range over several days or an empty or reversed range,
        // this is 60, the largest non-zero option, so nothing is lowered.
        !isStartAfterToday() || isInvalidRange() || isStartAfterEnd() ->
            blockTimes.filterNot { it == 0 }.maxOrNull()!!

        else -> {
            // Otherwise the span in whole minutes: 10:00 to 11:30 gives 90.
            val end = mCurrentMeeting.end!!.time
            val start = mCurrentMeeting.start!!.time
            ((end - start) / 60_000).toInt()
        }
    }

    /**
     * Equal times count as start after end.
     */
    fun isStartAfterEnd() = mCurrentMeeting.start!!.time >= mCurrentMeeting.end!!.time

    fun loadMeetingForDate(calendar: Calendar?) {
        RxExtensions.addTo(getSettingMeetingFrameUC.fetchMeetingFrameByIds(currentUser.id, currentUser.officeId)
                .compose(ioToMain())
                .doOnSubscribe {
                    view?.showLoading(true)
                }
                .doFinally {
                    view?.showLoading(false)
                }
                .subscribe({
                    // On success the meeting is built from the logged-in user's settings; on error
                    // it is built without them, and the form is shown either way.
                    excludeHolidays = it.excludeHoliday ?: false
                    resetMeeting(meeting = it, calendar = calendar)
                    pushMeetingToView()
                }, {
                    resetMeeting(calendar = calendar)
                    pushMeetingToView()
                }),
                compositeDisposable
        )
    }

    private fun pushMeetingToView() {
        view?.run {
            setFormState(editable = true)
            setNote(mCurrentMeeting.place!!)
            setStartDate(mCurrentMeeting.start!!)
            setEndDate(mCurrentMeeting.end!!)
            setReminder(mCurrentMeeting.blockTime!!)
            setAllDay(mCurrentMeeting.excludeHoliday ?: false)
            setPrivate(mCurrentMeeting.requestOnlyFrame ?: false)
        }
        // Every load ends with the weekly rule on the start's weekday selected.
        selectWeeklyRule()
    }

    fun setInterval(newInterval: Int) {
        currentRepeatRule!!.run {
            interval = newInterval
            // The interval is not checked; the view gets the rule's own frequency with it.
            view?.setRepeatUnit(freq, interval)
        }
    }

    fun setRepeatEnd(selectedDate: Date?, count: Int) {
        currentRepeatRule!!.run {
            when {
                // Exactly one of an until date or a positive count is kept. Example: a date with
                // count 3 falls to the last branch and clears both, so the rule repeats without
                // end.
                selectedDate != null && count == 0 -> {
                    setUntilDate(selectedDate)
                    this.count = 0
                }

                selectedDate == null && count > 0 -> {
                    setUntilDate(null)
                    this.count = count
                }

                else -> {
                    setUntilDate(null)
                    this.count = 0
                }
            }
            view?.setRepeatEnd(this)
        }
    }

    fun releaseView() {
        // Pending subscriptions still finish, but their view calls do nothing once this is null.
        view = null
    }

    fun openRepeatPicker() {
        view?.dismissEdit()
    }


    fun showBlockTimes() {
        // indexOf gives -1 when the block time is not one of the options, null included.
        view?.setPriority(blockTimes.indexOf(mCurrentMeeting.blockTime))
    }

    fun showEndTime() {
        view?.setReminderDate(mCurrentMeeting.end!!)
    }

    fun showOrganizer() {
        view?.setTitle(mCurrentMeeting.officeUserId!!)
    }

    fun showStartTime() {
        view?.setDeadline(mCurrentMeeting.start!!)
    }

    fun showFrequencyPicker() {
        val rule = currentRepeatRule!!
        // Each frequency triggers a different view call; any other frequency does nothing.
        when(rule.freq) {
            Frequency.DAILY -> {
                view?.showOwnerPicker()
            }
            Frequency.WEEKLY -> {
                view?.clearForm()
            }
            Frequency.MONTHLY -> {
                view?.hideKeyboard()
            }
            Frequency.YEARLY -> {
                view?.hideOwnerPicker()
            }
            else -> {
            }
        }
    }

    fun setRequestOnlyFrame(b: Boolean) {
        // Changes only the model, as with setExcludeHoliday.
        mCurrentMeeting.requestOnlyFrame = b
    }
}
