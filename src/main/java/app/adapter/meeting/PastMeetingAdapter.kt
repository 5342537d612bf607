/*
 * Shows past meetings as expandable sections, one per PastMeeting, with that meeting's visitors as
 * child rows, and also supplies the sticky header for StickyHeaderDecoration. Counts and binds
 * read listPastMeeting directly, while expanded flags come from expandedStates held by
 * ExpandableRecyclerAdapter. Clicks and section toggles are only forwarded to the
 * PastMeetingInteractor. The adapter changes its own data only in updateFirstTwoVisitors and
 * removeUnseenUser, and each of those ends with a full notifyDataSetChanged.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ExpandableRecyclerAdapter
import app.widget.decoration.StickyHeaderDecoration
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.PastMeeting
import jp.syvemex.app.presentation.adapter.holder.meeting.PastMeetingSeactionChildHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.PastMeetingSeactionHeaderHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.PastMeetingSeactionHeaderStickyHolder

class PastMeetingAdapter(
        private var listPastMeeting: ArrayList<PastMeeting>,
        private val interactor: PastMeetingInteractor
) : ExpandableRecyclerAdapter<PastMeetingSeactionHeaderHolder,  PastMeetingSeactionChildHolder>(),
        StickyHeaderDecoration.Callbacks<PastMeetingSeactionHeaderStickyHolder> {

    /**
     * A null expandedStates, or no entry for pos, counts as collapsed.
     */
    override fun isSectionExpanded(pos: Int) = expandedStates?.get(pos) ?: false

    override fun getSectionCount(): Int {
        return listPastMeeting.size
    }

    override fun getChildCount(ip1: Int): Int {
        // A meeting whose listMeetingVisitor is null has zero child rows, so it shows as a header
        // only.
        return listPastMeeting[ip1].listMeetingVisitor?.size ?: 0
    }

    override fun onSectionToggled(pos: Int, expanded: Boolean) {
        // The expanded flag is dropped here; the interactor receives only the section index.
        interactor.onSectionToggle(pos)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, ip1: Int): PastMeetingSeactionChildHolder {
        return PastMeetingSeactionChildHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_meeting_not_evaluated, parent, false))
    }

    override fun onCreateSectionViewHolder(parent: ViewGroup): PastMeetingSeactionHeaderHolder {
        return PastMeetingSeactionHeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_header_list_past_meeting, parent, false))
    }

    override fun onBindChildViewHolder(childHolder: PastMeetingSeactionChildHolder, ip1: Int, ip2: Int, ip3: Int) {
        // The early return stops a bind that arrives after the list was emptied from indexing into
        // it.
        if (listPastMeeting.isEmpty()) return
        val meeting = listPastMeeting[ip1]
        childHolder.bind(meeting.listMeetingVisitor?.get(ip2))
        // The listener is replaced on every bind, so a recycled row always reports the ip1 and ip2
        // of its latest bind.
        childHolder.itemView.setOnClickListener({ dispatchChildClick(this, ip1, ip2, it) })
    }

    override fun onBindSectionViewHolder(sectionHolder: PastMeetingSeactionHeaderHolder, ip1: Int) {
        if (listPastMeeting.isEmpty()) return
        sectionHolder.bind(listPastMeeting[ip1])
    }

    override fun createViewHolder(parent: RecyclerView, position: Int): PastMeetingSeactionHeaderStickyHolder {
        return PastMeetingSeactionHeaderStickyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_header_list_past_meeting, parent, false))
    }

    override fun bind(header: PastMeetingSeactionHeaderStickyHolder, position: Int) {
        if (listPastMeeting.isEmpty()) return
        // The position passed in is a flat adapter position. It is mapped to its section before
        // reading listPastMeeting and expandedStates.
        val pos = this.getSectionForPosition(position)
        header.bind(listPastMeeting[pos], expandedStates?.get(pos) ?: false)
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // 1001 is the view type of section rows
        return getItemViewType(itemPosition) == 1001
    }

    private fun dispatchChildClick(adapter: PastMeetingAdapter, ip1: Int, ip2: Int, view: View) {
        adapter.interactor.onChildClick(ip1, ip2)
    }

    fun updateFirstTwoVisitors(listPastMeeting: ArrayList<PastMeeting>) {
        // Only the first two meetings, or fewer if either list is shorter, take the new visitor
        // lists. Every other meeting keeps its current visitors.
        for (i in 0 until minOf(listPastMeeting.size, this.listPastMeeting.size, 2)) {
            // Worked example: with 5 current meetings and 1 incoming meeting, the loop runs only
            // for index 0, and indexes 1 to 4 keep their visitors.
            this.listPastMeeting[i].listMeetingVisitor = listPastMeeting[i].listMeetingVisitor
        }
        notifyDataSetChanged()
    }

    fun removeUnseenUser(ip1: Int, ip2: Int, officeUserId:String) {
        // Because of the !!, a null visitor list or a null entry at ip2 throws instead of being
        // skipped. An ip2 out of range also throws from get.
        val visitor = listPastMeeting[ip1].listMeetingVisitor?.get(ip2)!!
        // An officeUserId that is not present, or a null mrReport or unseen list, leaves the data
        // unchanged, but the list is still redrawn.
        visitor.mrReport?.drOfficeUserIdsUnseen?.remove(officeUserId)
        notifyDataSetChanged()
    }

    /**
     * Implemented by the adapter's owner to receive row clicks as the ip1 and ip2 indexes, and
     * header toggles as an ip1 index.
     */
    interface PastMeetingInteractor {
        fun onChildClick(ip1: Int, ip2: Int)
        fun onSectionToggle(ip1: Int)
    }
}
