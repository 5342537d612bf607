/*
 * Shows a two-section expandable list of members: section 0 holds the accordion list and section 1
 * holds the members list, and the section index also serves as the child view type. Both lists are
 * ArrayLists passed in by the caller; setMembers refills and sorts them and then triggers a full
 * refresh, and the bind methods index them directly by child position. Child holders report taps
 * as adapter positions, which the adapter converts with locate into a section and in-section pair
 * before forwarding them to the MemberEditListener.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ExpandableRecyclerAdapter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.adapter.holder.group.EditOuterGroupChildViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.EditOuterGroupHeaderViewHolder

class MemberGroupAdapter(
    private val listMembers: ArrayList<Member>,
    private val listAccordions: ArrayList<Member>,
    private val interactor: MemberEditListener
) : ExpandableRecyclerAdapter<EditOuterGroupHeaderViewHolder, EditOuterGroupChildViewHolder>() {
    companion object {
        /**
         * Payload key for a partial rebind that updates only the authority of a child row that is
         * already bound.
         */
        const val KEY_CHANGE_AUTHORITY = "KEY_CHANGE_AUTHORITY"
    }

    private var groupName: String? = null
    /**
     * Kept between calls, because setMembers overwrites it only when a non-null value is passed;
     * the bind methods pass an empty string if it is null.
     */
    private var screenType: String? = "NEW_SCREEN_TYPE"
    interface MemberEditListener {
        fun onDelete(groupPosition: Int, position: Int, hardPos: Int)
        fun onChangeAuthority(groupPosition: Int, position: Int)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): EditOuterGroupChildViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_child_member_outer_group, parent, false)
        return EditOuterGroupChildViewHolder(v, ::onClickChangeAuthorityListener, ::onClickDeleteListener)
    }

    override fun onCreateSectionViewHolder(parent: ViewGroup): EditOuterGroupHeaderViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_outer_header, parent, false)

        return EditOuterGroupHeaderViewHolder(v)
    }

    /**
     * Full bind: viewType 0 reads from the accordion list and 1 from the members list, matching
     * getChildViewType, and the last argument tells the holder which kind of row it is.
     */
    override fun onBindChildViewHolder(childHolder: EditOuterGroupChildViewHolder, groupPosition: Int, po: Int, viewType: Int) {
        when(viewType) {
            0 -> {
                val accordion = listAccordions[po]
                // Only accordion rows receive the size of their list.
                childHolder.updateBottomVisibility(listAccordions.size)
                childHolder.bind(accordion.userData, accordion.authority, groupName, screenType.orEmpty(), 0)
            }
            1 -> {
                val member = listMembers[po]
                childHolder.bind(member.userData, member.authority, groupName, screenType.orEmpty(), 1)
            }
        }

    }

    /**
     * Handles only KEY_CHANGE_AUTHORITY and ignores any other payload; the authority is reread
     * from whichever list the viewType selects.
     */
    override fun onBindChildViewHolder(childHolder: EditOuterGroupChildViewHolder, groupPosition: Int, po: Int, viewType: Int, payloads: MutableList<Any>) {
        payloads.forEach {
            when(it) {
                KEY_CHANGE_AUTHORITY -> {
                    if(viewType == 0) childHolder.bindAuthority(listAccordions[po].authority)
                    else childHolder.bindAuthority(listMembers[po].authority)
                }
            }
        }
    }

    override fun onBindSectionViewHolder(sectionHolder: EditOuterGroupHeaderViewHolder, posHeader: Int) {
        when(posHeader) {
            0 -> sectionHolder.setHeaderTextRes(R.string.AP3010_LBL_6)
            1 -> sectionHolder.setHeaderTextRes(R.string.AP3010_LBL_7)
        }
    }

    /**
     * For example, 3 accordions and 5 members give section 0 three children and section 1 five
     * children.
     */
    override fun getChildCount(groupPosition: Int): Int  = if (groupPosition == 0) listAccordions.size else listMembers.size

    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int = if (groupPosition == 0) 0 else 1

    override fun getSectionCount(): Int = 2
    /**
     * A NO_POSITION value returns early, so locate never receives it.
     */
    private fun onClickChangeAuthorityListener(position: Int) {
        if(position == RecyclerView.NO_POSITION) return
        val (groupPos, reallyPos) = locate(position)
        interactor.onChangeAuthority(groupPos, reallyPos)
    }

    private fun onClickDeleteListener(pos: Int) {
        if(pos == RecyclerView.NO_POSITION) return
        val (groupPos, reallyPos) = locate(pos)
        // The raw adapter position is passed along with the converted pair, so the listener gets
        // both forms.
        interactor.onDelete(groupPos, reallyPos, pos)
    }

    /**
     * Null arguments keep the stored values. The members list is always replaced, but the
     * accordion list is replaced only when accordionList is non-null, so passing null keeps the
     * previous accordion rows.
     */
    fun setMembers(users: List<Member>, accordionList: List<Member>? = null, groupName: String? = null, screenType: String? = null) {
        if(groupName != null) this.groupName = groupName
        if(screenType != null) this.screenType = screenType
        listMembers.clear()
        listMembers.addAll(users)

        if(accordionList != null) {
            listAccordions.clear()
            listAccordions.addAll(accordionList)
        }

        // sortWith is stable, so rows with equal accountLock keep their incoming order; the size
        // checks skip lists with 0 or 1 entries.
        if(listMembers.size > 1)
            listMembers.sortWith(Comparator {r1, r2 ->  compareValues(r1.userData.accountLock, r2.userData.accountLock)})
        if(listAccordions.size > 1)
            listAccordions.sortWith(Comparator {r1, r2 ->  compareValues(r1.userData.accountLock, r2.userData.accountLock)})

        // Uses a full refresh because both sections may have changed size.
        notifyDataSetChanged()
    }
}
