/*
 * Keeps a loaded Suggestion for one department in memory as five per-category item lists plus one
 * flat list of DateSelect calendar entries, and loads and saves it through two use cases, with
 * RxJava work on the io scheduler and results on the main thread. buildSelections fills both kinds
 * of list from a loaded Suggestion. Each update method and each night-shift handler then edits an
 * item list and its matching DateSelect together, so the two stay in step. saveSuggestion rebuilds
 * a Suggestion from the item lists, and a successful save empties every list and reloads. The view
 * is attached first, loadFromBundle supplies the department id that every load needs, and
 * detachView cancels pending work.
 */
package app.shift.ui

import android.os.Bundle

import app.aspiration.shift.AspirationAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.shift.DateSelect
import jp.syvemex.app.domain.model.shift.DayOff
import jp.syvemex.app.domain.model.shift.DayOffItem
import jp.syvemex.app.domain.model.shift.NightShiftNG
import jp.syvemex.app.domain.model.shift.NightShiftNGItem
import jp.syvemex.app.domain.model.shift.NightShiftSuggest
import jp.syvemex.app.domain.model.shift.NightShiftSuggestItem
import jp.syvemex.app.domain.model.shift.OtherPlan
import jp.syvemex.app.domain.model.shift.OtherPlanItem
import jp.syvemex.app.domain.model.shift.Suggestion
import jp.syvemex.app.domain.model.shift.WorkPlan
import jp.syvemex.app.domain.model.shift.WorkPlanItem

import app.model.base.ScheduleType
import app.model.base.TimeSlot

import response.EmptyResult

import app.shift.view.WorkPlanView

import app.domain.usecase.SuggestionCreateUseCase
import app.domain.usecase.SuggestionLoadUseCase

import util.DateUtils2
import app.util.TimeSlots

import java.util.Calendar

import javax.inject.Inject

/**
 * Acts as the Interacter of AspirationAdapter. Most click callbacks only forward to the attached
 * view, while the update methods, onNightShiftSuggestDelete and onDateSelected change the lists.
 */
class SuggestionPresenter @Inject constructor() : AspirationAdapter.Interacter {

    /**
     * Field-injected, and must be set before loadSuggestion runs; loadFromBundle and onSaved both
     * trigger that.
     */
    @Inject
    lateinit var getSuggestionUseCase: SuggestionLoadUseCase

    /**
     * Field-injected and used only by saveSuggestion.
     */
    @Inject
    lateinit var putSuggestionUseCase: SuggestionCreateUseCase

    /**
     * Holds the last Suggestion delivered by the load use case, or an empty Suggestion before the
     * first load. saveSuggestion copies its ids and version into each request, and isOutOfTerm
     * reads its month range.
     */
    var suggestion: Suggestion
        private set

    /**
     * Null while detached; every view call goes through ?., so callbacks made with no view
     * attached do nothing.
     */
    private var view: WorkPlanView? = null
    /**
     * Set only by loadFromBundle. loadSuggestion asserts it is non-null, so a load before that, or
     * from a bundle without the key, throws.
     */
    private var departmentId: String? = null
    /**
     * Collects the load and save subscriptions so that detachView can cancel them.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable
    private var changed: Boolean = false
    /**
     * 0 makes the next date pick add a night-shift suggestion and is set by
     * onNightShiftSuggestAddClick; 1 makes it edit one and is set by onNightShiftSuggestItemClick.
     * onDateSelected treats any non-zero value as edit.
     */
    private var suggestionMode: Int = 0

    /**
     * Flat calendar entries of every category, readable from outside. Each item list below has
     * matching entries here, found again by day, category and time slots. An other plan may
     * contribute several entries.
     */
    val dateSelects: ArrayList<DateSelect>
    private val dayOffItems: ArrayList<DayOffItem>
    private val nightShiftNgItems: ArrayList<NightShiftNGItem>
    private val nightShiftSuggestItems: ArrayList<NightShiftSuggestItem>
    private val workPlanItems: ArrayList<WorkPlanItem>
    private val otherPlanItems: ArrayList<OtherPlanItem>

    /**
     * Scratch calendar reused by onDateSelected. Only year, month and day are ever set, so its
     * time of day stays at the moment of construction.
     */
    private val calendar: Calendar
    /**
     * Working copy that onDateSelected edits; in add mode this very instance is put into
     * nightShiftSuggestItems.
     */
    private var pendingNightShift: NightShiftSuggestItem
    /**
     * Clone of the clicked item before editing, used to find the stored item and its calendar
     * entry. Both this field and pendingNightShift are replaced with fresh items after every date
     * pick.
     */
    private var originalNightShift: NightShiftSuggestItem

    /**
     * Read-only view of the flag set by setChanged and markChanged; onNightShiftSuggestDelete is
     * the only method here that raises it on its own.
     */
    val isChanged: Boolean
        get() = changed

    init {

        suggestion = Suggestion()
        disposables = io.reactivex.disposables.CompositeDisposable()

        this.dateSelects = ArrayList()
        this.dayOffItems = ArrayList()
        this.nightShiftNgItems = ArrayList()
        this.nightShiftSuggestItems = ArrayList()
        this.workPlanItems = ArrayList()
        this.otherPlanItems = ArrayList()

        calendar = Calendar.getInstance()
        pendingNightShift = NightShiftSuggestItem()
        originalNightShift = NightShiftSuggestItem()
    }

    fun attachView(view: WorkPlanView) {
        this.view = view
    }

    fun detachView() {
        // clear, unlike dispose, leaves the composite usable, so a later attach and load can still
        // add subscriptions.
        disposables.clear()
        view = null
    }

    /**
     * Only asks the view to show its loading state; no load is started here.
     */
    fun requestRefresh() {
        view?.showWorkPlanLoading()
    }

    /**
     * Appends every category of the given Suggestion to the item lists and to dateSelects without
     * clearing them first, so callers must start from empty lists; onSaved clears them before its
     * reload. A null Suggestion, or a null category or item list inside it, adds nothing.
     */
    private fun buildSelections(suggestion: Suggestion?) {
        run {
            val dayOffs = suggestion?.dayOffs
            if (dayOffs == null) {
                null
            } else {
                dayOffs.dayOffItems
            }?.forEach { dayOffItem ->
                dayOffItems.add(dayOffItem)

                val dateSelect = DateSelect()
                dateSelect.date = dayOffItem.date
                // A day-off with no time slot becomes an all-day entry; updateDayOff matches it
                // again with the same fallback.
                dateSelect.timeSlot = arrayListOf(dayOffItem.timeSlot ?: TimeSlot.ALL_DAY.value)
                dateSelect.category = ScheduleType.OFF_WORK
                dateSelects.add(dateSelect)
            }
        }

        run {
            val nightShiftNGs = suggestion?.nightShiftNGs
            if (nightShiftNGs == null) {
                null
            } else {
                nightShiftNGs.shiftNGItems
            }?.forEach { nightShiftNgItem ->
                nightShiftNgItems.add(nightShiftNgItem)

                val dateSelect = DateSelect()
                dateSelect.date = nightShiftNgItem.date
                // Every night-shift NG entry gets the single NIGHT slot, regardless of the item.
                dateSelect.timeSlot = arrayListOf(TimeSlot.NIGHT.value)
                dateSelect.category = ScheduleType.NIGHT_SHIFT_NG
                dateSelects.add(dateSelect)
            }
        }
        run {
            val nightShiftSuggests = suggestion?.nightShiftSuggests
            if (nightShiftSuggests == null) {
                null
            } else {
                nightShiftSuggests.shiftSuggestItems
            }?.forEach { nightShiftSuggestItem ->
                nightShiftSuggestItems.add(nightShiftSuggestItem)

                val dateSelect = DateSelect()
                dateSelect.date = nightShiftSuggestItem.date
                dateSelect.timeSlot = arrayListOf(TimeSlot.NIGHT.value)
                dateSelect.category = ScheduleType.NIGHT_SHIFT
                dateSelects.add(dateSelect)
            }
        }

        run {
            val workPlans = suggestion?.workPlans
            if (workPlans == null) {
                null
            } else {
                workPlans.workPlanItems
            }?.forEach { workPlanItem ->
                workPlanItems.add(workPlanItem)

                val dateSelect = DateSelect()
                dateSelect.date = workPlanItem.date
                // Work plans keep the item's own slot list rather than a fixed slot.
                dateSelect.timeSlot = workPlanItem.timeSlot
                dateSelect.category = ScheduleType.WORK_PLAN
                dateSelects.add(dateSelect)
            }
        }

        run {
            val otherPlans = suggestion?.otherPlans
            if (otherPlans == null) {
                null
            } else {
                otherPlans.otherPlanItems
            }?.forEach { otherPlanItem ->
                otherPlanItems.add(otherPlanItem)
                // An other plan is expanded into entries by TimeSlots.buildDateSelects, and
                // updateOtherPlan uses the same expansion to find them again.
                dateSelects.addAll(TimeSlots.buildDateSelects(otherPlanItem))
            }
        }
    }

    /**
     * Fetches the department's suggestion off the main thread. The progress dialog is shown on
     * subscribe and hidden in doFinally, so it is hidden whether the call succeeds, fails or is
     * disposed. departmentId!! throws before anything is subscribed when no id is set.
     */
    private fun loadSuggestion() {
        val subscription = getSuggestionUseCase!!.loadSuggestions(departmentId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ this.handleSuggestion(it) }) { this.handleLoadError(it) }
        subscription.addTo(disposables)
    }

    private fun handleSuggestion(suggestion: Suggestion) {
        this.suggestion = suggestion
        // version must be non-null here. A version of 1 or less selects index 0, and 2 or more
        // selects index 1; for example, version 3 gives 1.
        view?.showSelectedIndex(if (suggestion.version!! <= 1) 0 else 1)
        // The lists must already be empty at this point, since buildSelections only appends.
        buildSelections(this.suggestion)
        view?.showSuggestion(this.suggestion)
    }

    private fun handleLoadError(e: Throwable) {
        view?.let { it.showError(e) }
    }

    /**
     * With item null, adds itemNew as a new NG entry. Otherwise it edits or deletes the stored
     * item equal to item, together with its calendar entry. If no stored item equals item, the
     * item list is left alone, but the calendar entry is still looked up and changed.
     */
    fun updateNightShiftNg(item: NightShiftNGItem?, itemNew: NightShiftNGItem) {
        //update if existing
        if (item != null) {
            val index_opt = nightShiftNgItems.indexOfFirst { it == item }
            val index = index_opt
            if (index != -1) {
                // Only a flag equal to true deletes; any other value takes the edit path.
                if (itemNew.deletedFlag == true) {
                    view?.showWorkPlanConflict(ScheduleType.NIGHT_SHIFT_NG, nightShiftNgItems[index])
                    nightShiftNgItems.removeAt(index)
                } else {
                    view?.showDefaultWorkPlan(ScheduleType.NIGHT_SHIFT_NG, item, itemNew)

                    // Fields are copied into the stored object rather than replacing it, so
                    // anything else holding that instance sees the change.
                    val target = nightShiftNgItems[index]
                    target.date = itemNew.date
                    target.nightShiftNgType = itemNew.nightShiftNgType
                    target.reason = itemNew.reason
                }
            }

            // Matches only the first NG entry on item's day that contains slot 3, so if several NG
            // entries share that day, only one of them changes.
            val select_index_opt = dateSelects.indexOfFirst {
                DateUtils2.isSameDay(it.date, item.date)
                        && it.category == ScheduleType.NIGHT_SHIFT_NG
                        && it.timeSlot.contains(3)
            }

            val select_index = select_index_opt
            if (select_index != -1) {
                if (itemNew.deletedFlag == true) {
                    dateSelects.removeAt(select_index)
                } else {
                    val select = dateSelects[select_index]
                    select.date = itemNew.date
                    select.timeSlot = arrayListOf(3)
                    select.category = ScheduleType.NIGHT_SHIFT_NG
                }
            }

            return
        }

        // A new item is stored and also gets a calendar entry with slot 3.
        nightShiftNgItems.add(itemNew)
        view?.showWorkPlanRange(ScheduleType.NIGHT_SHIFT_NG, itemNew)

        val select = DateSelect()
        select.date = itemNew.date
        select.category = ScheduleType.NIGHT_SHIFT_NG
        select.timeSlot = arrayListOf(3)
        dateSelects.add(select)
    }

    /**
     * Follows the same add, edit and delete pattern as updateNightShiftNg, except that the
     * calendar side works on the whole expansion of the plan. Every matching entry is removed, and
     * unless the plan is being deleted, the expansion of itemNew is added.
     */
    fun updateOtherPlan(item: OtherPlanItem?, itemNew: OtherPlanItem) {
        if (item != null) {
            val index_opt = otherPlanItems.indexOfFirst { it == item }
            val index = index_opt
            if (index != -1) {
                if (itemNew.deletedFlag) {
                    view?.showWorkPlanConflict(ScheduleType.OTHER_PLAN, otherPlanItems[index])
                    otherPlanItems.removeAt(index)
                } else {
                    view?.showDefaultWorkPlan(ScheduleType.OTHER_PLAN, item, itemNew)

                    val target = otherPlanItems[index]
                    target.planStartDate = itemNew.planStartDate
                    target.planStartTimeSlot = itemNew.planStartTimeSlot
                    target.planEndDate = itemNew.planEndDate
                    target.planEndTimeSlot = itemNew.planEndTimeSlot
                    target.note = itemNew.note
                }
            }

            // Expansion of item, used only as the pattern of days and slots to remove.
            val reference = TimeSlots.buildDateSelects(item)

            // selections of the old plan that overlap one of its dates and time slots
            val target = dateSelects.filter { select ->
                if (select.category == ScheduleType.OTHER_PLAN) {
                    // forEach is inline, so return@filter leaves the filter lambda at the first
                    // overlap and keeps that entry. Example: an old plan covering the 5th and 6th
                    // removes every other-plan entry on those days whose slots overlap it,
                    // whichever plan that entry came from.
                    reference.forEach { referenceSelect ->
                        if (DateUtils2.isSameDay(select.date!!, referenceSelect.date)) {
                            val time0 = TimeSlots.toTimeSlots(select.timeSlot, select.category)
                            val time1 = TimeSlots.toTimeSlots(referenceSelect.timeSlot, referenceSelect.category)
                            if (TimeSlots.containsAnyTimeSlot(time0, time1))
                                return@filter true
                        }
                    }
                }
                return@filter false
            }

            // Removal happens before the deleted check, so a delete just drops the entries and
            // adds nothing.
            dateSelects.removeAll(target)
            if (itemNew.deletedFlag) {
                return
            }

            val newSelect = TimeSlots.buildDateSelects(itemNew)
            dateSelects.addAll(newSelect)
            return
        }

        // A new plan is stored and its whole expansion is added to the calendar.
        otherPlanItems.add(itemNew)
        view?.showWorkPlanRange(ScheduleType.OTHER_PLAN, itemNew)

        val timeSlots = TimeSlots.buildDateSelects(itemNew)
        dateSelects.addAll(timeSlots)
    }

    /**
     * Works like updateNightShiftNg, except that the calendar entry is matched by any overlap
     * between its slots and item's slots, and an edit copies itemNew's slot list.
     */
    fun updateWorkPlan(item: WorkPlanItem?, itemNew: WorkPlanItem) {
        //update if existing
        if (item != null) {
            val index_opt =
                workPlanItems.indexOfFirst { it == item }

            val index = index_opt

            if (index != -1) {
                if (itemNew.deletedFlag) {
                    view?.showWorkPlanConflict(ScheduleType.WORK_PLAN, workPlanItems[index])
                    workPlanItems.removeAt(index)
                } else {
                    view?.showDefaultWorkPlan(ScheduleType.WORK_PLAN, item, itemNew)

                    val targetItem = workPlanItems[index]
                    targetItem.date = itemNew.date
                    targetItem.timeSlot = itemNew.timeSlot
                    targetItem.note = itemNew.note
                    targetItem.outHospitalWorkDestinationId = itemNew.outHospitalWorkDestinationId
                }
            }

            // Takes the first work-plan entry on item's day whose slots overlap item's, as
            // TimeSlots.containsAnyTimeSlot judges after conversion by toTimeSlots.
            val items = dateSelects.indexOfFirst {
                DateUtils2.isSameDay(it.date, item.date)
                        && it.category == ScheduleType.WORK_PLAN
                        && TimeSlots.containsAnyTimeSlot(
                    TimeSlots.toTimeSlots(it.timeSlot, it.category),
                    TimeSlots.toTimeSlots(
                        item.timeSlot,
                        ScheduleType.WORK_PLAN
                    )
                )
            }

            val select_index = items
            if (select_index != -1) {
                if (itemNew.deletedFlag) {
                    dateSelects.removeAt(select_index)
                } else {
                    val select = dateSelects[select_index]
                    select.date = itemNew.date
                    select.timeSlot = itemNew.timeSlot
                    select.category = ScheduleType.WORK_PLAN
                }
            }

            return
        }

        workPlanItems.add(itemNew)
        view?.showWorkPlanRange(ScheduleType.WORK_PLAN, itemNew)

        val select = DateSelect()
        select.date = itemNew.date
        select.category = ScheduleType.WORK_PLAN
        select.timeSlot = itemNew.timeSlot
        dateSelects.add(select)
    }

    /**
     * Does nothing for a null bundle. Otherwise it reads the department id under this key and
     * starts a load even when the id read is null, in which case loadSuggestion throws.
     */
    fun loadFromBundle(bundle: Bundle?) {
        if (bundle != null) {
            departmentId = bundle.getString("ap8003_department_id")
            loadSuggestion()
        }
    }

    fun setChanged(value: Boolean) {
        changed = value
    }

    /**
     * month is the zero-based Calendar month, and the time of day is the current one. Returns true
     * only when both startMonth and endMonth are set and the date falls outside them as
     * DateUtils2.isBetween judges; with either end missing, every date counts as in term.
     */
    fun isOutOfTerm(year: Int, month: Int, day: Int): Boolean {
        val date = Calendar.getInstance()
        date.set(Calendar.YEAR, year)
        date.set(Calendar.MONTH, month)
        date.set(Calendar.DAY_OF_MONTH, day)

        if (suggestion.startMonth != null && suggestion.endMonth != null) {
            val start = suggestion.startMonth
            if (!DateUtils2.isBetween(
                    date.time,
                    start!!,
                    suggestion.endMonth!!
                )
            ) {
                return true
            }
        }
        return false
    }

    fun markChanged() {
        changed = true
    }

    /**
     * Builds a fresh request from the loaded ids and version plus the current item lists.
     * dateSelects is not sent, since it only mirrors the item lists.
     */
    fun saveSuggestion() {
        val request = Suggestion()
        request.suggestionId = suggestion.suggestionId
        request.departmentId = departmentId
        request.version = suggestion.version
        request.shiftRequestId = suggestion.shiftRequestId

        val dayOff = DayOff()
        dayOff.dayOffItems = dayOffItems
        request.dayOffs = dayOff

        val nightShiftNG = NightShiftNG()
        nightShiftNG.shiftNGItems = nightShiftNgItems
        request.nightShiftNGs = nightShiftNG

        val nightShiftSuggestion = NightShiftSuggest()
        nightShiftSuggestion.shiftSuggestItems = nightShiftSuggestItems
        request.nightShiftSuggests = nightShiftSuggestion

        val workPlan = WorkPlan()
        workPlan.workPlanItems = workPlanItems
        request.workPlans = workPlan

        val otherPlan = OtherPlan()
        otherPlan.otherPlanItems = otherPlanItems
        request.otherPlans = otherPlan

        // Uses the same threading and progress-dialog handling as loadSuggestion; success goes to
        // onSaved and errors go to handleSaveError.
        val subscription = putSuggestionUseCase!!.saveSuggestion(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ this.onSaved(it) }) { this.handleSaveError(it) }
        subscription.addTo(disposables)
    }

    private fun onSaved(result: EmptyResult) {
        // Read again, so that the next write goes over the version this one raised.
        listOf(dateSelects, dayOffItems, nightShiftNgItems, nightShiftSuggestItems, workPlanItems, otherPlanItems).forEach { it.clear() }
        loadSuggestion()
        view?.clearWorkPlanInput()
    }

    private fun handleSaveError(e: Throwable) {
        view?.let { it.showError(e) }
    }

    /**
     * Like the other item and add clicks that only call the view, this opens the matching detail
     * with the item, or with null for a new one.
     */
    override fun onWorkPlanItemClick(workPlanItem: WorkPlanItem) {
        view?.showWorkPlanDetail(workPlanItem)
    }

    /**
     * Enters edit mode and keeps two clones of the clicked item. pendingNightShift takes the new
     * date, while originalNightShift keeps the old values so onDateSelected can find the stored
     * item and its entry. The stored item is untouched until a date is picked.
     */
    override fun onNightShiftSuggestItemClick(nightShiftSuggestItem: NightShiftSuggestItem) {
        suggestionMode = 1

        if (nightShiftSuggestItem != null) {
            pendingNightShift = nightShiftSuggestItem.clone()
            originalNightShift = nightShiftSuggestItem.clone()
            view?.showNightShiftSuggestion(pendingNightShift)
        }
    }

    override fun onDayOffItemClick(dayOffItem: DayOffItem) {
        view?.showDayOffDetail(dayOffItem)
    }

    override fun onNightShiftNgAddClick() {
        view?.showNightShiftNgDetail(null)
    }

    /**
     * Removes the first suggestion whose date is equal and the first night-shift entry on that day
     * holding slot 3, then marks the presenter changed. The item list compares dates with ==,
     * while the calendar side compares by day.
     */
    override fun onNightShiftSuggestDelete(nightShiftSuggestItem: NightShiftSuggestItem) {
        if (nightShiftSuggestItem == null) {
            return
        }

        run {
            val index_opt = nightShiftSuggestItems.indexOfFirst {
                it.date == nightShiftSuggestItem.date
            }
            val index = index_opt
            if (index != -1) {
                view?.showWorkPlanConflict(ScheduleType.NIGHT_SHIFT, nightShiftSuggestItems[index])
                nightShiftSuggestItems.removeAt(index)
            }
        }

        run {
            val select_index_opt = dateSelects.indexOfFirst {
                DateUtils2.isSameDay(it.date, nightShiftSuggestItem.date)
                        && it.category == ScheduleType.NIGHT_SHIFT
                        && it.timeSlot.contains(3)
            }
            val select_index = select_index_opt
            if (select_index != -1) {
                dateSelects.removeAt(select_index)
            }
        }

        markChanged()
    }

    override fun onOtherPlanAddClick() {
        view?.showOtherPlanDetail(null)
    }

    /**
     * Applies a picked day to the pending night-shift suggestion, in add or edit mode as set by
     * the last click handler.
     */
    fun onDateSelected(year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        pendingNightShift.date = calendar.time
        pendingNightShift.deletedFlag = false

        // another entry already occupying the night of the chosen day
        val selected = dateSelects.firstOrNull {
            // Entries on the original's day are ignored, so picking that same day again in edit
            // mode never conflicts. For example, moving from the 10th to the 12th checks only
            // entries on the 12th whose slots overlap slot 3 taken as a night shift.
            DateUtils2.isSameDay(it.date!!, pendingNightShift.date)
                    && !DateUtils2.isSameDay(it.date, originalNightShift.date)
                    && TimeSlots.containsAnyTimeSlot(
                TimeSlots.toTimeSlots(it.timeSlot, it.category),
                TimeSlots.toTimeSlots(
                    arrayListOf(3),
                    ScheduleType.NIGHT_SHIFT
                )
            )
        }

        // With no conflict, edit mode rewrites the stored item equal to originalNightShift and its
        // calendar entry, while add mode stores pendingNightShift itself and adds an entry for the
        // chosen day.
        if (selected == null) {
            if (suggestionMode != 0) {
                view?.showDefaultWorkPlan(
                    ScheduleType.NIGHT_SHIFT,
                    originalNightShift,
                    pendingNightShift
                )
                //update underlying
                run {
                    val index_opt = nightShiftSuggestItems.indexOfFirst {
                        it == originalNightShift
                    }
                    val index = index_opt
                    if (index != -1) {
                        nightShiftSuggestItems[index].date = pendingNightShift.date
                        nightShiftSuggestItems[index].deletedFlag = pendingNightShift.deletedFlag
                    }
                }
                run {
                    val select_index_opt = dateSelects.indexOfFirst {
                        DateUtils2.isSameDay(it.date, originalNightShift.date)
                                && it.category == ScheduleType.NIGHT_SHIFT
                                && it.timeSlot.contains(3)
                    }
                    val select_index = select_index_opt
                    if (select_index != -1) {
                        val select = dateSelects[select_index]
                        select.date = pendingNightShift.date
                        select.timeSlot = arrayListOf(3)
                        select.category = ScheduleType.NIGHT_SHIFT
                    }
                }
            } else {
                nightShiftSuggestItems.add(pendingNightShift)

                view?.showWorkPlanRange(ScheduleType.NIGHT_SHIFT, pendingNightShift)
                val select = DateSelect()
                select.date = calendar.time
                select.timeSlot = arrayListOf(3)
                select.category = ScheduleType.NIGHT_SHIFT
                dateSelects.add(select)
            }
        } else {
            // A conflict with another night shift just closes the dialog. Any other category is
            // reported by its category, which must be non-null here.
            if (selected.category == ScheduleType.NIGHT_SHIFT) {
                view?.dismissDialog()
            } else {
                view?.showWorkPlanDate(selected.category!!)
            }
        }
        // Fresh instances are needed because add mode stored the old pendingNightShift in the
        // list; reusing it would let the next pick change the stored item.
        pendingNightShift = NightShiftSuggestItem()
        originalNightShift = NightShiftSuggestItem()
    }

    override fun onWorkPlanAddClick() {
        view?.showWorkPlanDetail(null)
    }

    override fun onDayOffAddClick() {
        view?.showDayOffDetail(null)
    }

    /**
     * Switches to add mode and opens the view with no item to edit.
     */
    override fun onNightShiftSuggestAddClick() {
        suggestionMode = 0

        view?.showNightShiftSuggestion(null)
    }

    override fun onNightShiftNgItemClick(nightShiftNGItem: NightShiftNGItem) {
        view?.showNightShiftNgDetail(nightShiftNGItem)
    }

    override fun onOtherPlanItemClick(otherPlanItem: OtherPlanItem) {
        view?.showOtherPlanDetail(otherPlanItem)
    }

    /**
     * Follows the same pattern as updateNightShiftNg. Adding or editing requires itemNew.timeSlot
     * to be non-null, because its slot is unwrapped with !! instead of the all-day fallback used
     * when building.
     */
    fun updateDayOff(item: DayOffItem?, itemNew: DayOffItem) {
        if (item != null) {
            val index_opt = dayOffItems.indexOfFirst { it == item }

            val index = index_opt
            if (index != -1) {
                if (itemNew.deletedFlag == true) {
                    view?.showWorkPlanConflict(ScheduleType.OFF_WORK, dayOffItems[index])
                    dayOffItems.removeAt(index)
                } else {
                    view?.showDefaultWorkPlan(ScheduleType.OFF_WORK, item, itemNew)

                    dayOffItems[index].date = itemNew.date
                    dayOffItems[index].timeSlot = itemNew.timeSlot
                    dayOffItems[index].offWorkItem = itemNew.offWorkItem
                    dayOffItems[index].reason = itemNew.reason
                }
            }

            // A day-off without a slot is matched as all day, the same fallback used when it was
            // built.
            val select_index_opt = dateSelects.indexOfFirst {
                DateUtils2.isSameDay(it.date, item.date)
                        && it.category == ScheduleType.OFF_WORK
                        && TimeSlots.containsAnyTimeSlot(
                    TimeSlots.toTimeSlots(it.timeSlot, it.category),
                    TimeSlots.toTimeSlots(
                        arrayListOf(item.timeSlot ?: TimeSlot.ALL_DAY.value),
                        ScheduleType.OFF_WORK
                    )
                )
            }

            val select_index = select_index_opt
            if (select_index != -1) {
                if (itemNew.deletedFlag == true) {
                    dateSelects.removeAt(select_index)
                } else {
                    val select = dateSelects[select_index]
                    select.date = itemNew.date
                    select.timeSlot = arrayListOf(itemNew.timeSlot!!)
                    select.category = ScheduleType.OFF_WORK
                }
            }
            return
        }

        // A new day-off is stored and gets one calendar entry holding its own slot.
        dayOffItems.add(itemNew)
        view?.showWorkPlanRange(ScheduleType.OFF_WORK, itemNew)

        val select = DateSelect()
        select.date = itemNew.date
        select.category = ScheduleType.OFF_WORK
        select.timeSlot = arrayListOf(itemNew.timeSlot!!)
        dateSelects.add(select)
    }
}
