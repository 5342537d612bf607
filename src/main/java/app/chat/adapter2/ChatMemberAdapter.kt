/*
 * Keeps the chat member rows in the item list owned by the base adapter, and tells the
 * RecyclerView about every change. clear, addMembers and removeMember change that list; getMember
 * and countActiveMembers read it. For each row, onBindViewHolder hides the avatar container first.
 * It then shows a gray placeholder for a member whose accountInvalid is true. Otherwise it loads
 * the avatar from a storage path built from officeUserId and officeId.
 */
package app.chat.adapter2

import android.content.Context
import app.member.adapter.MemberChatListAdapter
import app.util.StoragePaths
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hide as gone
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberChatViewHolder

class ChatMemberAdapter(
    context: Context?,
    listMember: ArrayList<Member>,
    onClickUser: (Int) -> Unit
) : MemberChatListAdapter<Member>(
    context, listMember, onClickUser
) {
    /**
     * Scans in order and returns the first position whose officeUserId equals id, or null when
     * nothing matches, including on an empty list.
     */
    private fun findMemberIndex(id: String): Int? {
        return getItems().indices.firstOrNull { index ->
            getItems()[index].userData.officeUserId == id
        }
    }

    fun clear() {
        getItems().clear()
        notifyDataSetChanged()
    }

    fun addMembers(listMember: List<Member>) {
        getItems().addAll(listMember)
        notifyDataSetChanged()
    }


    /**
     * Counts members whose accountInvalid is false; for example, three members with one invalid
     * gives 2.
     */
    fun countActiveMembers(): Int {
        var count = 0
        getItems().forEach {
            if (it.accountInvalid.not()) {
                count = count.plus(1)
            }
        }
        return count
    }

    /**
     * There is no bounds check, so an index outside the item list throws.
     */
    fun getMember(currentRoomMemberIndex: Int): Member {
        return getItems()[currentRoomMemberIndex]
    }

    override fun onBindViewHolder(holder: ListMemberChatViewHolder, position: Int) {
        val member = getItems()[position]

        holder.vAvatarContainer?.gone()
        if (member.accountInvalid) {
            Glide.with(holder.imvAvatar)
                .load(R.drawable.thumb_user_gray)
                .into(holder.imvAvatar)
        } else {
            val path = StoragePaths.staffFullPath(
                member.userData.officeUserId, member.userData.officeId
            )
            holder.imvAvatar.loadAvatar(
                member.userData.officeUserId,
                path, lastName = member.userData.lastName,
                avatarContainer = holder.vAvatarContainer
            )
        }
    }

    fun removeMember(item: Member) {
        // A null officeUserId is matched as an empty string; when no position matches, nothing is
        // removed or notified.
        findMemberIndex(item.userData.officeUserId.orEmpty())?.let {
            getItems().removeAt(it)
            notifyItemRemoved(it)
            // itemCount is read after the removal, so every row from the removed index on is
            // rebound with its new position.
            notifyItemRangeChanged(it, itemCount)
        }
    }
}
