/*
 * Shows meetings in three collapsible sections (accepted, from the user, from the partner), each
 * backed by one of the constructor's ArrayLists, which the adapter refills in place. The section
 * index drives everything: getChildCount picks the list, getChildType returns the same number as
 * the section, onCreateChildViewHolder builds a holder for that type, and onBindChild casts back
 * to that holder. The same header layout is used twice: once as the expandable section row, and
 * once, through createViewHolder and bind, as the sticky header the decoration draws, which also
 * shows the expanded state. Row clicks, call taps and section toggles all go out through the
 * listener.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ExpandableRecyclerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ClickableViewHolder
import app.widget.decoration.StickyHeaderDecoration
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.adapter.holder.meeting.MeetingAcceptViewHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.MeetingListFromUserViewHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.MeetingListHeaderViewHolder
import viewholder.HeaderViewHolder

class MeetingListAdapter constructor(
    private val interactor: MeetingListListener,
    private val listMeetingAccept: ArrayList<Meeting>,
    private val listMeetingFromUser: ArrayList<Meeting>,
    private val listMeetingFromPartner: ArrayList<Meeting>
) : ExpandableRecyclerAdapter<MeetingListHeaderViewHolder, ClickableViewHolder>(),
    StickyHeaderDecoration.Callbacks<HeaderViewHolder> {

    /**
     * Child callbacks receive the section (group) and row (child) position of the tapped meeting;
     * onSectionToggled receives only the section index.
     */
    interface MeetingListListener {
        fun onClickChildListener(groupPosition: Int, childPosition: Int)
        fun onClickItemCallWM(groupPosition: Int, childPosition: Int, telNo: String, wmName: String)
        fun onSectionToggled(section: Int)
    }

    /**
     * Read only when binding section 1 rows, and changed only through setSelectable.
     */
    private var selectable = false

    override fun onBindChild(
        childHolder: ClickableViewHolder, groupPosition: Int, childPosition: Int, childType: Int
    ) {
        // childType equals the section index (see getChildType), so each branch reads its own
        // list. The second argument is true for every row but the last: with three accepted
        // meetings, rows 0 and 1 get true and row 2 gets false. Partner rows always get true.
        when (childType) {
            0 -> (childHolder as MeetingAcceptViewHolder).bind(
                listMeetingAccept[childPosition],
                childPosition != listMeetingAccept.lastIndex
            )
            1 -> (childHolder as MeetingListFromUserViewHolder).bindFromUsers(
                listMeetingFromUser[childPosition],
                childPosition != listMeetingFromUser.lastIndex,
                selectable
            )
            2 -> (childHolder as MeetingListFromUserViewHolder).bindMeeting(
                listMeetingFromPartner[childPosition],
                true
            )
        }
    }

    override fun onBindChildWithPayloads(
        childHolder: ClickableViewHolder,
        groupPosition: Int,
        childPosition: Int,
        childType: Int,
        payloads: MutableList<Any>
    ) {
        // updateBackground runs once per payload, so two queued payloads repaint the row twice; an
        // empty payload list does nothing in this method.
        payloads.forEach {
            when (childType) {
                0 -> (childHolder as MeetingAcceptViewHolder).updateBackground(listMeetingAccept[childPosition])
                1 -> (childHolder as MeetingListFromUserViewHolder).updateBackground(
                    listMeetingFromUser[childPosition]
                )
                2 -> (childHolder as MeetingListFromUserViewHolder).updateBackground(
                    listMeetingFromPartner[childPosition]
                )
            }
        }
    }

    override fun onSectionExpandChanged(section: Int, isExpanded: Boolean) {
        // Only the section index is forwarded and isExpanded is dropped, so the listener has to
        // look up the state itself if it needs it.
        interactor.onSectionToggled(section)
    }

    override fun onCreateSectionViewHolder(parent: ViewGroup): MeetingListHeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_meeting_list_header, parent, false)
        return MeetingListHeaderViewHolder(view)
    }

    override fun bind(header: HeaderViewHolder, itemPosition: Int) {
        // Maps the adapter position to its section. A null state map or a missing entry for that
        // section counts as collapsed.
        val type = getSectionForPosition(itemPosition)
        val isExpanded = getSelectedStates()?.get(type) ?: false
        when (type) {
            0 -> header.bindHeader(R.string.AP1001_LBL_1, isExpanded)
            1 -> header.bindHeader(R.string.AP1001_LBL_2, isExpanded)
            2 -> header.bindHeader(R.string.AP1001_LBL_3, isExpanded)
        }
    }

    /**
     * Sets only the title; the expanded state is shown only on the sticky header filled in by
     * bind.
     */
    override fun onBindSectionViewHolder(sectionHolder: MeetingListHeaderViewHolder, sectionIndex: Int) {
        when (sectionIndex) {
            0 -> sectionHolder.setHeaderText(R.string.AP1001_LBL_1)
            1 -> sectionHolder.setHeaderText(R.string.AP1001_LBL_2)
            2 -> sectionHolder.setHeaderText(R.string.AP1001_LBL_3)
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // True only for rows whose view type is 1001, the value this adapter treats as a section
        // header.
        return getItemViewType(itemPosition) == 1001
    }

    override fun getSectionCount(): Int = 3

    override fun getChildCount(sectionIndex: Int): Int {
        // Any index other than 0 or 1 falls to the partner list, matching the else branch in
        // getChildType.
        return when(sectionIndex) {
            0 -> listMeetingAccept.count()
            1 -> listMeetingFromUser.count()
            else -> listMeetingFromPartner.count()
        }
    }

    override fun getChildType(sectionIndex: Int, childIndex: Int): Int {
        return when (sectionIndex) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        return when (viewType) {
            // Type 0 gets a second callback for calling; a null phone number or name becomes an
            // empty string because the listener takes non-null String.
            0 -> MeetingAcceptViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_meeting_list_accept, parent, false),
                interactor::onClickChildListener,
                { g, c, tel, name -> interactor.onClickItemCallWM(g, c, tel ?: "", name ?: "") }
            )
            else -> {
                // Types 1 and 2 share this holder and layout; they differ only in which bind
                // method onBindChild calls.
                MeetingListFromUserViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_list_meeting_from_users, parent, false),
                    interactor::onClickChildListener
                )
            }
        }
    }

    /**
     * Matches the three values getChildType returns.
     */
    override fun getChildTypeCount(): Int {
        return 3
    }

    /**
     * Clears and refills the adapter's own lists, so the lists given to the constructor change
     * too. The arguments must not be those same lists, since clearing them first would leave
     * nothing to copy. The whole adapter then redraws.
     */
    fun updateLists(accepts: List<Meeting>, fromUsers: List<Meeting>, fromPartner: List<Meeting>) {
        listMeetingAccept.clear()
        listMeetingFromUser.clear()
        listMeetingFromPartner.clear()
        listMeetingAccept.addAll(accepts)
        listMeetingFromUser.addAll(fromUsers)
        listMeetingFromPartner.addAll(fromPartner)
        notifyDataSetChanged()
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        // Only section 1 reads selectable, so only its children are notified: section 1, starting
        // at 0, for the full size of the from-user list.
        notifyChildrenChanged(1, 0, listMeetingFromUser.size, null)
    }

    /**
     * Builds the sticky header with the section header layout but as a plain HeaderViewHolder;
     * bind fills in its title and expanded state.
     */
    override fun createViewHolder(parent: RecyclerView, position: Int): HeaderViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_meeting_list_header, parent, false)
        return HeaderViewHolder(view)
    }

    companion object
}
