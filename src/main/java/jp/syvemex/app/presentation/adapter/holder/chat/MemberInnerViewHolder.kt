/*
 * Displays one member row in a chat member list that offers delete and authority-change actions.
 * The views are bound in init, and the two click listeners forward the row's adapter position with
 * an action key to the actionItem callback. bind fills in the avatar, name and department, then
 * sets the authority label, then adjusts which actions are available. Each step writes over what
 * the one before it set, so the order inside bind decides the final state of the delete button.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide

import app.message.AuthorityLevel
import app.message.AuthorityLevel.ADMIN
import app.message.AuthorityLevel.MEMBER


import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadUserAvatar
import jp.syvemex.app.common.extension.resetView
import jp.syvemex.app.common.extension.setStateText
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.domain.model.Member

/**
 * actionItem receives the adapter position and the action key "DELETE" or "KEY_CHANGE_AUTHORITY".
 */
class MemberInnerViewHolder(itemview: View, actionItem: (Int, String) -> Unit) : RecyclerView.ViewHolder(itemview) {

    @BindView(R.id.vAvatarContainer)
    @JvmField var vAvatarContainer: RelativeLayout? = null

    @BindView(R.id.tvDepartment)
    @JvmField var tvDepartment: TextView? = null

    @BindView(R.id.btnDelete)
    @JvmField var btnDelete: ImageButton? = null

    @BindView(R.id.tvUserName)
    @JvmField var tvUserName: TextView? = null

    @BindView(R.id.imgAvatar)
    @JvmField var imgAvatar: ImageView? = null

    @BindView(R.id.tvChangeState)
    @JvmField var tvChangeState: TextView? = null

    @BindColor(R.color.burnt_sienna)
    @JvmField var colorEnable = 0
    @BindColor(R.color.emperor)
    @JvmField var colorDisable = 0

    @BindString(R.string.AP2001_MSG_23)
    lateinit var textInvalidAccount: String

    private val rootView = itemview

    init {
        // Must run before the listeners are attached, because the view fields stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this, rootView)

        btnDelete?.setOnClickListener {
            // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer bound to
            // an item, and the callback gets that value unchanged.
            actionItem(this@MemberInnerViewHolder.adapterPosition, "DELETE")
        }
        tvChangeState?.setOnClickListener {
            actionItem(this@MemberInnerViewHolder.adapterPosition, "KEY_CHANGE_AUTHORITY")
        }
    }

    private fun updateActionVisibility(data: Member) {
        val modeAddMember = data.userData.modeAddMember
        val authorityMember = data.authority
        val mediator = data.is_mediator

        // Runs only in add-member mode. When modeAddMember is false, this method leaves the state
        // toggle and the delete button as they were set before.
        if (modeAddMember) {
            tvChangeState?.isEnabled = false
            if (authorityMember == ADMIN || mediator) {
                btnDelete?.visibility = View.INVISIBLE
            } else btnDelete?.visibility = View.VISIBLE
        }
    }

    private fun updateAuthorityText(authority: AuthorityLevel) {
        // MEMBER shows AP2006_LBL_4 in colorDisable with false. Every other level shows
        // AP2006_LBL_3 in colorEnable with true.
        when (authority) {
            MEMBER -> tvChangeState?.let { setStateText(it, R.string.AP2006_LBL_4, colorDisable, false) }
            else -> tvChangeState?.let { setStateText(it, R.string.AP2006_LBL_3, colorEnable, true) }

        }
    }

    private fun setActionsEnabled(enabled: Boolean) {
        tvChangeState?.isClickable = enabled
        btnDelete?.isEnabled = enabled
        // Visibility follows the enabled flag, so a disabled delete button is also hidden while
        // still taking up layout space.
        btnDelete?.visibility = if (!enabled) View.INVISIBLE else View.VISIBLE
    }

    fun bindAuthority(authority: AuthorityLevel) {
        // Any level other than MEMBER is passed on as ADMIN, so all non-member levels share one
        // label.
        when (authority) {
            MEMBER -> updateAuthorityText(MEMBER)
            else -> updateAuthorityText(ADMIN)
        }

        tvChangeState?.let {
            val right = R.drawable.background_icon_arrow_admin_member
            // Sets the arrow in the right-hand compound drawable slot and clears the other three
            // slots on every call.
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0)
        }
    }

    fun bind(data: Member, actionType: String, currentUserId: String) {

        // Holders are recycled, so the avatar container is reset before this row's data is
        // applied.
        vAvatarContainer?.let { resetView(it) }
        if (data.userData.accountInvalid) {
            // Clears any earlier Glide request on this view, so a load still pending from a
            // recycled row cannot replace the gray thumbnail.
            imgAvatar?.let { Glide.with(it).clear(it) }
            imgAvatar?.let { Glide.with(it).load(R.drawable.thumb_user_gray).into(it) }

            tvUserName?.text = textInvalidAccount
            tvDepartment?.visibility = View.GONE

        } else {
            tvDepartment?.visibility = View.VISIBLE

            imgAvatar?.let {
                loadUserAvatar(it,
                        data.userData.officeUserId,
                        data.userData.imageUrl,
                        lastname = data.userData.lastName,
                        vAvatarContainer = vAvatarContainer)
            }

            // A null lastName becomes an empty string, so a user with only firstName "Taro" is
            // shown as " Taro", with a leading space.
            tvUserName?.text = "${data.userData.lastName ?: ""} ${data.userData.firstName}"
            tvDepartment?.setTextOrHide(data.userData.department)
        }
        // Only in "action_add" mode. The current user's own row has its actions disabled and its
        // delete button hidden, and every other row has them enabled.
        if (actionType == "action_add") {
            if (currentUserId == data.userData.officeUserId) setActionsEnabled(false)
            else setActionsEnabled(true)
        }
        bindAuthority(data.authority)
        // Runs after setActionsEnabled, so in add-member mode it has the final say on the delete
        // button for admins and mediators.
        updateActionVisibility(data)
    }
}
