/*
 * Drives an edit form for an "other plan" that runs from a start day and slot to an end day and
 * slot, with a note. loadFromIntent must run after setView: it reads the bundle and the action,
 * seeds the dates, slots and note, and pushes them to the view. The setters then change that held
 * state. submit copies the state into planItem and runs ordered checks; if all pass, it scans
 * dateSelects for an overlapping entry before it reports to the view. Every view call is a safe
 * call, so with no view each update does nothing.
 */
package app.shift.ui

import android.content.Intent
import app.util.DateUtils2
import app.util.TimeSlots
import app.shift.view.OtherPlanView
import app.model.base.ScheduleType
import jp.syvemex.app.domain.model.shift.BundleOtherPlan
import jp.syvemex.app.domain.model.shift.DateSelect
import jp.syvemex.app.domain.model.shift.OtherPlanItem
import java.util.ArrayList
import java.util.Calendar

class OtherPlanPresenter {
    private var view: OtherPlanView? = null
    /**
     * 0 adds a new plan and 1 edits bundle.otherPlanItem. It chooses the seeding in loadFromIntent
     * and the conflict rules in submit.
     */
    private var action: Int = 0
    private var bundle = BundleOtherPlan()
    private var dateSelects = ArrayList<DateSelect>()

    /**
     * Both start at the moment of creation, and loadFromIntent may replace them. The date setters
     * overwrite only year, month and day, so the time of day stays in place.
     */
    private var startDate = Calendar.getInstance()
    private var endDate = Calendar.getInstance()
    private var startTimeSlot = 1
    private var endTimeSlot = 1
    private var note: String? = null

    private var planItem = OtherPlanItem()
    /**
     * This baseline is kept only in edit mode. submit ignores overlaps with its slots and passes
     * it to the view beside planItem.
     */
    private var originalPlanItem = OtherPlanItem()

    fun setView(view: OtherPlanView) {
        this.view = view
    }

    fun updateStartDateView() {
        view?.showOtherPlanSchedule(startDate.time, "start_day")
    }

    fun updateEndDateView() {
        view?.showOtherPlanSchedule(endDate.time, "end_day")
    }

    /**
     * Every check reads planItem, so its fields are refreshed from the held state first. Only the
     * first failing check calls its view method. The order matters: isNoteTooLong dereferences the
     * note, which isNoteEmpty has already found non-empty.
     */
    fun submit() {
        planItem.apply {
            this.planStartDate = startDate.time
            this.planStartTimeSlot = startTimeSlot
            this.planEndDate = endDate.time
            this.planEndTimeSlot = endTimeSlot
            this.note = this@OtherPlanPresenter.note
        }
        when {
            isStartDateOutOfRange() -> {
                view?.showOtherPlanSaved()
            }
            isEndDateOutOfRange() -> {
                view?.reloadOtherPlans()
            }
            isNoteEmpty() -> {
                view?.confirmOtherPlan()
            }
            isNoteTooLong() -> {
                view?.showOtherPlanLoading()
            }
            isStartAfterEnd() -> {
                view?.showOtherPlanEmpty()
            }
            isSlotOrderInvalid() -> {
                view?.resetOtherPlanForm()
            }
            else -> {
                // Any action other than 0 or 1 leaves both lists empty, so no entry can conflict
                // and the change goes to the view with originalPlanItem.
                var selectedSlots: ArrayList<DateSelect> = ArrayList()
                var ignoredSlots: ArrayList<DateSelect> = ArrayList()
                when (action) {
                    0 -> {
                        selectedSlots = TimeSlots.buildDateSelects(planItem)
                    }
                    1 -> {
                        selectedSlots = TimeSlots.buildDateSelects(planItem)
                        ignoredSlots = TimeSlots.buildDateSelects(originalPlanItem)
                    }
                }
                // First existing entry that overlaps the new plan, skipping overlaps with the plan being edited
                val conflictItem = dateSelects.firstOrNull { source ->
                    val conflictsWithSelected = selectedSlots.any { target ->
                        DateUtils2.isSameDay(source.date!!, target.date) &&
                            TimeSlots.containsAnyTimeSlot(TimeSlots.toTimeSlots(source.timeSlot, source.category), TimeSlots.toTimeSlots(target.timeSlot, target.category))
                    }
                    // An entry conflicts when it shares a day and a slot with the new plan but
                    // with none of the original plan's slots. For example, in edit mode the plan's
                    // own old entry overlaps both lists and is skipped.
                    conflictsWithSelected && ignoredSlots.none { target ->
                        DateUtils2.isSameDay(source.date!!, target.date) &&
                            TimeSlots.containsAnyTimeSlot(TimeSlots.toTimeSlots(source.timeSlot, source.category), TimeSlots.toTimeSlots(target.timeSlot, target.category))
                    }
                }
                if (conflictItem == null) {
                    if (action == 0) {
                        view?.showOtherPlanChange(null, planItem)
                    } else {
                        view?.showOtherPlanChange(originalPlanItem, planItem)
                    }
                } else {
                    // An overlap with another other-plan entry and an overlap with any other
                    // category lead to different view calls; the second passes the category along.
                    when (conflictItem.category) {
                        ScheduleType.OTHER_PLAN -> {
                            view?.dismissOtherPlanDialog()
                        }
                        else -> {
                            view?.showOtherPlanTarget(conflictItem.category!!)
                        }
                    }
                }
            }
        }
    }

    fun loadFromIntent(extras: Intent) {
        // A missing parcel keeps the default BundleOtherPlan, and a missing action reads as 0.
        val extraBundle = extras.getParcelableExtra<BundleOtherPlan>("ap8007_key_data")
        action = extras.getIntExtra("ap8007_action", 0)
        extraBundle?.let { bundle = it }
        dateSelects = bundle.listDateSelect
        when (action) {
            0 -> {
                view?.setOtherPlanEnabled(false)
                // When adding, both ends start on the bundle's start day.
                startDate.time = bundle.startDate
                endDate.time = bundle.startDate
            }
            1 -> {
                view?.setOtherPlanEnabled(true)
                bundle.otherPlanItem?.also {
                    planItem = it
                    // planItem is the bundle's own item and submit edits it in place, so the
                    // baseline comes from clone().
                    originalPlanItem = it.clone()
                    if (planItem.planStartDate != null) {
                        startDate.time = planItem.planStartDate
                    } else {
                        startDate.time = bundle.startDate
                    }
                    // Without a stored end date, endDate keeps its current-time default. Null
                    // slots likewise keep the default of 1.
                    if (planItem.planEndDate != null) {
                        endDate.time = planItem.planEndDate
                    }
                    planItem.planStartTimeSlot?.also { startSlot ->
                        startTimeSlot = startSlot
                    }
                    planItem.planEndTimeSlot?.also { endSlot ->
                        endTimeSlot = endSlot
                    }
                    note = planItem.note
                }
            }
        }
        view?.showOtherPlanIndex(action)
        view?.showOtherPlanStartDate(startDate.time)
        view?.showOtherPlanEndDate(endDate.time)
        view?.showOtherPlanCount(startTimeSlot)
        view?.showOtherPlanOrder(endTimeSlot)
        view?.showOtherPlanNote(note)
        view?.onOtherPlanCleared()
    }

    private fun isStartDateOutOfRange(): Boolean {
        // This returns false unless both bounds and the start date exist, so a missing bound never
        // blocks saving.
        if (bundle.startDate != null && bundle.enDate != null && planItem?.planStartDate != null) {
            return !DateUtils2.isBetween(planItem?.planStartDate!!, bundle.startDate!!, bundle.enDate!!)
        }
        return false
    }

    private fun isEndDateOutOfRange(): Boolean {
        if (bundle.startDate != null && bundle.enDate != null && planItem?.planEndDate != null) {
            return !DateUtils2.isBetween(planItem?.planEndDate!!, bundle.startDate!!, bundle.enDate!!)
        }
        return false
    }

    private fun isNoteEmpty(): Boolean {
        return planItem.note.isNullOrEmpty()
    }

    private fun isNoteTooLong(): Boolean {
        return planItem.note!!.length > 100
    }

    /**
     * Dates on the same calendar day are left to isSlotOrderInvalid. Otherwise a start later than
     * the end by millisecond value is rejected, for example a start one day after the end.
     */
    private fun isStartAfterEnd(): Boolean {
        return !DateUtils2.isSameDay(planItem.planStartDate!!, planItem.planEndDate!!) &&
            planItem.planStartDate!!.time > planItem.planEndDate!!.time
    }

    private fun isSlotOrderInvalid(): Boolean {
        // Slot order only matters when start and end fall on the same calendar day. For example, the
        // same date with slot 3 to slot 1 is rejected.
        return DateUtils2.isSameDay(planItem.planStartDate!!, planItem.planEndDate!!) && planItem.planStartTimeSlot!! > planItem.planEndTimeSlot!!
    }

    /**
     * month follows Calendar's zero-based numbering, so 0 is January. The hours and minutes
     * already held are kept.
     */
    fun setStartDate(year: Int, month: Int, day: Int) {
        startDate.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        view?.showOtherPlanStartDate(startDate.time)
    }

    fun setEndDate(year: Int, month: Int, day: Int) {
        endDate.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        view?.showOtherPlanEndDate(endDate.time)
    }

    /**
     * The slot and note setters only store values. The view is not refreshed and nothing is
     * checked until submit.
     */
    fun setStartTimeSlot(startTimeSlot: Int) {
        this.startTimeSlot = startTimeSlot
    }

    fun setEndTimeSlot(endTimeSlot: Int) {
        this.endTimeSlot = endTimeSlot
    }

    fun setNote(note: String?) {
        this.note = note
    }

    fun getPlanItem(): OtherPlanItem {
        return planItem
    }

    fun getOriginalPlanItem(): OtherPlanItem {
        return originalPlanItem
    }

    fun getStartTimeSlot(): Int {
        return startTimeSlot
    }

    fun getEndTimeSlot(): Int {
        return endTimeSlot
    }
}
