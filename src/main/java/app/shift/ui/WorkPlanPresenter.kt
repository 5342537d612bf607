/*
 * Drives the form for a one-day work plan: time slots or an all-day flag, an out-hospital
 * destination and a note. loadFromIntent runs after setView. It reads the bundle and the action,
 * seeds the held state and sets the form's enabled states. setSelectedDate also re-picks the
 * destination from that month's items. submit copies the state into planItem and runs ordered
 * checks, then looks in dateSelects for an overlapping entry.
 */
package app.shift.ui

import android.content.Intent
import app.util.AppContext
import app.util.DateUtils2
import app.util.DateUtils3
import app.util.TimeSlots
import app.shift.view.WorkPlanListView
import app.model.base.ScheduleType
import app.domain.helpers.CollectionUtils
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.BundleWorkPlan
import jp.syvemex.app.domain.model.shift.DateSelect
import jp.syvemex.app.domain.model.shift.OutHospitalItem
import jp.syvemex.app.domain.model.shift.WorkPlanItem
import java.util.Calendar

class WorkPlanPresenter {
    private var view: WorkPlanListView? = null
    /**
     * 0 adds a plan and 1 edits bundle.workPlanItem. Any other value skips seeding, and submit
     * then reports it like an edit.
     */
    private var action: Int = 0
    private var bundle = BundleWorkPlan()
    private var dateSelects = ArrayList<DateSelect>()
    private var outHospitalItems = ArrayList<OutHospitalItem>()

    private var selectedDate: Calendar? = null
    private var timeSlots = ArrayList<Int>()
    /**
     * When true, submit stores the slot list [0] and ignores timeSlots.
     */
    private var allDay: Boolean = false
    private var destinationId: String? = null
    private var note: String? = null

    private var planItem = WorkPlanItem()
    private var originalPlanItem = WorkPlanItem()

    fun setView(view: WorkPlanListView) {
        this.view = view
    }

    fun showCalendarRange() {
        // This needs the selected date and both bounds; with any of them missing, the view gets
        // nothing. The bounds pass through DateUtils3.toRangeStart and toRangeEnd before they are
        // shown.
        if (selectedDate != null && bundle.startDate != null && bundle.endDate != null) {
            val startDate = bundle.startDate?.run {
                DateUtils3.toRangeStart(this)
            }!!
            val endDate = bundle.endDate?.run {
                DateUtils3.toRangeEnd(this)
            }!!
            view?.showWorkPlanPeriod(selectedDate!!.time, startDate.time, endDate.time)
        }
    }

    /**
     * Stores the flag only. setAllDay below also resets the slots and updates the view.
     */
    fun setAllDayFlag(isAllDay: Boolean) {
        allDay = isAllDay
    }

    fun setAllDay(isAllDay: Boolean) {
        allDay = isAllDay
        // Turning all-day on resets the slots to [1], so a later switch back off starts from that
        // single slot.
        if (allDay) {
            timeSlots = CollectionUtils.arrayListOf(1)
            view?.confirmWorkPlanConfirmDialog()
            view?.setWorkPlanSaveEnabled(false)
        } else {
            view?.clearWorkPlanForm()
            view?.setWorkPlanSaveEnabled(true)
            view?.showSelectedWorkPlanIds(timeSlots)
        }
    }

    /**
     * The checks read planItem, so it is refreshed first, and only the first failing check calls
     * its view method. The order is required: a date must exist before the conflict scan uses
     * selectedDate!!, and the note must be non-empty before isNoteTooLong dereferences it.
     */
    fun submit() {
        planItem.apply {
            this.date = selectedDate?.time
            this.timeSlot = if (allDay) {
                CollectionUtils.arrayListOf(0)
            } else {
                timeSlots
            }
            this.outHospitalWorkDestinationId = destinationId
            this.note = this@WorkPlanPresenter.note
        }
        when {
            isDateEmpty() -> {
                view?.clearWorkPlanSelection()
            }
            isDateOutOfRange() -> {
                view?.refreshWorkPlans()
            }
            isTimeSlotEmpty() -> {
                view?.reloadWorkPlans()
            }
            isDestinationEmpty() -> {
                view?.showWorkPlanEmpty()
            }
            isNoteEmpty() -> {
                view?.confirmWorkPlan()
            }
            isNoteTooLong() -> {
                view?.showWorkPlanSaved()
            }
            else -> {
                val conflictItem = dateSelects.firstOrNull { source ->
                    hasConflict(source)
                }
                // Adding reports the new item alone. Editing also passes the baseline taken in
                // loadFromIntent.
                if (conflictItem == null) {
                    if (action == 0) {
                        view?.showWorkPlanChange(null, planItem)
                    } else {
                        view?.showWorkPlanChange(originalPlanItem, planItem)
                    }
                } else {
                    // A clash with another work-plan entry and a clash with any other category
                    // take different view calls; the second receives that category.
                    when (conflictItem.category) {
                        ScheduleType.WORK_PLAN -> {
                            view?.dismissWorkPlanDialog()
                        }
                        else -> {
                            view?.showWorkPlanTarget(conflictItem.category!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the view, after which every view call in this class does nothing.
     */
    fun clearSelection() {
        view = null
    }

    fun loadFromIntent(extras: Intent) {
        val extraBundle = extras.getParcelableExtra<BundleWorkPlan>("ap8006_key_data")
        action = extras.getIntExtra("ap8006_action", 0)
        // A missing parcel keeps the default BundleWorkPlan, and a missing action reads as 0.
        extraBundle?.also { bundle = it }
        dateSelects = bundle.listDateSelect
        outHospitalItems = bundle.listOutHospitalItem
        when (action) {
            0 -> {
                view?.setWorkPlanEnabled(false)
                if (bundle.startDate != null) {
                    selectedDate = Calendar.getInstance().also { it.time = bundle.startDate }
                }
                // New plans start all-day with the slot list [1]. The destination is the first
                // out-hospital item, if there is one.
                allDay = true
                timeSlots = CollectionUtils.arrayListOf(1)
                if (outHospitalItems.isNotEmpty()) {
                    destinationId = CollectionUtils.first(outHospitalItems).id
                }
            }
            1 -> {
                view?.setWorkPlanEnabled(true)
                bundle.workPlanItem?.also {
                    planItem = it
                    // planItem is the bundle's own item and submit edits it in place, so the
                    // baseline comes from clone().
                    originalPlanItem = it.clone()
                    if (planItem.date != null) {
                        // The plan's own date wins over the bundle's start. With neither,
                        // selectedDate stays null and submit stops at isDateEmpty.
                        selectedDate = Calendar.getInstance().also { c -> c.time = planItem.date }
                    } else if (bundle.startDate != null) {
                        selectedDate = Calendar.getInstance().also { c -> c.time = bundle.startDate }
                    }
                    // Slot 0 marks an all-day plan
                    if (planItem.timeSlot.isNotEmpty() && planItem.timeSlot.all { slot -> slot != 0 }) {
                        timeSlots = planItem.timeSlot
                        allDay = false
                    } else {
                        timeSlots = CollectionUtils.arrayListOf(1)
                        allDay = true
                    }
                    // An empty stored destination falls back to the first out-hospital item, and
                    // stays null when there is none.
                    if (planItem.outHospitalWorkDestinationId.isNullOrEmpty()) {
                        if (outHospitalItems.isNotEmpty()) {
                            destinationId = CollectionUtils.first(outHospitalItems).id
                        }
                    } else {
                        destinationId = planItem.outHospitalWorkDestinationId
                    }
                    note = planItem.note
                }
            }
        }
        // Example: slots [1, 2] with all-day off set loading to false and enable saving. Slots [1,
        // 2, 3], or any all-day plan, set loading to true and disable saving.
        if (!allDay && (timeSlots.isEmpty() || timeSlots.size != 3)) {
            view?.setWorkPlanLoading(false)
            view?.setWorkPlanSaveEnabled(true)
        } else {
            view?.setWorkPlanLoading(true)
            view?.setWorkPlanSaveEnabled(false)
        }
        view?.showWorkPlanIndex(action)
        view?.showSelectedWorkPlanIds(timeSlots)
        view?.showWorkPlanStartDate(selectedDate?.time)
        view?.showWorkPlanNote(destinationId)
        view?.showWorkPlanTitle(note)
        view?.onWorkPlanCleared()
    }

    private fun isDateEmpty(): Boolean {
        return planItem.date == null
    }

    private fun isDateOutOfRange(): Boolean {
        // Returns false, letting the plan through, unless the date and both bundle bounds exist.
        if (planItem.date != null && bundle.startDate != null && bundle.endDate != null) {
            return !DateUtils2.isBetween(planItem.date!!, bundle.startDate!!, bundle.endDate!!)
        }
        return false
    }

    private fun isTimeSlotEmpty(): Boolean {
        return planItem.timeSlot.isEmpty()
    }

    private fun isDestinationEmpty(): Boolean {
        return planItem.outHospitalWorkDestinationId.isNullOrEmpty()
    }

    private fun isNoteEmpty(): Boolean {
        return planItem.note.isNullOrEmpty()
    }

    private fun isNoteTooLong(): Boolean {
        return planItem.note!!.length > 100
    }

    fun setSelectedDate(year: Int, month: Int, day: Int) {
        // Created on the first pick, since a plan without a date leaves selectedDate null. month
        // is Calendar's zero-based month.
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance()
        }
        selectedDate?.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        view?.showWorkPlanStartDate(selectedDate?.time)
        selectedDate?.also { date ->
            val items: MutableList<OutHospitalItem> = filterOutHospitalItems(date)
            if (items.isNotEmpty()) {
                // Keeps the current id if it is listed for that month, and otherwise takes the
                // first item. Example: current B with items [A, B] keeps B, with [A, C] becomes A,
                // and with no items becomes null.
                if (destinationId.isNullOrEmpty()) {
                    destinationId = items[0].id
                } else {
                    val matchedIndex = items.indexOfFirst { it.id == this.destinationId }
                    if (matchedIndex != -1) {
                        destinationId = items[matchedIndex].id
                    } else {
                        destinationId = items[0].id
                    }
                }
            } else {
                destinationId = null
            }
            view?.showWorkPlanNote(destinationId)
        }
    }

    /**
     * Stores the caller's list as given. The view is not refreshed and nothing is checked until
     * submit.
     */
    fun setTimeSlots(timeIds: ArrayList<Int>) {
        timeSlots = timeIds
    }

    fun setDestinationId(id: String?) {
        this.destinationId = id
    }

    fun setNote(note: String?) {
        this.note = note
    }

    fun getPlanItem(): WorkPlanItem {
        return planItem
    }

    fun getOriginalPlanItem(): WorkPlanItem {
        return originalPlanItem
    }

    private fun isInSelectedMonth(source: DateSelect): Boolean {
        // selectedDate!! holds because this runs only from submit, after isDateEmpty has found a
        // date.
        return DateUtils2.isSameDayOf(source.date!!, selectedDate!!.time)
    }

    // An overlap with the plan being edited itself is not a conflict
    private fun hasConflict(source: DateSelect): Boolean {
        if (!isInSelectedMonth(source)) {
            return false
        }
        // The source is skipped only when it is a work-plan entry on the original's day that
        // shares a slot with it. Other categories on that day still count.
        if (DateUtils2.isSameDay(source.date!!, originalPlanItem.date)) {
            if (source.category == ScheduleType.WORK_PLAN) {
                val sourceSlots = TimeSlots.toTimeSlots(source.timeSlot, source.category)
                val originalSlots = TimeSlots.toTimeSlots(originalPlanItem.timeSlot, ScheduleType.WORK_PLAN)
                if (TimeSlots.containsAnyTimeSlot(sourceSlots, originalSlots)) {
                    return false
                }
            }
        }
        // Otherwise any shared slot between the entry and the new plan's slots, read as work-plan
        // slots, is a conflict.
        val sourceSlots = TimeSlots.toTimeSlots(source.timeSlot, source.category)
        val targetSlots = TimeSlots.toTimeSlots(planItem.timeSlot, ScheduleType.WORK_PLAN)
        return TimeSlots.containsAnyTimeSlot(sourceSlots, targetSlots)
    }

    fun getTimeSlots(): ArrayList<Int> {
        return timeSlots
    }

    fun getSelectedDate(): Calendar? {
        return selectedDate
    }

    fun getDestinationId(): String? {
        return destinationId
    }

    /**
     * Keeps each item whose month text, parsed with the ISO month format resource, falls in the
     * same month as the given date. The order follows outHospitalItems.
     */
    fun filterOutHospitalItems(mDateTimeSelected: Calendar): ArrayList<OutHospitalItem> {
        val result = ArrayList<OutHospitalItem>()
        outHospitalItems.forEach { item ->
            val durationDate = DateUtils3.parseDate(item.month
                    ?: "", AppContext.getString(R.string.ISO_8601_DATE_MONTH_FORMAT))
            if (DateUtils2.isSameMonth(durationDate, mDateTimeSelected.time)) {
                result.add(item)
            }
        }
        return result
    }
}
