/*
 * Shows a list of members as rows with an avatar, a name, an office and a delete button, and sends
 * each button tap to one MemberActionListener method. The method is chosen by the member's
 * memberType. ButterKnife binds the row views when each holder is created, and bind fills them
 * from a Member every time a row is shown. In "action_add" mode the button is hidden on the
 * current user's own row. That needs setCurrentOfficeUserId to be called before rows bind, because
 * the adapter never rebinds rows on its own after that call.
 */
package jp.syvemex.app.presentation.adapter.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setAccountLockEffect as setAccountLockAlpha
import jp.syvemex.app.common.extension.setOnSafeClickListener as setSafeClickListener
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.widget.CircleImageView

class OuterLinkedMemberAdapter(
    memberList: MutableList<Member>,
    private val actionType: String,
    private val interactor: MemberActionListener
) : RecyclerView.Adapter<OuterLinkedMemberAdapter.OuterLinkedMemberViewHolder>() {

    /**
     * Holds the caller's list by reference, so changes the caller makes show up only after the
     * caller notifies the adapter and rows rebind.
     */
    private var members = memberList

    /**
     * Stays null until setCurrentOfficeUserId is called, and only the "action_add" mode reads it.
     */
    private var currentOfficeUserId: String? = null

    inner class OuterLinkedMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField @BindView(R.id.ivAvatar)
        var itemAvatar: CircleImageView? = null
        @JvmField @BindView(R.id.v_avatar_container)
        var vAvatarContainer: RelativeLayout? = null
        @JvmField @BindView(R.id.tvName)
        var tvName: TextView? = null
        @JvmField @BindView(R.id.tvDepartmentName)
        var tvDepartmentName: TextView? = null
        @JvmField @BindView(R.id.ivbDelete)
        var ivDelete: ImageButton? = null
        @JvmField @BindView(R.id.ivAccountLock)
        var ivAccountLock: AppCompatImageView? = null
        @JvmField @BindView(R.id.tv_account_lock)
        var tvAccountLock: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Runs on every bind of a reused holder, so each view's text, visibility and alpha is set
         * again here and nothing from the previous member is left over.
         */
        fun bind(member: Member): Unit = with(member) {
            itemAvatar?.loadAvatarImage(userData.officeUserId, userData.imageUrl, lastName = userData.lastName, avatarContainer = vAvatarContainer)
            tvName?.setTextValue(Member.appendName(member))
            tvDepartmentName?.setTextValue(userData.office ?: userData.officeName)
            // With actionType "action_add", the row whose officeUserId equals currentOfficeUserId
            // gets no button, so users cannot act on themselves. Any other actionType shows the
            // button on every row.
            if (actionType == "action_add") {
                ivDelete?.setVisible(userData.officeUserId != currentOfficeUserId)
            } else {
                ivDelete?.setVisible(true)
            }

            // Replaces the listener on every bind, so a tap always reports the member bound last.
            // memberType 0 calls onMemberDeleted, 1 calls onMemberSelected and any other value
            // calls onMemberRemoved. adapterPosition is read at tap time, so it reflects the row's
            // current place in the list.
            ivDelete?.setSafeClickListener {
                when (memberType) {
                    0 -> interactor.onMemberDeleted(this, adapterPosition)
                    1 -> interactor.onMemberSelected(this, adapterPosition)
                    else -> interactor.onMemberRemoved(this, adapterPosition)
                }
            }
            // The same accountLock flag shows the lock icon and applies the lock alpha to the
            // avatar, name and office, so all four stay in step.
            ivAccountLock?.setVisible(userData.accountLock)
            itemAvatar?.setAccountLockAlpha(userData.accountLock)
            tvName?.setAccountLockAlpha(userData.accountLock)
            tvDepartmentName?.setAccountLockAlpha(userData.accountLock)

        }
    }

    override fun getItemCount(): Int = members.size

    /**
     * The position comes from RecyclerView and is always below getItemCount, so indexing members
     * is in range as long as the list was not changed without notifying.
     */
    override fun onBindViewHolder(holder: OuterLinkedMemberViewHolder, position: Int) = holder.bind(members[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OuterLinkedMemberViewHolder =
        OuterLinkedMemberViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_member_mr_handling_new, parent, false))

    /**
     * Only stores the id. Rows already on screen keep their button visibility until they are bound
     * again.
     */
    fun setCurrentOfficeUserId(currentOfficeUserId: String) {
        this.currentOfficeUserId = currentOfficeUserId
    }

    interface MemberActionListener {
        fun onMemberSelected(member: Member, position: Int)
        fun onMemberRemoved(member: Member, position: Int)
        fun onMemberDeleted(member: Member, position: Int)
    }
}
