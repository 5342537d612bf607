/*
 * Lists the invitees of one meeting in three fixed sections, built on PresentSectionAdapterBase.
 * loadMeeting fills three index-keyed maps from the meeting's invitedUserInfo. The count, bind and
 * view-type methods all choose a map through the same companion numbers: 0 means joined, 2 means
 * rejected, and any other number means no reply. Expansion is held in two places: sectionExpanded
 * sets the headers' expanded look, while initSections fills the base class's expandedStates.
 * onViewAttachedToWindow rebinds rows as they reappear, so headers and members show the current
 * state.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.InvitedUser
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.adapter.holder.meeting.HeaderPresentInviteHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.PresentInviteMemViewHolder
import section.PresentSectionAdapterBase

class PresentInviteAdapter : PresentSectionAdapterBase<HeaderPresentInviteHolder,PresentInviteMemViewHolder>(true) {

    /**
     * Each map is keyed by the user's index in its source list, so keys run from 0 until size and
     * the map size equals the section's child count.
     */
    private var joinedUsers: HashMap<Int, InvitedUser> = HashMap()
    private var rejectedUsers: HashMap<Int, InvitedUser> = HashMap()
    private var nonReplyUsers: HashMap<Int, InvitedUser> = HashMap()
    /**
     * Keys are section numbers. All three sections start expanded, and the shown code only ever
     * writes true here.
     */
    private var sectionExpanded: HashMap<Int, Boolean> = hashMapOf(0 to true, 1 to true,2 to true)

    fun isSectionExpanded(pos: Int) = sectionExpanded.get(pos) ?: false

    override fun getItemId(position: Int):Long{
        // Ids equal adapter positions, so an id names a slot rather than a particular user.
        return position.toLong()
    }

    override fun getSectionCount(): Int {
        return 3
    }

    override fun getChildCount(ip1: Int): Int {
        // Section 1, and any number other than 0 or 2, falls to the last branch and counts
        // non-reply users.
        return if (ip1 == INVITE_HEADER) joinedUsers.size else
            if (ip1 == DENY_HEADER) rejectedUsers.size else nonReplyUsers.size
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, ip1: Int): PresentInviteMemViewHolder {
        return  PresentInviteMemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_child_present_member, parent, false))
    }

    override fun onCreateSectionViewHolder(parent: ViewGroup): HeaderPresentInviteHolder {
        return  HeaderPresentInviteHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_present_invite_header, parent, false))
    }

    override fun onBindChildViewHolder(childHolder: PresentInviteMemViewHolder, ip1: Int, ip2: Int, ip3: Int) {
        // A child index with no map entry leaves the holder showing whatever it was last bound to.
        getUser(ip1,ip2)?.let{
            childHolder.bind(it)
        }
    }

    fun getUser(ip1:Int,ip2:Int):InvitedUser?{
        return when (ip1) {
            INVITE_HEADER -> joinedUsers[ip2]
            DENY_HEADER -> rejectedUsers[ip2]
            else -> nonReplyUsers[ip2]
        }
    }

    override fun onBindSectionViewHolder(sectionHolder: HeaderPresentInviteHolder, ip1: Int) {

        when (ip1) {
            INVITE_HEADER -> {
                // The section's child count is formatted into its title. For example, with 4
                // joined users, header_join is formatted with 4.
                sectionHolder.setTitle(String.format(AppEnvironment.application.getString(R.string.header_join),getChildCount(ip1)))
                sectionHolder.setExpanded(isSectionExpanded(ip1))
            }
            DENY_HEADER ->
            {
                sectionHolder.setTitle(String.format(AppEnvironment.application.getString(R.string.header_deny),getChildCount(ip1)))
                sectionHolder.setExpanded(isSectionExpanded(ip1))
            }
            else ->
            {
                sectionHolder.setTitle(String.format(AppEnvironment.application.getString(R.string.header_no_answer),getChildCount(ip1)))
                sectionHolder.setExpanded(isSectionExpanded(ip1))
            }

        }
    }

    /**
     * All three maps are rebuilt from scratch, so users from an earlier meeting never remain. A
     * null invitedUserInfo, or a null list, leaves that section empty with a count of 0.
     */
    fun loadMeeting(meeting: Meeting) {

        joinedUsers.clear()
        rejectedUsers.clear()
        nonReplyUsers.clear()

        val officeIDs = HashSet<String>()

        meeting.invitedUserInfo?.joinedUsers?.forEachIndexed { index, invitedUser ->
            joinedUsers.put(index, invitedUser)
            invitedUser.officeUserId?.let { officeIDs.add(it) }
        }

        meeting.invitedUserInfo?.rejectedUsers?.forEachIndexed { index, invitedUser ->
            rejectedUsers.put(index, invitedUser)
            invitedUser.officeUserId?.let { officeIDs.add(it) }
        }

        meeting.invitedUserInfo?.nonReplyUsers?.forEachIndexed { index, invitedUser ->
            nonReplyUsers.put(index, invitedUser)
        }

        // A non-empty section is forced open. An empty section keeps whatever flag it already had,
        // and nothing here sets a flag to false.
        if (joinedUsers.isNotEmpty()) {
            sectionExpanded.put(0,true)
        }

        if (rejectedUsers.isNotEmpty()){
            sectionExpanded.put(2,true)
        }
        if (nonReplyUsers.isNotEmpty()){
            sectionExpanded.put(1,true)
        }

        notifyDataSetChanged()
    }

    override fun getSectionViewType(ip1: Int, ip2: Int)= when(ip1){
        INVITE_HEADER->ITEM_VIEW_JOIN
        DENY_HEADER->ITEM_VIEW_DENY
        else-> ITEM_VIEW_NO_ANSWER
    }

    /**
     * NO_ANSWER is never matched directly; the no-answer section is reached only through the else
     * branches.
     */
    companion object {
        const val INVITE_HEADER = 0
        const val NO_ANSWER = 1
        const val DENY_HEADER = 2
        const val ITEM_VIEW_JOIN=0
        const val ITEM_VIEW_NO_ANSWER=1
        const val ITEM_VIEW_DENY=2
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // The pair gives the section and child index for the holder's current adapter position.
        // Header rows use only the section.
        val pair = getSectionChildPair(holder.adapterPosition)
        val ip1 = pair.first
        val ip2 = pair.second
        // Headers refresh only their expanded look. Any other holder is cast to
        // PresentInviteMemViewHolder and bound to the user found at that position, if there is
        // one.
        if (holder is HeaderPresentInviteHolder) {
            holder.setExpanded(isSectionExpanded(ip1))
        }
        else getUser(ip1,ip2)?.let { (holder as PresentInviteMemViewHolder).bind(it) }
    }

    override fun initSections(size: Int) {
        // A fresh list replaces any earlier one, with one true entry per section, so every section
        // of the base class starts expanded.
        expandedStates = ArrayList<Boolean>()
        for (i in 0 until size ) {
            expandedStates?.add(true)
        }
    }
}
