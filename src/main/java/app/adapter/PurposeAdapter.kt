/*
 * Feeds an expandable list of Group headers, each with its Purposes as children. replaceGroups
 * loads the groups. The header layout depends on whether groupName is null, and the two group
 * types keep recycled headers on the matching layout. Child rows reuse views through a holder kept
 * in the view tag, and a tap on a child reports its group and child index to
 * PurposeSelectListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.Group
import jp.syvemex.app.domain.model.reception.Purposes
import jp.syvemex.app.presentation.adapter.holder.reception.ListMeetingPurposeViewHolder
import jp.syvemex.app.presentation.adapter.holder.reception.ListPurposeHeadViewHolder

class PurposeAdapter(
        private val interactor: PurposeSelectListener
) : BaseExpandableListAdapter() {

    interface PurposeSelectListener {
        fun onPurposeClick(headPos: Int, childPos: Int)
    }

    private val groups: MutableList<Group> = mutableListOf()

    fun replaceGroups(data: ArrayList<Group>) {
        groups.clear()
        groups.addAll(data)
        notifyDataSetChanged()
    }

    override fun getChild(headPos: Int, childPos: Int): Any {
        return groups[headPos].purposes?.size ?: 0
    }

    override fun getChildId(headPos: Int, childPos: Int): Long {
        return childPos.toLong()
    }

    override fun getChildView(headPos: Int, childPos: Int, isLast: Boolean, view: View?, parent: ViewGroup?): View {
        // view is either a recycled row or null. Only null inflates a new row and stores its
        // holder in the tag, so the cast below relies on every child view being made here.
        var v : View? = view

        if (v == null) {
           v = LayoutInflater.from(parent?.context)
                   .inflate(R.layout.item_select_meeting_visit, parent, false)
            v.tag = ListMeetingPurposeViewHolder(v)
        }
        val holder: ListMeetingPurposeViewHolder = v.tag as ListMeetingPurposeViewHolder
        groups[headPos].purposes?.get(childPos)?.apply {
            holder.bind(this)
        }

        // The listener is set again on every call, so a recycled view reports its current
        // positions rather than the ones it was first made for.
        v.setOnClickListener { dispatchPurposeClick(headPos, childPos, it) }
        return v
    }

    private fun dispatchPurposeClick(headPos: Int, childPos: Int, it: View) {
        interactor.onPurposeClick(headPos, childPos)
    }

    /**
     * A null purposes list counts as no children, so such a group shows only its header.
     */
    override fun getChildrenCount(headPos: Int): Int {
        return groups[headPos].purposes?.size ?: 0
    }

    override fun getGroup(headPos: Int): Any {
        return 0
    }

    override fun getGroupCount(): Int = groups.size

    override fun getGroupTypeCount(): Int = 2

    /**
     * Type 0 is for a group with no name and 1 for the rest; values must stay below the 2 returned
     * by getGroupTypeCount.
     */
    override fun getGroupType(headPos: Int): Int {
        return if (groups[headPos].groupName == null) 0 else 1
    }

    override fun getGroupId(headPos: Int): Long {
        return headPos.toLong()
    }

    override fun getGroupView(headPos: Int, isExpanded: Boolean, view: View?, parent: ViewGroup?) : View {
        var v: View? = view
        if (v == null) {
            // The header layout is picked only when inflating. A recycled view comes from the same
            // group type, so it already has this layout.
            val headerLayout = if (groups[headPos].groupName == null) R.layout.item_header_null else R.layout.item_header_list_purpose
            v = LayoutInflater.from(parent?.context)
                    .inflate(headerLayout, parent, false)
            v.tag = ListPurposeHeadViewHolder(v)
        }

        // Binding runs on every call, because a recycled header may have shown another group; the
        // expanded flag comes from the list each time.
        val holder: ListPurposeHeadViewHolder = v.tag as ListPurposeHeadViewHolder
        holder.bind(groups[headPos])
        holder.setDropDownState(isExpanded)
        return v
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(headPos: Int, childPos: Int): Boolean {
        return true
    }
}
