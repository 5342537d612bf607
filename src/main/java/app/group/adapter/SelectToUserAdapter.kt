/*
 * Lets the user pick people from MemberWrapper entries, each pairing a User with a selected flag.
 * setMembers stores the group type, then refills and sorts the list by account lock and rebinds
 * all rows. selectAll and deselectAll flip every flag and rebind only the selection state through
 * payload 1. Taps come back through onUserSelected, which updates the wrapper and reports it to
 * the constructor's callback. getSelectedUsers reads the flags back.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Comparator
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.adapter.holder.group.SelectToUserViewHolder

class SelectToUserAdapter(
    onSelectedChangedListener: (MemberWrapper) -> Unit
) : RecyclerView.Adapter<SelectToUserViewHolder>() {
    /**
     * This list is public and mutable. The flags stored here are what getSelectedUsers and the
     * payload rebind read.
     */
    val wrappers = arrayListOf<MemberWrapper>()
    private var groupType: GroupType = GroupType.Inside()
    private val onSelectionChanged = onSelectedChangedListener

    /**
     * position indexes wrappers directly, so it must be a valid index. The flag changes before the
     * callback runs, so the callback sees the new value.
     */
    private fun onUserSelected(position: Int, isSelected: Boolean) {
        wrappers[position].selected = isSelected
        onSelectionChanged.invoke(wrappers[position])
    }

    /**
     * Sorts ascending by user.accountLock using compareValues, with null first.
     */
    class AccountLockUserComparator : Comparator<MemberWrapper> {
        override fun compare(lhs: MemberWrapper, rhs: MemberWrapper): Int {
            return compareValues(
                lhs.user.accountLock, rhs.user.accountLock
            )
        }
    }

    override fun getItemCount(): Int {
        return wrappers.size
    }

    fun deselectAll() {
        wrappers.forEach { member ->
            member.selected = false
        }
        // A non-empty payload rebinds only the selection state
        notifyItemRangeChanged(0, wrappers.size, 1)
    }

    /**
     * Users come out in the list's current, sorted order.
     */
    fun getSelectedUsers(): List<User> = wrappers
        .asSequence()
        .filter { wrapper -> wrapper.selected }
        .map { wrapper -> wrapper.user }
        .toList()

    override fun onBindViewHolder(holder: SelectToUserViewHolder, position: Int) {
        val memberWrapper = wrappers[position]
        holder.bind(memberWrapper.user, groupType)
        holder.setSelectedState(memberWrapper.selected)
    }

    override fun onBindViewHolder(
        holder: SelectToUserViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // The base implementation forwards to the two-argument onBindViewHolder, which gives a
            // full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload re-applies the same selected flag, so several coalesced payloads give
            // the same result as one.
            payloads.forEach { _ ->
                holder.setSelectedState(wrappers[position].selected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectToUserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_to_user, parent, false)
        return SelectToUserViewHolder(view, ::onUserSelected)
    }

    fun selectAll() {
        wrappers.forEach { member ->
            member.selected = true
        }
        notifyItemRangeChanged(0, wrappers.size, 1)
    }

    fun setMembers(members: List<MemberWrapper>, groupType: GroupType) {
        this.groupType = groupType
        wrappers.clear()
        wrappers.addAll(members)
        if (wrappers.size > 1) {
            wrappers.sortWith(
                AccountLockUserComparator()
            )
        }
        notifyDataSetChanged()
    }

    companion object {}

    /**
     * equals and hashCode use both user and selected. Because selected is a var, toggling it
     * changes the hash, so a wrapper stored in a HashSet or used as a HashMap key can stop being
     * found.
     */
    data class MemberWrapper(
        val user: User,
        var selected: Boolean
    ) {

        override fun toString(): String {
            return "MemberWrapper(user=$user, selected=$selected)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MemberWrapper) {
                return false
            }

            if (user != other.user) {
                return false
            }
            return selected == other.selected
        }

        override fun hashCode(): Int {
            var result = user.hashCode()
            // For example, a user hash of 10 with selected true (hash 1231) gives 31*10+1231 =
            // 1541.
            result = 31 * result + selected.hashCode()
            return result
        }
    }
}
