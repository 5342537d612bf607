/*
 * Splits users into two expandable sections, seen first and unseen second, each sorted so that
 * users with account problems come after the others. setPeople replaces both lists and the group
 * type together, then rebinds everything. Section 0 always reads from the seen list and every
 * other section reads from the unseen list, for counts, headers and rows alike.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ExpandableRecyclerAdapter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.adapter.holder.group.PeopleSeenContentViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.PeopleSeenSectionViewHolder

class PeopleSeenSectionAdapter :
    ExpandableRecyclerAdapter<PeopleSeenSectionViewHolder, PeopleSeenContentViewHolder>() {

    private val seenPeople = ArrayList<User>()
    private val unseenPeople = ArrayList<User>()
    private var groupType: GroupType = GroupType.Inside()

    /**
     * There are always two sections, even when both lists are empty. In that case only the headers
     * are shown.
     */
    override fun getSectionCount(): Int = 2

    override fun getChildCount(section: Int): Int = when (section) {
        0 -> seenPeople.size
        else -> unseenPeople.size
    }

    override fun createHeaderViewHolder(parent: ViewGroup): PeopleSeenSectionViewHolder {
        return PeopleSeenSectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ap3008_section_item, parent, false)
        )
    }

    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): PeopleSeenContentViewHolder {
        return PeopleSeenContentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ap3008_staff_item, parent, false)
        )
    }

    /**
     * The header title follows the same rule as the lists: 0 means seen, and anything else means
     * unseen.
     */
    override fun bindSectionHeader(sectionHolder: PeopleSeenSectionViewHolder, section: Int) {
        sectionHolder.setTitle(
            when (section) {
                0 -> R.string.AP3008_LBL_1
                else -> R.string.AP3008_LBL_2
            }
        )
    }

    override fun bindChildItem(
        childHolder: PeopleSeenContentViewHolder,
        section: Int,
        position: Int,
        type: Int
    ) {
        val list = when (section) {
            0 -> seenPeople
            else -> unseenPeople
        }
        childHolder.bind(list[position], groupType)
        // The divider is hidden only on the last seen row. For example, with 3 seen users,
        // position 2 in section 0 has no divider, while every unseen row has one.
        childHolder.setDividerVisible(position != list.lastIndex || section == 1)
    }

    fun setPeople(seenPeople: List<User>, unseenPeople: List<User>, groupType: GroupType) {
        this.groupType = groupType
        this.seenPeople.clear()
        this.seenPeople.addAll(seenPeople)
        this.unseenPeople.clear()
        this.unseenPeople.addAll(unseenPeople)
        // Each list is sorted on its own with the same stable keys, accountInvalid and then
        // accountLock. A user never moves between sections.
        this.seenPeople.sortWith(
            compareBy(
                User::accountInvalid,
                User::accountLock
            )
        )
        this.unseenPeople.sortWith(
            compareBy(
                User::accountInvalid,
                User::accountLock
            )
        )
        notifyDataSetChanged()
    }
}
