/*
 * Shows a selectable list of members and toggles a member's selection when its select control is
 * tapped. Each tap flips the selection, stamps the time, rebinds the row and reports the position
 * to the owner. updateMembers drops invited-by-email entries, sorts by kana name, removes the
 * user's own entry unless it is editable, then diffs the old list against the new one.
 */
package app.handling

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.MemberDiffCallback2
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setOnClick
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import jp.syvemex.app.presentation.adapter.viewholder.common.HandlingMemberSelectViewHolder
import java.util.Calendar

class HandlingMemberSelectAdapter(context: Context,
                   private val onClickSelected:(Int) -> Unit,
                   val listMembers: ArrayList<UserHandlingEntity>
): RecyclerView.Adapter<HandlingMemberSelectViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandlingMemberSelectViewHolder {
        val view = inflater.inflate(R.layout.item_member_mr_handling, parent, false)
        return HandlingMemberSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: HandlingMemberSelectViewHolder, position: Int) {
        // The position is read from the holder rather than the argument, and the click handler
        // reads it again at tap time, because rows can move after binding.
        val data = listMembers[holder.adapterPosition]
        holder.bindUser(data)
        holder.tvSelect.setOnClick {
            // A row that is being removed or not yet laid out reports NO_POSITION, and indexing
            // the list with it would throw.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClick

            // The new value is the negation of isSelectedOffice(), not of isSelected itself.
            listMembers[holder.adapterPosition].isSelected = !listMembers[holder.adapterPosition].isSelectedOffice()
            listMembers[holder.adapterPosition].timeSelected = Calendar.getInstance().timeInMillis

            holder.bindUser(listMembers[holder.adapterPosition])
            onClickSelected(holder.adapterPosition)
        }
    }

    /**
     * When payloads are present nothing is rebound, so partial updates leave the row as it is.
     */
    override fun onBindViewHolder(holder: HandlingMemberSelectViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }
    }


    override fun getItemCount(): Int {
        return listMembers.size
    }

    fun updateMembers(members: List<UserHandlingEntity>) {
        val diff = mutableListOf<UserHandlingEntity>()
        val diff2 = mutableListOf<UserHandlingEntity>()
        members.forEach { if (!it.isInviteEmail) diff2.add(it) }
        diff.addAll(diff2.toArrayList())
        if (!diff.isEmpty()) {
            diff.sortBy { it.getFullNameKana() }
            var ownUser: UserHandlingEntity? = null
            for (_user in diff) {
                if (_user.isOwn) {
                    ownUser = _user
                    break
                }
            }
            if (ownUser != null && !ownUser.isEdit) {
                diff.removeAt(diff.indexOf(ownUser))
            }
        }
        // sortBy is stable, so within each accountLock group the kana order from above is kept.
        diff.sortBy { it.accountLock }
        // The diff runs before the list is cleared, because the callback compares against the
        // current contents; detectMoves is on, so reordered rows animate as moves.
        val result = DiffUtil.calculateDiff(MemberDiffCallback2(this.listMembers, diff), true)
        this.listMembers.clear()
        this.listMembers.addAll(diff)
        result.dispatchUpdatesTo(this)
    }

}
