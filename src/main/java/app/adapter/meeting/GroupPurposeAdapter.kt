/*
 * Shows meeting purposes as expandable groups with header rows, tracking one selected purpose.
 * setGroupPurposes wraps the domain groups in item objects and marks the purpose whose id matches
 * the given one. A child click stores that purpose as the selection and reports its group and
 * child positions to the interactor. getSelectedPurpose then returns the stored domain purpose.
 */
package app.adapter.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.presentation.adapter.holder.meeting.GroupPurposeHeaderViewHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.PurposeViewHolder
import adapter.ExpandableRecyclerAdapter

class GroupPurposeAdapter(context: Context?, expandedByDefault: Boolean, private val interact: PurposeInteractor) : ExpandableRecyclerAdapter<GroupPurposeHeaderViewHolder, PurposeViewHolder>(expandedByDefault) {

    private val groups = arrayListOf<PurposeGroupItem>()
    private val inflater = LayoutInflater.from(context)
    /**
     * Holds the current selection. It is read by getSelectedPurpose and written by clicks and by
     * setGroupPurposes.
     */
    private var selectedPurpose: PurposeItem? = null

    private fun onItemClicked(groupPosition: Int, childPosition: Int) {
        selectPurpose(groupPosition, childPosition)
    }

    private fun selectPurpose(groupPosition: Int, childPosition: Int) {
        // Stores the clicked item as the selection. The selected flags of the other items are left
        // as they are.
        selectedPurpose = groups[groupPosition].purposes[childPosition]
        interact.onPurposeSelected(groupPosition, childPosition)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder {
        val view = inflater.inflate(R.layout.item_meeting_purpose, parent, false)
        return PurposeViewHolder(view, this::onItemClicked)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup): GroupPurposeHeaderViewHolder {
        val view = inflater.inflate(R.layout.item_group_purpose_header, parent, false)
        return GroupPurposeHeaderViewHolder(view)
    }

    fun getSelectedPurpose(): MeetingPurpose.Purpose? {
        return selectedPurpose?.purpose
    }

    override fun onBindChildViewHolder(childHolder: PurposeViewHolder, groupPosition: Int, childPosition: Int, flatPosition: Int) {
        // True only for the final child of its group. With 3 purposes, childPosition 2 is last.
        val lastItem = childPosition == groups[groupPosition].purposes.lastIndex
        childHolder.bind(groups[groupPosition].purposes[childPosition], lastItem)
    }

    override fun onBindChildViewHolder(childHolder: PurposeViewHolder, groupPosition: Int, childPosition: Int, flatPosition: Int, payloads: MutableList<Any>) {
        // A partial bind updates only the divider, driven by the item's selected flag, and leaves
        // the rest of the row unchanged.
        childHolder.setDividerVisible(groups[groupPosition].purposes[childPosition].selected)
    }

    override fun onBindGroupViewHolder(sectionHolder: GroupPurposeHeaderViewHolder, groupPosition: Int) {
        sectionHolder.setTitle(groups[groupPosition].title)
    }

    fun setGroupPurposes(groupPurposes: List<MeetingPurpose.PurposeGroup>, purpose: MeetingPurpose.Purpose?) {
        val selectedId = purpose?.id
        val groups = groupPurposes.map {
            it.purposes.map { item ->
                if (selectedId == item.id) selectedPurpose = PurposeItem(item, true)
                PurposeItem(item, selectedId == item.id)
            }.let { pos ->
                PurposeGroupItem(it.title, ArrayList(pos))
            }
        }
        // The new groups are built before the old list is cleared, and notifyDataSetChanged
        // redraws every header and child.
        this.groups.clear()
        this.groups.addAll(groups)
        notifyDataSetChanged()
    }

    override fun getChildCount(groupPosition: Int): Int {
        return groups[groupPosition].purposes.size
    }

    override fun getGroupCount(): Int = groups.size

    /**
     * Adapter-side copy of a group, whose purpose list is indexed by child position.
     */
    internal class PurposeGroupItem(val title: String?, val purposes: ArrayList<PurposeItem>)

    internal class PurposeItem(val purpose: MeetingPurpose.Purpose, var selected: Boolean)

    interface PurposeInteractor {
        fun onPurposeSelected(groupPosition: Int, childPosition: Int)
    }
}
