/*
 * Holds the state of a day-off request form and validates it before handing it to the view.
 * initFromIntent unpacks a BundleOffWork and an action code. Action 0 starts a new request from
 * the bundle's start date, and action 1 loads an existing item and keeps a clone of it as the
 * original. Callers change the date, slot, item and reason separately through onDateSet and the
 * setters. save copies them into dayOffItem and runs the checks in a fixed order, stopping at the
 * first failure with a view call. The final check compares the item with the bundle's date
 * selections for overlapping time slots.
 */
package app.shift.ui

import android.content.Intent
import app.model.base.ScheduleType
import app.model.base.TimeSlot
import app.shift.view.DayOffView
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.DateUtils2
import app.util.TimeSlots
import java.util.Calendar
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.shift.BundleOffWork
import jp.syvemex.app.domain.model.shift.DateSelect
import jp.syvemex.app.domain.model.shift.DayOffItem
import jp.syvemex.app.domain.model.shift.OffWorkItem

class ShiftRequestPresenter {
    private var view: DayOffView? = null
    var dayOffItem = DayOffItem()
        private set
    /**
     * Cloned from the incoming item under action 1, so that edits to dayOffItem leave it intact;
     * save and isConflicting compare against it.
     */
    var originalDayOffItem = DayOffItem() // 勤務変更用の元データ
        private set
    /**
     * Null until initFromIntent or a caller sets it; save takes its time only through a safe call,
     * so a null calendar ends in the empty-date check.
     */
    var calendar: Calendar? = null
        private set
    var offWorkItemId: String? = null
    var timeSlot: Int = 0
    private var reason: String? = null

    private var shortNames = ArrayList<String>()
    private var offWorkItems = ArrayList<OffWorkItem>()
    private var dateSelects = ArrayList<DateSelect>()
    /**
     * 0 makes save report no original item; 1 makes it pass originalDayOffItem, and initFromIntent
     * loads the bundle's item.
     */
    private var action: Int = 0

    private var bundle = BundleOffWork()

    private fun isSameDay(select: DateSelect): Boolean {
        // Reached only from save after the empty-date check, where calendar must already be
        // non-null.
        return DateUtils2.isSameDay(select.date!!, calendar!!)
    }

    private fun isDateEmpty(): Boolean {
        return dayOffItem.date == null
    }

    private fun isDateOutOfRange(): Boolean {
        // False whenever the item date or either bundle bound is missing, so a missing range never
        // blocks a save.
        if (dayOffItem.date != null &&
            bundle.startDate != null && bundle.enDate != null &&
            !DateUtils2.isBetween(
                dayOffItem.date!!,
                bundle.startDate!!, bundle.enDate!!
            )
        ) {
            return true
        }
        return false
    }

    /**
     * A selection on the original date whose off-work slots overlap the original slot is treated
     * as the entry being edited, not a conflict; a null original slot counts as ALL_DAY. Otherwise
     * a selection conflicts when it is on the chosen day and any of its slots overlap the new
     * slot. For example, if the original is all day on the 10th, the 10th's own off-work entry is
     * skipped, but another category on the 10th with an overlapping slot conflicts.
     */
    private fun isConflicting(select: DateSelect): Boolean {
        return if (isSameDay(select) &&
            select.category == ScheduleType.OFF_WORK &&
            DateUtils2.isSameDate(select.date!!, originalDayOffItem.date) &&
            TimeSlots.containsAnyTimeSlot(
                TimeSlots.toTimeSlots(
                    select.timeSlot,
                    select.category
                ),
                TimeSlots.toTimeSlots(
                    arrayListOf(originalDayOffItem.timeSlot ?: TimeSlot.ALL_DAY.value),
                    ScheduleType.OFF_WORK
                )
            )
        ) {
            false
        } else {
            (isSameDay(select) && TimeSlots.containsAnyTimeSlot(
                TimeSlots.toTimeSlots(select.timeSlot, select.category),
                TimeSlots.toTimeSlots(
                    arrayListOf(dayOffItem.timeSlot!!),
                    ScheduleType.OFF_WORK
                )
            ))
        }
    }

    private fun isReasonEmpty(): Boolean {
        return dayOffItem.reason == null || dayOffItem.reason!!.isEmpty()
    }

    private fun isReasonTooLong(): Boolean {
        // Runs only after isReasonEmpty has returned false, so reason is non-null here; 100
        // characters pass and 101 fail.
        return dayOffItem.reason!!.length > 100
    }

    private fun isOffWorkItemEmpty(): Boolean {
        return dayOffItem.offWorkItem == null || dayOffItem.offWorkItem!!.isEmpty()
    }

    fun attachView(view: DayOffView) {
        this.view = view
    }

    fun refreshDate() {
        if (calendar != null &&
            bundle.startDate != null && bundle.enDate != null
        ) {
            view?.showDayOffStartDate(calendar!!.time)
        }
    }

    fun save() {
        // The form fields are copied in before validation, so a failed save still leaves them in
        // dayOffItem.
        dayOffItem.date = calendar?.time
        dayOffItem.timeSlot = timeSlot
        dayOffItem.offWorkItem = offWorkItemId
        dayOffItem.reason = reason

        if (isDateEmpty()) {
            view?.showDateEmpty()
            return
        }

        if (isDateOutOfRange()) {
            view?.reloadDayOffs()
            return
        }

        if (isOffWorkItemEmpty()) {
            view?.showDayOffEmpty()
            return
        }

        if (isReasonEmpty()) {
            view?.confirmDayOff()
            return
        }

        if (isReasonTooLong()) {
            view?.showDayOffLoading()
            return
        }

        // The first matching selection in list order decides which view message appears.
        val selectConflict = dateSelects.firstOrNull { this.isConflicting(it) }

        if (selectConflict == null) {
            if (action == 0)
                view?.showDayOffChange(null, dayOffItem)
            else
                view?.showDayOffChange(originalDayOffItem, dayOffItem)
            return
        }

        // An overlap with another off-work entry and an overlap with other categories go to
        // different view methods; the latter receives the category.
        if (selectConflict.category == ScheduleType.OFF_WORK) {
            view?.hideDayOffDialog()
        } else {
            view?.showDayOffTarget(selectConflict.category!!)
        }
    }

    fun initFromIntent(extras: Intent) {
        // If the parcel is missing, the default BundleOffWork stays in place and its lists are
        // used.
        val data = extras.getParcelableExtra<BundleOffWork>("ap8004_key_data")
        action = extras.getIntExtra("ap8004_action", 0)

        if (data != null) {
            bundle = data
        }

        dateSelects = bundle.listDateSelect
        offWorkItems = bundle.listOffWorkItems
        // Each label is the short name when it is not blank, otherwise the name, and "" when that
        // is null.
        shortNames = offWorkItems.map { off ->
            if (off.shortName.isNullOrBlank())
                off.name ?: ""
            else
                off.shortName ?: ""
        }.toArrayList()

        // A new request starts at the bundle's start date when there is one and preselects the
        // first off-work item, or "" when the list is empty.
        if (action == 0) {
            view?.setDayOffEnabled(false)
            if (bundle.startDate != null) {
                calendar = Calendar.getInstance()
                calendar!!.time = bundle.startDate!!
            }
            offWorkItemId = if (offWorkItems.isNotEmpty())
                offWorkItems.first().id else ""
        } else if (action == 1) {
            view?.setDayOffEnabled(true)
            val bundleItem = bundle.dayOffItem
            if (bundleItem != null) {
                dayOffItem = bundleItem
                originalDayOffItem = dayOffItem.clone()
                if (dayOffItem.date != null) {
                    // The calendar is reused if one already exists and is otherwise created; the
                    // item's own date takes precedence over the bundle's start date.
                    if (calendar == null) calendar = Calendar.getInstance()
                    calendar!!.time = dayOffItem.date!!
                } else if (bundle.startDate != null) {
                    if (calendar == null) calendar = Calendar.getInstance()
                    calendar!!.time = bundle.startDate!!
                }
                if (dayOffItem.timeSlot != null) {
                    timeSlot = dayOffItem.timeSlot!!
                }
                // Prefers the item's own off-work ID, then the first listed item, then "".
                offWorkItemId = if (!isOffWorkItemEmpty())
                    dayOffItem.offWorkItem!!
                else if (offWorkItems.isNotEmpty())
                    offWorkItems.first().id
                else ""

                reason = dayOffItem.reason
            } else {
                // A change action without an item starts from the current time, with the other
                // fields left at their defaults.
                calendar = DateFormatter.createNowCalendar()
            }
        }

        // Runs for every action value, so the view shows defaults when the action is neither 0 nor
        // 1.
        view?.showDayOffIndex(action)
        view?.showDayOffEndDate(calendar?.time)
        view?.showDayOffCount(timeSlot)
        view?.showDayOffError(offWorkItemId)
        view?.showDayOffNote(reason)
        view?.onDayOffCleared()

    }

    /**
     * Returns the off-work items whose month string, parsed with the year-month pattern, falls in
     * the same month as the given calendar; a null calendar gives an empty list.
     */
    fun getOffWorkItemsForMonth(calendar: Calendar?): ArrayList<OffWorkItem> {
        val items = ArrayList<OffWorkItem>()
        if (calendar == null) {
            return items
        }
        // filter name offWorkItem and add data
        val filteredOfWorkItem: MutableList<OffWorkItem> = ArrayList()
        for (item in offWorkItems ){
            val startDateString = item.month?:""
            // keep items whose month matches the selected date
            val date = DateFormatter.parseDate(
                    startDateString,
                    AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_MONTH_FORMAT)
            )
            if(DateUtils2.isSameMonth(date, calendar.time)){
                filteredOfWorkItem.add(item)
            }
        }
        for (item in filteredOfWorkItem) {
            items.add(item)
        }
        return items
    }

    /**
     * The month is stored as Calendar.MONTH, which counts from 0. The current item is kept if it
     * belongs to the new month; otherwise the month's first item is chosen. For example, if "X" is
     * selected and the month offers only "Y" and "Z", the selection becomes "Y". A month with no
     * items clears the selection.
     */
    fun onDateSet(year: Int, month: Int, day: Int) {
        // Apply the picked date and keep an off-work item of that month selected
        if (calendar != null) {
            calendar!!.set(Calendar.YEAR, year)
            calendar!!.set(Calendar.MONTH, month)
            calendar!!.set(Calendar.DAY_OF_MONTH, day)
            view?.showDayOffEndDate(calendar!!.time)
            val filterItems = getOffWorkItemsForMonth(calendar)
            if (filterItems.isNotEmpty()) {
                // An empty or null current ID never matches, so the month's first item is chosen
                // instead.
                val index = filterItems.indexOfFirst { it.id== offWorkItemId && !offWorkItemId.isNullOrEmpty() }
                offWorkItemId = if(index != -1) {
                    filterItems[index].id
                } else {
                    filterItems[0].id
                }
            } else {
                offWorkItemId = null
            }

        } else {
            // Without a calendar no month can be matched, so the selection is cleared.
            offWorkItemId = null
        }
        view?.showDayOffError(offWorkItemId)
    }

    fun setReason(reason: String?) {
        this.reason = reason
    }
}
