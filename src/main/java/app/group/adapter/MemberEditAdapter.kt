/*
 * Shows group members as editable rows and sends authority-change and delete taps back to a
 * MemberActionListener by position. updateMembers sets edit mode, the current user id and the
 * keyword, then refills the list sorted by account lock and rebinds everything. A full bind passes
 * these shared settings to InnerGroupMemberViewHolder.bind, while a KEY_CHANGE_AUTHORITY payload
 * refreshes only the authority view.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Comparator
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.adapter.holder.group.InnerGroupMemberViewHolder

class MemberEditAdapter(
    listMembers: ArrayList<Member>,
    private val interactor: MemberActionListener,
) : RecyclerView.Adapter<InnerGroupMemberViewHolder>() {
    private val members: ArrayList<Member> = listMembers
    private var canEdit: Boolean = false
    /**
     * updateMembers must be called once with a non-null id before any row binds. Otherwise
     * onBindViewHolder throws UninitializedPropertyAccessException.
     */
    private lateinit var currentOfficeUserId: String
    private var keyword = ""

    /**
     * Drops NO_POSITION (-1), so the listener only ever receives real positions.
     */
    private fun onClickChangeAuthorityListener(position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        interactor.onChangeAuthority(position)
    }

    private fun onClickDeleteListener(position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        interactor.onDelete(position)
    }

    /**
     * Orders by userData.accountLock using compareValues, so a null value sorts before any
     * non-null one.
     */
    class AccountLockComparator : Comparator<Member> {
        override fun compare(lhs: Member, rhs: Member): Int =
            compareValues(
                lhs.userData.accountLock, rhs.userData.accountLock
            )
    }

    override fun onBindViewHolder(holder: InnerGroupMemberViewHolder, position: Int) {
        val userData = members[position].userData
        val authority = members[position].authority
        holder.bind(
            userData, authority, currentOfficeUserId, keyword, canEdit
        )
    }

    override fun onBindViewHolder(
        holder: InnerGroupMemberViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Any payload other than KEY_CHANGE_AUTHORITY is ignored, and the row keeps its
            // previous binding.
            payloads.forEach { payload ->
                when (payload) {
                    KEY_CHANGE_AUTHORITY -> holder.bindAuthority(members[position].authority)
                }
            }
        }
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerGroupMemberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_member_edit_inner_group, parent, false)
        return InnerGroupMemberViewHolder(view, ::onClickChangeAuthorityListener, ::onClickDeleteListener)
    }

    fun updateMembers(
        listMember: List<Member>,
        canEdit: Boolean?,
        currentOfficeUserId: String?,
        keyword: String?
    ) {
        // A null argument keeps the earlier value. For example, updateMembers(list, null, null,
        // "abc") changes only the keyword.
        canEdit?.let { this.canEdit = it }
        currentOfficeUserId?.let { this.currentOfficeUserId = it }
        keyword?.let { this.keyword = it }
        // members is the same ArrayList the constructor received, so clearing and refilling it
        // also changes the caller's list.
        members.clear()
        members.addAll(listMember)
        // sortWith is stable, so members with equal accountLock keep the order they had in
        // listMember.
        if (members.size > 1) {
            members.sortWith(
                AccountLockComparator()
            )
        }
        notifyDataSetChanged()
    }

    companion object {
        const val KEY_CHANGE_AUTHORITY = "KEY_CHANGE_AUTHORITY"
    }

    interface MemberActionListener {
        fun onChangeAuthority(position: Int)
        fun onDelete(position: Int)
    }
}
