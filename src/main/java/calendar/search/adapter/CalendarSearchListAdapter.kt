/*
 * Shows search results as a fixed list of three collapsible sections: staff, inner groups and
 * outer groups. Each section has its own DayReference list. A section's index (0, 1, 2) is used
 * both as its group position and as its child view type, and every method branches on that same
 * index. Child clicks and group expand or collapse events go to the ChildClickListener. A second
 * set of callbacks builds and binds a separate sticky header view for StickyHeaderDecoration. New
 * data replaces the contents of all three lists at once and then redraws the whole list.
 */
package calendar.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ExpandableRecyclerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ClickableViewHolder
import viewholder.HeaderViewHolder as GroupViewHolder2
import app.widget.decoration.StickyHeaderDecoration
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.daily.DayReference
import jp.syvemex.app.presentation.adapter.holder.calendar.daily.CalendarSearchGroupViewHolder
import jp.syvemex.app.presentation.adapter.holder.calendar.daily.CalendarSearchListHeaderViewHolder
import jp.syvemex.app.presentation.adapter.holder.calendar.daily.CalendarSearchStaffViewHolder

/**
 * The three ArrayLists are kept as the same instances passed in. updateDayReferences clears and
 * refills them in place, so the caller's lists change along with the adapter's.
 */
class CalendarSearchListAdapter(private val interactor: ChildClickListener,
                                private val staffDayReferences: ArrayList<DayReference>,
                                private val innerGroupDayReferences: ArrayList<DayReference>,
                                private val outerGroupDayReferences: ArrayList<DayReference>) : ExpandableRecyclerAdapter<CalendarSearchListHeaderViewHolder, ClickableViewHolder>(), StickyHeaderDecoration.Callbacks<GroupViewHolder2> {

    /**
     * Each child holder receives onClickChildListener as a function reference, so a row click
     * reports its group and child position straight to this listener.
     */
    interface ChildClickListener {
        fun onClickChildListener(groupPosition: Int, childPosition: Int)

        /**
         * グループの展開状態が変更されたとき
         * @param groupPosition
         */
        fun onGroupToggled(groupPosition: Int)
    }

    /**
     * Index order is fixed: 0 is staff, 1 is inner group, 2 is outer group. Every when block below
     * relies on this mapping.
     */
    override fun getGroupCount() = 3 // Staff, Inner, Outer

    /**
     * Any group position other than 0 or 1 falls through to the outer list.
     */
    override fun getGroupChildCount(groupPosition: Int) = when (groupPosition) {
        0 -> staffDayReferences.size
        1 -> innerGroupDayReferences.size
        else -> outerGroupDayReferences.size
    }

    /**
     * The child type equals the group index, so type 2 always means an outer-group row.
     */
    override fun getChildType(groupPosition: Int, childPosition: Int): Int = when (groupPosition) {
        0 -> 0
        1 -> 1
        else -> 2
    }

    /**
     * Type 0 gets the staff layout. Types 1 and 2 share the group holder and layout, and differ
     * only in which list bindChildViewHolder reads.
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder = if (viewType == 0) {
        CalendarSearchStaffViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day_list_search_staff, parent, false), interactor::onClickChildListener)
    } else {
        CalendarSearchGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day_list_search_group, parent, false), interactor::onClickChildListener)
    }

    /**
     * The casts hold only while onCreateChildViewHolder keeps giving type 0 a staff holder and
     * types 1 and 2 a group holder. childPosition indexes the list for that type.
     */
    override fun bindChildViewHolder(childHolder: ClickableViewHolder, groupPosition: Int, childPosition: Int, childType: Int) {
        when (childType) {
            0 -> (childHolder as CalendarSearchStaffViewHolder).bind(staffDayReferences[childPosition])
            1 -> (childHolder as CalendarSearchGroupViewHolder).bind(innerGroupDayReferences[childPosition])
            2 -> (childHolder as CalendarSearchGroupViewHolder).bind(outerGroupDayReferences[childPosition])
        }
    }

    /**
     * Payload contents are never read. Each payload only triggers a selection visibility refresh
     * from the current list item, so two payloads refresh twice and no full bind happens.
     */
    override fun bindChildViewHolderWithPayloads(childHolder: ClickableViewHolder, groupPosition: Int, childPosition: Int, childType: Int, payloads: MutableList<Any>) {
        payloads.forEach { _ ->
            when (childType) {
                0 -> (childHolder as CalendarSearchStaffViewHolder).updateSelectVisibility(staffDayReferences[childPosition])
                1 -> (childHolder as CalendarSearchGroupViewHolder).updateSelectVisibility(innerGroupDayReferences[childPosition])
                2 -> (childHolder as CalendarSearchGroupViewHolder).updateSelectVisibility(outerGroupDayReferences[childPosition])
            }
        }
    }

    /**
     * Only the group position is forwarded. The listener does not get the new expanded value.
     */
    override fun onGroupExpandedChanged(groupPosition: Int, expanded: Boolean) {
        interactor.onGroupToggled(groupPosition)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup): CalendarSearchListHeaderViewHolder =
            CalendarSearchListHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_daily_saearch_header, parent, false))

    /**
     * Binds the in-list section header, where position is the group index 0 to 2.
     */
    override fun bindSectionHolder(sectionHolder: CalendarSearchListHeaderViewHolder, position: Int) {
        when (position) {
            0 -> sectionHolder.setHeaderText(R.string.AP4021_TITLE_SEARCH_STAFF)
            1 -> sectionHolder.setHeaderText(R.string.AP4021_TITLE_SECTION_INNER_GROUP)
            2 -> sectionHolder.setHeaderText(R.string.AP4021_TITLE_SECTION_OUTER_GROUP)
        }
    }

    /**
     * The sticky header gets an adapter position, which is first mapped to its section. A null
     * expandedSectionGroups or a missing entry draws the header as collapsed.
     */
    override fun bind(header: GroupViewHolder2, position: Int) {
        val type = getSectionForPosition(position)
        val isExpanded = expandedSectionGroups?.get(type) ?: false
        when (type) {
            0 -> header.bindHeader(R.string.AP4021_TITLE_SEARCH_STAFF, isExpanded)
            1 -> header.bindHeader(R.string.AP4021_TITLE_SECTION_INNER_GROUP, isExpanded)
            2 -> header.bindHeader(R.string.AP4021_TITLE_SECTION_OUTER_GROUP, isExpanded)
        }
    }

    /**
     * The sticky header uses its own holder type and layout, separate from the in-list
     * CalendarSearchListHeaderViewHolder.
     */
    override fun createViewHolder(parent: RecyclerView, viewType: Int) = GroupViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.item_meeting_list_header, parent, false))

    /**
     * Only items with view type 1001 count as headers, so every child row returns false.
     */
    override fun isHeader(position: Int): Boolean {
        // View type of section header items
        return getItemViewType(position) == 1001
    }

    override fun getHeaderPosition(position: Int): Int {
        return super.getHeaderPosition(position)
    }

    /**
     * Update data source
     */
    fun updateDayReferences(refStaff: List<DayReference>, refInnerGroup: List<DayReference>, refOuterGroup: List<DayReference>) {
        staffDayReferences.clear()
        innerGroupDayReferences.clear()
        outerGroupDayReferences.clear()
        staffDayReferences.addAll(refStaff)
        innerGroupDayReferences.addAll(refInnerGroup)
        outerGroupDayReferences.addAll(refOuterGroup)
        notifyDataSetChanged()
    }
}
