/*
 * Drives a sectioned, expandable list for entering shift requests. Each section is identified by
 * one of the VIEW_TYPE ids, and five request groups keep their rows in their own ShiftItem lists.
 * setSuggestion loads a Suggestion into those lists and sets the section order; the base adapter's
 * count, view type, create and bind callbacks then read the same lists to build rows. A
 * ScheduleSet entry at the end of a group list stands for that group's "add" row, and addItem,
 * removeItem and the placeholder helpers keep or drop it as the group gains or loses room. Row
 * taps are mapped back to a section and item through locate and forwarded to the Interacter host,
 * which then calls addItem, replaceItem or removeItem so the adapter can update its lists and send
 * per-row notifications.
 */
package app.aspiration.shift

import adapter.ExpandableRecyclerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.base.ItemActions
import app.model.base.ScheduleSet
import app.model.base.ScheduleType
import app.model.base.ShiftItem
import app.ui.holder.ClickableViewHolder
import app.ui.holder2.AddAspirationViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.DayOffItem
import jp.syvemex.app.domain.model.shift.NightShiftNGItem
import jp.syvemex.app.domain.model.shift.NightShiftSuggestItem
import jp.syvemex.app.domain.model.shift.OtherPlanItem
import jp.syvemex.app.domain.model.shift.Suggestion
import jp.syvemex.app.domain.model.shift.WorkPlanItem
import jp.syvemex.app.presentation.adapter.holder.shift.AspirationNightShiftViewHolder
import jp.syvemex.app.presentation.adapter.holder.shift.AspirationViewHolder
import jp.syvemex.app.presentation.adapter.holder.shift.HeaderViewHolderRegisterAspirationShift
import jp.syvemex.app.presentation.adapter.holder.shift.NoteRegisterAspirationShiftViewHolder
import jp.syvemex.app.presentation.adapter.holder.shift.OtherPlanViewHolder
import jp.syvemex.app.presentation.adapter.holder.shift.OverviewAspirationViewHolder

/**
 * Section headers use HeaderViewHolderRegisterAspirationShift, and every row shares the
 * ClickableViewHolder base. Each bind step therefore casts the holder to the concrete type that
 * onCreateChildViewHolder built for the same view type.
 */
class AspirationAdapter(
    private val context: Context, private val interacter: Interacter
) : ExpandableRecyclerAdapter<HeaderViewHolderRegisterAspirationShift, ClickableViewHolder>() {

    /**
     * These integers play two roles: the id of a section entry, matched in every when on
     * sections[i].id, and the child view type returned by getChildItemViewType. VIEW_TYPE_ADD is
     * only ever returned as a view type, for placeholder rows.
     */
    companion object {
        const val VIEW_TYPE_OVERVIEW = 0
        const val VIEW_TYPE_NOTE = 1
        const val VIEW_TYPE_DAY_OFF = 2
        const val VIEW_TYPE_NIGHT_SHIFT_NG = 3
        const val VIEW_TYPE_NIGHT_SHIFT_SUGGEST = 4
        const val VIEW_TYPE_WORK_PLAN = 5
        const val VIEW_TYPE_OTHER_PLAN = 6
        const val VIEW_TYPE_ADD = 7
    }

    /**
     * Drives the add-row rules. setSuggestion appends a placeholder only while a group holds fewer
     * than maxItemCount - 1 items, and addItem drops the placeholder once the list length reaches
     * maxItemCount. With 21, an added item that brings a group to 20 real items leaves no add row.
     */
    private var maxItemCount = 21


    /**
     * Holds the clone made in setSuggestion. It supplies the overview fields, the note text, the
     * offWorkItems and outHospitalItems passed to row binds, and the section order that removeItem
     * scans.
     */
    private var suggestion = Suggestion()

    private var inflater: LayoutInflater
    /**
     * An entry's position here is the section index the base adapter works with, and its id
     * chooses the group list, row types and header title. Its delete flag is passed to every row
     * bind of that section.
     */
    private var sections: ArrayList<ItemActions> = ArrayList()
    /**
     * Each group list holds real items in order, optionally followed by one ScheduleSet
     * placeholder. A list index is the child index inside its section, so every mutation below
     * must send a notification with the same index.
     */
    private val dayOffItems = ArrayList<ShiftItem>()
    private val nightShiftNgItems = ArrayList<ShiftItem>()
    private val nightShiftSuggestItems = ArrayList<ShiftItem>()
    private val workPlanItems = ArrayList<ShiftItem>()
    private val otherPlanItems = ArrayList<ShiftItem>()

    /**
     * Callbacks to the host screen. The AddClick methods fire when a placeholder row is tapped,
     * and the ItemClick methods pass the tapped item for editing. onNightShiftSuggestDelete fires
     * from the delete button on night shift suggestion rows.
     */
    interface Interacter {
        fun onDayOffAddClick()
        fun onDayOffItemClick(item: DayOffItem)
        fun onNightShiftNgAddClick()
        fun onNightShiftNgItemClick(item: NightShiftNGItem)
        fun onNightShiftSuggestAddClick()
        fun onNightShiftSuggestItemClick(item: NightShiftSuggestItem)
        fun onNightShiftSuggestDelete(item: NightShiftSuggestItem)
        fun onWorkPlanAddClick()
        fun onWorkPlanItemClick(item: WorkPlanItem)
        fun onOtherPlanAddClick()
        fun onOtherPlanItemClick(item: OtherPlanItem)
    }

    init {
        // Created once from the constructor's context and reused by every onCreate method to
        // inflate row and header layouts.
        inflater = LayoutInflater.from(context)
    }

    /**
     * Receives an adapter position from the delete button of AspirationNightShiftViewHolder.
     * locate turns it into a pair read as section index and item index. Only the night shift
     * suggestion section reacts, passing the item to the host; the list itself changes only when
     * the host later calls removeItem.
     */
    private fun onClickButtonDelete(position: Int) {
        val position2 = locate(position)
        val indexSection = position2.first
        val indexItem = position2.second
        when (sections[indexSection].id) {
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                interacter.onNightShiftSuggestDelete(nightShiftSuggestItems[indexItem] as NightShiftSuggestItem)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setSuggestion(suggestion: Suggestion) {
        // The group items below are read from this clone, so later edits to the caller's object do
        // not reach these lists through this call.
        this.suggestion = suggestion.clone()
        // Each non-null group gets the same treatment: its items are appended in order, then one
        // placeholder is added if the group is displayed, not flagged delete, and still short of
        // maxItemCount - 1 items. For example, 19 day offs pass 19 < 20 and get a placeholder,
        // giving 20 rows, while 20 day offs get none. A null group leaves its list as it was.
        // Items are appended to whatever the lists already hold.
        this.suggestion.dayOffs?.also { dayOffs ->
            dayOffs.dayOffItems.forEach { dayOffItems.add(it) }
            if (dayOffs.isDisplay && !dayOffs.delete) {
                if (dayOffItems.count() < maxItemCount - 1) dayOffItems.add(ScheduleSet())
            }
        }
        this.suggestion.nightShiftNGs?.also { nightShiftNGs ->
            nightShiftNGs.shiftNGItems.forEach { nightShiftNgItems.add(it) }
            if (nightShiftNGs.isDisplay && !nightShiftNGs.delete) {
                if (nightShiftNgItems.count() < maxItemCount - 1) nightShiftNgItems.add(
                    ScheduleSet()
                )
            }
        }
        this.suggestion.nightShiftSuggests?.also { nightShiftSuggests ->
            nightShiftSuggests.shiftSuggestItems.forEach { nightShiftSuggestItems.add(it) }
            if (nightShiftSuggests.isDisplay && !nightShiftSuggests.delete) {
                if (nightShiftSuggestItems.count() < maxItemCount - 1) nightShiftSuggestItems.add(
                    ScheduleSet()
                )
            }
        }
        this.suggestion.workPlans?.also { workPlans ->
            workPlans.workPlanItems.forEach { workPlanItems.add(it) }
            if (workPlans.isDisplay && !workPlans.delete) {
                if (workPlanItems.count() < maxItemCount - 1) workPlanItems.add(ScheduleSet())
            }
        }
        this.suggestion.otherPlans?.also { otherPlans ->
            otherPlans.otherPlanItems.forEach { otherPlanItems.add(it) }
            if (otherPlans.isDisplay && !otherPlans.delete) {
                if (otherPlanItems.count() < maxItemCount - 1) otherPlanItems.add(ScheduleSet())
            }
        }
        // The section order is taken from the argument's listSuggestion, not from the clone. A
        // full refresh follows because every section may have changed.
        sections = suggestion.listSuggestion
        notifyDataSetChanged()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onClickItem(position: Int) {
        val position2 = locate(position)
        val indexSection = position2.first
        val indexItem = position2.second
        when (sections[indexSection].id) {
            VIEW_TYPE_OVERVIEW -> {
            }
            VIEW_TYPE_NOTE -> {
            }
            VIEW_TYPE_DAY_OFF -> {
                // A ScheduleSet at this index is the add row. Any other entry is assumed to be the
                // group's item type, and the cast throws otherwise.
                if (dayOffItems[indexItem] is ScheduleSet) {
                    // add day off
                    interacter.onDayOffAddClick()
                } else {
                    // update day off
                    val item = dayOffItems[indexItem] as DayOffItem
                    interacter.onDayOffItemClick(item)
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                if (nightShiftNgItems[indexItem] is ScheduleSet) {
                    // add night shift ng
                    interacter.onNightShiftNgAddClick()
                } else {
                    // update night shift ng
                    val item = nightShiftNgItems[indexItem] as NightShiftNGItem
                    interacter.onNightShiftNgItemClick(item)
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                if (nightShiftSuggestItems[indexItem] is ScheduleSet) {
                    // add night shift suggest
                    interacter.onNightShiftSuggestAddClick()
                } else {
                    // update night shift suggest
                    val item = nightShiftSuggestItems[indexItem] as NightShiftSuggestItem
                    interacter.onNightShiftSuggestItemClick(item)
                }
            }
            VIEW_TYPE_WORK_PLAN -> {
                if (workPlanItems[indexItem] is ScheduleSet) {
                    // add work plan
                    interacter.onWorkPlanAddClick()
                } else {
                    // update work plan
                    val item = workPlanItems[indexItem] as WorkPlanItem
                    interacter.onWorkPlanItemClick(item)
                }
            }
            else -> {
                if (otherPlanItems[indexItem] is ScheduleSet) {
                    // add other plan
                    interacter.onOtherPlanAddClick()
                } else {
                    // update other plan
                    val item = otherPlanItems[indexItem] as OtherPlanItem
                    interacter.onOtherPlanItemClick(item)
                }
            }
        }
    }

    /**
     * Inserts a clone of item at count - 1, just before the current last row, so a trailing
     * placeholder stays last. This requires a non-empty list, because with zero rows the index is
     * -1 and ArrayList.add throws. section must be a section id, and item must be that group's
     * type or the cast throws.
     */
    fun addItem(section: Int, item: ShiftItem) {
        var index = 0
        var updateItem = false
        when (section) {
            VIEW_TYPE_OVERVIEW -> {
            }
            VIEW_TYPE_NOTE -> {
            }
            VIEW_TYPE_DAY_OFF -> {
                item as DayOffItem
                index = dayOffItems.count() - 1
                dayOffItems.add(index, item.clone())
                // Example: 19 real items plus the placeholder make 20 rows, so the new item goes
                // in at index 19 and the count reaches 21. The placeholder is then removed,
                // leaving 20 real items with the new one still at index 19. That row changed from
                // add row to item rather than being inserted, which is why updateItem switches the
                // notification.
                if (dayOffItems.count() >= maxItemCount) {
                    removePlaceholder(VIEW_TYPE_DAY_OFF)
                    updateItem = true
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                item as NightShiftNGItem
                index = nightShiftNgItems.count() - 1
                nightShiftNgItems.add(index, item.clone())
                if (nightShiftNgItems.count() >= maxItemCount) {
                    removePlaceholder(VIEW_TYPE_NIGHT_SHIFT_NG)
                    updateItem = true
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                item as NightShiftSuggestItem
                index = nightShiftSuggestItems.count() - 1
                nightShiftSuggestItems.add(index, item.clone())
                if (nightShiftSuggestItems.count() >= maxItemCount) {
                    removePlaceholder(VIEW_TYPE_NIGHT_SHIFT_SUGGEST)
                    updateItem = true
                }
            }
            VIEW_TYPE_WORK_PLAN -> {
                item as WorkPlanItem
                index = workPlanItems.count() - 1
                workPlanItems.add(index, item.clone())
                if (workPlanItems.count() >= maxItemCount) {
                    removePlaceholder(VIEW_TYPE_WORK_PLAN)
                    updateItem = true
                }
            }
            VIEW_TYPE_OTHER_PLAN -> {
                item as OtherPlanItem
                index = otherPlanItems.count() - 1
                otherPlanItems.add(index, item.clone())
                if (otherPlanItems.count() >= maxItemCount) {
                    removePlaceholder(VIEW_TYPE_OTHER_PLAN)
                    updateItem = true
                }
            }
            VIEW_TYPE_ADD -> {
            }
        }
        // Finds the first section whose id matches, giving the index the base adapter needs, or -1
        // if no section has that id.
        var sectionIndex = -1
        for ((i, sec) in sections.withIndex()) {
            if (section == sec.id) {
                sectionIndex = i
                break
            }
        }
        // Sends a change notification when the new item took the placeholder's row, and an insert
        // notification otherwise.
        if (index != -1) {
            if (updateItem) notifyChildItemChanged(sectionIndex, index, null)
            else notifyChildItemInserted(sectionIndex, index)
        }
    }

    /**
     * Appends a placeholder only when the group has none and returns its new index. It returns -1
     * when one already exists or the section has no group list, and removeItem relies on that -1
     * to choose its notification.
     */
    private fun addPlaceholder(section: Int): Int {
        var index = -1
        when (section) {
            VIEW_TYPE_OVERVIEW -> {
            }
            VIEW_TYPE_NOTE -> {
            }
            VIEW_TYPE_DAY_OFF -> {
                if (!dayOffItems.any { it is ScheduleSet }) {
                    dayOffItems.add(ScheduleSet())
                    index = dayOffItems.count() - 1
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                if (!nightShiftNgItems.any { it is ScheduleSet }) {
                    nightShiftNgItems.add(ScheduleSet())
                    index = nightShiftNgItems.count() - 1
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                if (!nightShiftSuggestItems.any { it is ScheduleSet }) {
                    nightShiftSuggestItems.add(ScheduleSet())
                    index = nightShiftSuggestItems.count() - 1
                }
            }
            VIEW_TYPE_WORK_PLAN -> {
                if (!workPlanItems.any { it is ScheduleSet }) {
                    workPlanItems.add(ScheduleSet())
                    index = workPlanItems.count() - 1
                }
            }
            VIEW_TYPE_OTHER_PLAN -> {
                if (!otherPlanItems.any { it is ScheduleSet }) {
                    otherPlanItems.add(ScheduleSet())
                    index = otherPlanItems.count() - 1
                }
            }
            VIEW_TYPE_ADD -> {
            }
        }
        return index
    }

    /**
     * Removes the first ScheduleSet in the group. Call it only when a placeholder is present,
     * because indexOfFirst yields -1 otherwise and removeAt(-1) throws.
     */
    private fun removePlaceholder(section: Int) {
        var index = -1
        when (section) {
            VIEW_TYPE_OVERVIEW -> {
            }
            VIEW_TYPE_NOTE -> {
            }
            VIEW_TYPE_DAY_OFF -> {
                index = dayOffItems.indexOfFirst { it is ScheduleSet }
                dayOffItems.removeAt(index)
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                index = nightShiftNgItems.indexOfFirst { it is ScheduleSet }
                nightShiftNgItems.removeAt(index)
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                index = nightShiftSuggestItems.indexOfFirst { it is ScheduleSet }
                nightShiftSuggestItems.removeAt(index)
            }
            VIEW_TYPE_WORK_PLAN -> {
                index = workPlanItems.indexOfFirst { it is ScheduleSet }
                workPlanItems.removeAt(index)
            }
            VIEW_TYPE_OTHER_PLAN -> {
                index = otherPlanItems.indexOfFirst { it is ScheduleSet }
                otherPlanItems.removeAt(index)
            }
            VIEW_TYPE_ADD -> {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun replaceItem(section: Int, oldItem: ShiftItem, newItem: ShiftItem) {
        var index = -1
        when (section) {
            VIEW_TYPE_OVERVIEW -> {
            }
            VIEW_TYPE_NOTE -> {
            }
            VIEW_TYPE_DAY_OFF -> {
                oldItem as DayOffItem
                newItem as DayOffItem
                // Uses the item type's equals. The copied fields differ by group: day offs copy
                // date, time slot, off-work item and reason; night shift NG items copy date, type
                // and reason; night shift suggestions copy only the date.
                index = dayOffItems.indexOfFirst { it == oldItem }
                if (index != -1) {
                    val item = dayOffItems[index] as DayOffItem
                    item.date = newItem.date
                    item.timeSlot = newItem.timeSlot
                    item.offWorkItem = newItem.offWorkItem
                    item.reason = newItem.reason
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                oldItem as NightShiftNGItem
                newItem as NightShiftNGItem
                index = nightShiftNgItems.indexOfFirst { it == oldItem }
                if (index != -1) {
                    val item = nightShiftNgItems[index] as NightShiftNGItem
                    item.date = newItem.date
                    item.nightShiftNgType = newItem.nightShiftNgType
                    item.reason = newItem.reason
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                oldItem as NightShiftSuggestItem
                newItem as NightShiftSuggestItem
                index = nightShiftSuggestItems.indexOfFirst { it == oldItem }
                if (index != -1) {
                    val item = nightShiftSuggestItems[index] as NightShiftSuggestItem
                    item.date = newItem.date
                }
            }
            VIEW_TYPE_WORK_PLAN -> {
                oldItem as WorkPlanItem
                newItem as WorkPlanItem
                index = workPlanItems.indexOfFirst { it == oldItem }
                if (index != -1) {
                    val item = workPlanItems[index] as WorkPlanItem
                    item.date = newItem.date
                    item.outHospitalWorkDestinationId = newItem.outHospitalWorkDestinationId
                    item.timeSlot = newItem.timeSlot
                    item.note = newItem.note
                }
            }
            VIEW_TYPE_OTHER_PLAN -> {
                oldItem as OtherPlanItem
                newItem as OtherPlanItem
                index = otherPlanItems.indexOfFirst { it == oldItem }
                if (index != -1) {
                    val item = otherPlanItems[index] as OtherPlanItem
                    item.planStartDate = newItem.planStartDate
                    item.planStartTimeSlot = newItem.planStartTimeSlot
                    item.planEndDate = newItem.planEndDate
                    item.planEndTimeSlot = newItem.planEndTimeSlot
                    item.note = newItem.note
                }
            }
            VIEW_TYPE_ADD -> {
            }
        }
        var sectionIndex = -1
        for ((i, sec) in sections.withIndex()) {
            if (section == sec.id) {
                sectionIndex = i
                break
            }
        }
        // No notification is sent when oldItem was not found, so the row is left untouched.
        if (index != -1) notifyChildItemChanged(sectionIndex, index, null)
    }

    /**
     * Finds the item by comparing identifying fields, not by identity. The search runs over the
     * real items only, and the index is applied to the full list. The two indices agree because
     * the placeholder, when present, comes after every real item. Night shift NG and suggestion
     * items match on date alone, so the first item with that date is the one removed.
     */
    fun removeItem(section: Int, item: ShiftItem) {
        var index = -1
        var addPlaceholderIndex = -1
        when (section) {
            VIEW_TYPE_OVERVIEW -> {
            }
            VIEW_TYPE_NOTE -> {
            }
            VIEW_TYPE_DAY_OFF -> {
                item as DayOffItem
                index = dayOffItems.filterIsInstance<DayOffItem>().indexOfFirst {
                    it.date == item.date && it.offWorkItem == item.offWorkItem && it.timeSlot == item.timeSlot
                }
                if (index != -1) {
                    dayOffItems.removeAt(index)
                }
                // After a removal the group has room again, so a placeholder is restored if
                // missing. Day off and night shift NG use count <= maxItemCount here, while the
                // other three groups use <. addPlaceholder never adds a second one.
                if (dayOffItems.count() <= maxItemCount) {
                    addPlaceholderIndex = addPlaceholder(VIEW_TYPE_DAY_OFF)
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                item as NightShiftNGItem
                index = nightShiftNgItems.filterIsInstance<NightShiftNGItem>()
                    .indexOfFirst { it.date == item.date }
                if (index != -1) {
                    nightShiftNgItems.removeAt(index)
                }
                if (nightShiftNgItems.count() <= maxItemCount) {
                    addPlaceholderIndex = addPlaceholder(VIEW_TYPE_NIGHT_SHIFT_NG)
                }
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                item as NightShiftSuggestItem
                index = nightShiftSuggestItems.filterIsInstance<NightShiftSuggestItem>()
                    .indexOfFirst { it.date == item.date }
                if (index != -1) {
                    nightShiftSuggestItems.removeAt(index)
                }
                if (nightShiftSuggestItems.count() < maxItemCount) {
                    addPlaceholderIndex = addPlaceholder(VIEW_TYPE_NIGHT_SHIFT_SUGGEST)
                }
            }
            VIEW_TYPE_WORK_PLAN -> {
                item as WorkPlanItem
                index = workPlanItems.filterIsInstance<WorkPlanItem>().indexOfFirst {
                    it.date == item.date && it.outHospitalWorkDestinationId == item.outHospitalWorkDestinationId && it.timeSlot == item.timeSlot
                }
                if (index != -1) {
                    workPlanItems.removeAt(index)
                }
                if (workPlanItems.count() < maxItemCount) {
                    addPlaceholderIndex = addPlaceholder(VIEW_TYPE_WORK_PLAN)
                }
            }
            VIEW_TYPE_OTHER_PLAN -> {
                item as OtherPlanItem
                index = otherPlanItems.filterIsInstance<OtherPlanItem>().indexOfFirst {
                    it.planStartDate == item.planStartDate && it.planStartTimeSlot == item.planStartTimeSlot && it.planEndDate == item.planEndDate && it.planEndTimeSlot == item.planEndTimeSlot
                }
                if (index != -1) {
                    otherPlanItems.removeAt(index)
                }
                if (otherPlanItems.count() < maxItemCount) {
                    addPlaceholderIndex = addPlaceholder(VIEW_TYPE_OTHER_PLAN)
                }
            }
            VIEW_TYPE_ADD -> {
            }
        }
        var sectionIndex = -1
        // Resolves the section index from the stored suggestion's listSuggestion rather than from
        // sections.
        for ((i, sec) in suggestion.listSuggestion.withIndex()) {
            if (section == sec.id) {
                sectionIndex = i
                break
            }
        }
        // Three outcomes are possible. If a placeholder already existed, only the removal is
        // reported. If the restored placeholder lands on the removed row's index, that row is
        // reported as changed. Otherwise the removal and the placeholder insert are reported
        // separately. Example: 20 real items and no placeholder; removing index 19 leaves 19 items
        // and adds the placeholder at 19, so the row changes. Removing index 5 instead reports
        // removed at 5 and inserted at 19.
        if (index != -1) {
            if (addPlaceholderIndex == -1) {
                notifyChildItemRemoved(sectionIndex, index)
            } else {
                if (addPlaceholderIndex == index) {
                    notifyChildItemChanged(sectionIndex, index, null)
                } else {
                    notifyChildItemRemoved(sectionIndex, index)
                    notifyChildItemInserted(sectionIndex, addPlaceholderIndex)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindChildItem(
        childHolder: ClickableViewHolder, sectionIndex: Int, itemIndex: Int, type: Int
    ) {
        // The section's delete flag goes to every row in it as isItemDeleted or its positional
        // equivalent, so rows can reflect a section marked for deletion.
        val setEnable = sections[sectionIndex].delete
        when (type) {
            // type comes from getChildItemViewType, so each cast matches the holder that
            // onCreateChildViewHolder built for that type.
            VIEW_TYPE_OVERVIEW -> {
                (childHolder as OverviewAspirationViewHolder).bindPeriod(
                    suggestion.departmentName,
                    suggestion.startMonth,
                    suggestion.endMonth,
                    suggestion.requestPeriodEndDate
                )
            }
            VIEW_TYPE_NOTE -> {
                (childHolder as NoteRegisterAspirationShiftViewHolder).setNoteText(suggestion.note)
            }
            VIEW_TYPE_DAY_OFF -> {
                (childHolder as AspirationViewHolder).bind(
                    dayOffItems[itemIndex],
                    itemIndex,
                    dayOffItems.lastIndex,
                    ScheduleType.OFF_WORK,
                    suggestion.offWorkItems,
                    isItemDeleted = setEnable
                )
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                (childHolder as AspirationViewHolder).bind(
                    nightShiftNgItems[itemIndex],
                    itemIndex,
                    nightShiftNgItems.lastIndex,
                    ScheduleType.NIGHT_SHIFT_NG,
                    suggestion.offWorkItems,
                    isItemDeleted = setEnable
                )
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                (childHolder as AspirationNightShiftViewHolder).bind(
                    nightShiftSuggestItems[itemIndex] as NightShiftSuggestItem,
                    itemIndex,
                    nightShiftSuggestItems.lastIndex,
                    setEnable
                )
            }
            // The work plan bind passes null in the slot where the day off binds pass
            // offWorkItems, and adds outHospitalItems after it.
            VIEW_TYPE_WORK_PLAN -> {
                (childHolder as AspirationViewHolder).bind(
                    workPlanItems[itemIndex],
                    itemIndex,
                    workPlanItems.lastIndex,
                    ScheduleType.WORK_PLAN,
                    null,
                    suggestion.outHospitalItems,
                    setEnable
                )
            }
            VIEW_TYPE_OTHER_PLAN -> {
                (childHolder as OtherPlanViewHolder).bind(
                    otherPlanItems[itemIndex] as OtherPlanItem,
                    itemIndex,
                    otherPlanItems.lastIndex,
                    setEnable
                )
            }
            else -> {
                // Placeholder rows get no data. The cast only checks the holder type, and their
                // taps reach onClickItem by position.
                childHolder as AddAspirationViewHolder
            }
        }
    }

    /**
     * Payloads are ignored, so every partial update, including the null payload sent by
     * notifyChildItemChanged above, triggers a full rebind.
     */
    override fun bindChildItemWithPayloads(
        childHolder: ClickableViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        type: Int,
        payloads: MutableList<Any>
    ) {
        bindChildItem(childHolder, sectionIndex, itemIndex, type)
    }

    override fun getSectionCount(): Int {
        return sections.count()
    }

    /**
     * Overview and note sections always have exactly one row. The group sections report their list
     * size, placeholder included. Any unmatched id falls back to the other plan list.
     */
    override fun getChildCount(sectionIndex: Int): Int {
        return when (sections[sectionIndex].id) {
            VIEW_TYPE_OVERVIEW -> 1
            VIEW_TYPE_NOTE -> 1
            VIEW_TYPE_DAY_OFF -> dayOffItems.count()
            VIEW_TYPE_NIGHT_SHIFT_NG -> nightShiftNgItems.count()
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> nightShiftSuggestItems.count()
            VIEW_TYPE_WORK_PLAN -> workPlanItems.count()
            VIEW_TYPE_OTHER_PLAN -> otherPlanItems.count()
            else -> otherPlanItems.count()
        }
    }

    /**
     * Per row, a ScheduleSet maps to VIEW_TYPE_ADD and a real item to its group's type. The result
     * selects the layout in onCreateChildViewHolder and the branch in bindChildItem.
     */
    override fun getChildItemViewType(sectionIndex: Int, itemIndex: Int): Int {
        return when (sections[sectionIndex].id) {
            VIEW_TYPE_OVERVIEW -> VIEW_TYPE_OVERVIEW
            VIEW_TYPE_NOTE -> VIEW_TYPE_NOTE
            VIEW_TYPE_DAY_OFF -> {
                if (dayOffItems[itemIndex] is ScheduleSet) VIEW_TYPE_ADD else VIEW_TYPE_DAY_OFF
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                if (nightShiftNgItems[itemIndex] is ScheduleSet) VIEW_TYPE_ADD else VIEW_TYPE_NIGHT_SHIFT_NG
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                if (nightShiftSuggestItems[itemIndex] is ScheduleSet) VIEW_TYPE_ADD else VIEW_TYPE_NIGHT_SHIFT_SUGGEST
            }
            VIEW_TYPE_WORK_PLAN -> {
                if (workPlanItems[itemIndex] is ScheduleSet) VIEW_TYPE_ADD else VIEW_TYPE_WORK_PLAN
            }
            else -> {
                if (otherPlanItems[itemIndex] is ScheduleSet) VIEW_TYPE_ADD else VIEW_TYPE_OTHER_PLAN
            }
        }
    }

    /**
     * Day off, night shift NG and work plan rows share the item_aspiration_suggest layout and
     * AspirationViewHolder, and differ only at bind time. Each holder gets a lambda that passes
     * its position to onClickItem. The else branch builds the add row for VIEW_TYPE_ADD and any
     * other type.
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, type: Int): ClickableViewHolder {
        return when (type) {
            VIEW_TYPE_OVERVIEW -> {
                val view =
                    inflater.inflate(R.layout.item_overview_aspiration, parent, false)
                OverviewAspirationViewHolder(view)
                { onClickItem(it) }
            }
            VIEW_TYPE_NOTE -> {
                val view =
                    inflater.inflate(R.layout.item_note_register_aspiration_shift, parent, false)
                NoteRegisterAspirationShiftViewHolder(view)
                { onClickItem(it) }
            }
            VIEW_TYPE_DAY_OFF -> {
                val view =
                    inflater.inflate(R.layout.item_aspiration_suggest, parent, false)
                AspirationViewHolder(view)
                { onClickItem(it) }
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                val view =
                    inflater.inflate(R.layout.item_aspiration_suggest, parent, false)
                AspirationViewHolder(view)
                { onClickItem(it) }
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                val view =
                    inflater.inflate(R.layout.item_aspiration_night_shift_suggest, parent, false)
                // This holder also takes a second lambda for its delete button, which routes to
                // onClickButtonDelete.
                AspirationNightShiftViewHolder(view,
                    { onClickItem(it) }
                ) { onClickButtonDelete(it) }
            }
            VIEW_TYPE_WORK_PLAN -> {
                val view =
                    inflater.inflate(R.layout.item_aspiration_suggest, parent, false)
                AspirationViewHolder(view)
                { onClickItem(it) }
            }
            VIEW_TYPE_OTHER_PLAN -> {
                val view =
                    inflater.inflate(R.layout.item_other_plan, parent, false)
                OtherPlanViewHolder(view)
                { onClickItem(it) }
            }
            else -> {
                val view =
                    inflater.inflate(R.layout.item_add_aspiration, parent, false)
                AddAspirationViewHolder(view)
                { onClickItem(it) }
            }
        }
    }

    override fun onCreateSectionViewHolder(parent: ViewGroup): HeaderViewHolderRegisterAspirationShift {
        // One header layout serves every section. The title and content are applied per section in
        // bindSectionViewHolder.
        val view = inflater.inflate(R.layout.item_header_registor_aspiration_shift, parent, false)
        return HeaderViewHolderRegisterAspirationShift(view)
    }

    override fun bindSectionViewHolder(
        sectionHolder: HeaderViewHolderRegisterAspirationShift,
        sectionIndex: Int
    ) {
        // The title string is chosen by section id. The else branch covers the other plan section
        // and any unmatched id.
        when (sections[sectionIndex].id) {
            VIEW_TYPE_OVERVIEW -> {
                sectionHolder.setTitle(context.resources.getString(R.string.AP8003_HEADER_0))
            }
            VIEW_TYPE_NOTE -> {
                sectionHolder.setTitle(context.resources.getString(R.string.AP8003_HEADER_1))
            }
            VIEW_TYPE_DAY_OFF -> {
                sectionHolder.setTitle(context.resources.getString(R.string.AP8003_HEADER_2))
            }
            VIEW_TYPE_NIGHT_SHIFT_NG -> {
                sectionHolder.setTitle(context.resources.getString(R.string.AP8003_HEADER_3))
            }
            VIEW_TYPE_NIGHT_SHIFT_SUGGEST -> {
                sectionHolder.setTitle(context.resources.getString(R.string.AP8003_HEADER_4))
            }
            VIEW_TYPE_WORK_PLAN -> {
                sectionHolder.setTitle(context.resources.getString(R.string.AP8003_HEADER_5))
            }
            else -> {
                sectionHolder.setTitle(context.resources.getString(R.string.AP8003_HEADER_6))
            }
        }
        // The whole section entry, not just its title, is passed on so the header can show that
        // section's own state.
        sectionHolder.bindSuggestion(sections[sectionIndex])
    }
}
