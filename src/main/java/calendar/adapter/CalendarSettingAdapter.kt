/*
 * Shows calendar settings in two expandable sections on top of ExpandableRecyclerAdapter: section
 * 0 for the outer groups and section 1 for the inner groups. setSettings must run before any rows
 * appear. It stores the groups and puts a blank entry at index 0 of each list, so row 0 of a
 * section is a group header and a list index equals its row position. Clicks from the header and
 * row holders come back through private handlers. These turn the row position into a section/group
 * pair with locate and pass it to the CalendarSettingListener.
 */
package calendar.adapter

import adapter.ExpandableRecyclerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.constants.BundleKeys
import app.ui.holder.ClickableViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.domain.model.CalendarSettingGroups
import jp.syvemex.app.presentation.adapter.holder.calendar.CalendarSettingHeaderViewHolder
import jp.syvemex.app.presentation.adapter.holder.calendar.GroupCalendarSettingChildViewHolder
import jp.syvemex.app.presentation.adapter.holder.calendar.GroupChildHeaderViewHolder

class CalendarSettingAdapter(context: Context?, private var interactor: CalendarSettingListener) :
    ExpandableRecyclerAdapter<CalendarSettingHeaderViewHolder, ClickableViewHolder>() {
    /**
     * Null until setSettings runs; while null, every section reports 0 items and both bind methods
     * return early.
     */
    private var setting: CalendarSettingGroups? = null
    /**
     * Built once in init from the context passed at construction, and used for all inflation.
     */
    private val inflater: LayoutInflater

    interface CalendarSettingListener {
        fun setImageColor(section: Int, group: Int, position: Int)
        fun setButtonVisible(section: Int, group: Int, position: Int)
        fun showAll(section: Int, group: Int, position: Int)
        fun hideAll(section: Int, group: Int, position: Int)
    }

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun bindChildViewHolder(
        childHolder: ClickableViewHolder,
        section: Int,
        position: Int,
        childPosition: Int
    ) {
        if (setting == null) return
        // Only setting rows are bound here; header holders created for types 101 and 102 are left
        // as inflated.
        when (childHolder) {
            is GroupCalendarSettingChildViewHolder -> {
                // Position indexes the list directly, so row 3 of section 1 shows
                // listInnerGroup[3], with index 0 taken by the blank header entry.
                if (section == 1) childHolder.bind(setting!!.listInnerGroup[position]) else childHolder.bind(
                    setting!!.listOuterGroup[position]
                )
            }
        }
    }

    override fun bindChildViewHolderWithPayloads(
        childHolder: ClickableViewHolder,
        section: Int,
        position: Int,
        childPosition: Int,
        payloads: MutableList<Any>
    ) {
        if (setting == null) return
        when (childHolder) {
            is GroupCalendarSettingChildViewHolder -> {
                // Partial rebind: colorKey refreshes only the color and visibleKey only the
                // visibility, and other payloads are skipped; an empty payload list binds nothing
                // in this method.
                for (p in payloads) {
                    val calendarSetting: CalendarSetting = when (section) {
                        1 -> setting!!.listInnerGroup[position]
                        else -> setting!!.listOuterGroup[position]

                    }!!
                    when (p) {
                        BundleKeys.colorKey -> {
                            childHolder.bindColor(calendarSetting)
                        }
                        BundleKeys.visibleKey -> {
                            childHolder.bindVisibility(calendarSetting)
                        }
                    }
                }

            }
        }
    }

    override fun createSectionHeaderViewHolder(parent: ViewGroup): CalendarSettingHeaderViewHolder {
        val view = inflater.inflate(R.layout.item_header_list_setting_calendar, parent, false)
        return CalendarSettingHeaderViewHolder(view)
    }

    override fun bindSectionHeader(sectionHolder: CalendarSettingHeaderViewHolder, section: Int) {
        // Section 1 gets the inner-group title, and every other section gets the handling-group
        // title.
        if (section == 1) {
            sectionHolder.setTitleRes(R.string.COMMON_INNER_GROUP)
        } else {
            sectionHolder.setTitleRes(R.string.COMMON_HANDLING_GROUP)
        }
    }

    /**
     * Inserts a blank CalendarSetting at index 0 of the outer and the inner list, mutating the
     * caller's lists, so that list indices line up with the header row at position 0. Calling this
     * twice with the same object inserts a second blank entry.
     */
    fun setSettings(setting: CalendarSettingGroups) {
        this.setting = setting
        if (setting != null) {
            // The inner list only gets its blank entry when the outer list is non-null.
            if (setting.listOuterGroup != null) {
                // Empty entry that occupies the row of each group's header
                setting.listOuterGroup!!.add(0, CalendarSetting())
                setting.listInnerGroup.add(0, CalendarSetting())
            }
        }
        // Full refresh, since both sections can change size.
        notifyDataSetChanged()
    }

    override fun getSectionCount(): Int {
        // Section 0 holds the outer groups, section 1 the inner ones.
        return 2
    }

    override fun getSectionItemCount(section: Int): Int {
        // Size of the matching list, or 0 while setting is null; for example, an outer list of
        // three settings becomes four rows after setSettings, one header plus three.
        return if (section == 1) if (setting != null) if (setting!!.listInnerGroup != null) setting!!.listInnerGroup!!.size else 0 else 0 else if (setting != null) if (setting!!.listOuterGroup != null) setting!!.listOuterGroup!!.size else 0 else 0
    }

    // 101: inner group header, 102: outer group header, 1002: calendar setting row
    override fun getItemViewType(section: Int, position: Int): Int {
        // Only row 0 of a section is a header; every other row is a setting row.
        return if (section == 1 && position == 0) {
            101
        } else if (section == 0 && position == 0) {
            102
        } else 1002
    }

    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        when (viewType) {
            // Both header types share one layout and holder, which gets the show-all and hide-all
            // handlers; setting rows get the color and visibility handlers instead.
            101, 102 -> {
                val header = inflater.inflate(R.layout.item_child_setting_all_group, parent, false)
                return GroupChildHeaderViewHolder(header,
                    { position -> onclickViewAll(position) },
                    { position -> onclickHideAll(position) })
            }

            else -> {
                val view = inflater.inflate(R.layout.item_child_setting_group_calendar, parent, false)
                return GroupCalendarSettingChildViewHolder(view,
                    { position -> onClickImageColorListener(position) },
                    { position -> onClickButtonVisibleListener(position) }
                )
            }
        }
    }

    private fun onClickButtonVisibleListener(position: Int) {
        // The section and group from locate go first, and the unchanged row position is passed as
        // the third argument; the other three handlers follow the same pattern.
        val positionGroup: Pair<Int, Int> = locate(position)
        interactor.setButtonVisible(positionGroup.first, positionGroup.second, position)
    }

    private fun onClickImageColorListener(position: Int) {
        val positionGroup: Pair<Int, Int> = locate(position)
        interactor.setImageColor(positionGroup.first, positionGroup.second, position)
    }

    private fun onclickHideAll(position: Int) {
        val positionGroup: Pair<Int, Int> = locate(position)
        interactor.hideAll(positionGroup.first, positionGroup.second, position)
    }

    private fun onclickViewAll(position: Int) {
        val positionGroup: Pair<Int, Int> = locate(position)
        interactor.showAll(positionGroup.first, positionGroup.second, position)
    }

    companion object
}
