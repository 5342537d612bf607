package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.adapter.holder.common.JoinMemberViewHolder

/**
 * Shows group or chat members with JoinMemberViewHolder, passing each holder the latest groupType
 * and chatGroup. setMembers and setFilteredMembers both refill the constructor's list in place and
 * sort it by accountLock, while the payload bind path refreshes only the admin label, the account
 * status or the avatar and name. Each setter updates one of groupType and chatGroup and leaves the
 * other as it was.
 */
class MemberAdapter(context: Context, private val listMember: ArrayList<Member>, private val onClickItemListener: (position: Int) -> Unit) : RecyclerView.Adapter<JoinMemberViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    private var groupType: GroupType? = null
    private var chatGroup: MemberAffiliation? = null

    override fun onBindViewHolder(holder: JoinMemberViewHolder, position: Int) {
        val member = listMember[position]
        holder.bindMember(member, groupType, chatGroup)
    }

    override fun onBindViewHolder(holder: JoinMemberViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // A payload may also be a set of keys; its entries are handled as well.
        val keys = ArrayList<Any>(payloads)
        // Only the first Set in payloads is expanded; the Set itself stays in keys but matches no
        // case below. Example: payloads ["KEY_INFO", setOf("KEY_AUTHORITY")] rebind the avatar and
        // name and then the admin label.
        val payloadsSet = payloads.firstOrNull { it is Set<*> } as? Set<*>
        payloadsSet?.let {
            keys.addAll(it.filterNotNull())
        }

        // Keys other than the three below are ignored, so an unknown payload leaves the row
        // untouched.
        for (key in keys) {
            when (key) {
                "KEY_AUTHORITY" -> holder?.bindAdminLabel(listMember[position].authority, groupType, chatGroup)
                "KEY_ACCOUNT_STATUS" -> holder?.bindAccountStatus(listMember[position], chatGroup)
                "KEY_INFO" -> holder?.bindAvatarAndName(listMember[position], groupType, chatGroup)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JoinMemberViewHolder {
        return JoinMemberViewHolder(inflater.inflate(R.layout.item_join_member, parent, false), onClickItemListener)
    }

    override fun getItemCount() = listMember.size

    fun setMembers(items: List<Member>, chatGroup: MemberAffiliation?) {
        this.chatGroup = chatGroup
        this.listMember.clear()
        this.listMember.addAll(items)
        // compareValues orders by accountLock ascending with null first, and the sort is stable,
        // so members with equal lock values keep their given order.
        if (this.listMember.size > 1) {
            this.listMember.sortWith(Comparator { d1, d2 ->
                compareValues(d1.userData.accountLock, d2.userData.accountLock)
            })
        }

        notifyDataSetChanged()
    }

    fun setFilteredMembers(items: List<Member>, groupType: GroupType) {
        this.groupType = groupType
        this.listMember.clear()
        val normalMembers = ArrayList<Member>()
        items.forEach {
            // Members with accountTemp set are left out of the list.
            if (!it.accountTemp) {
                normalMembers.add(it)
            }
        }
        this.listMember.addAll(normalMembers)
        if (this.listMember.size > 1) {
            this.listMember.sortWith(Comparator { d1, d2 ->
                compareValues(d1.userData.accountLock, d2.userData.accountLock)
            })
        }

        notifyDataSetChanged()
    }

    companion object
}
