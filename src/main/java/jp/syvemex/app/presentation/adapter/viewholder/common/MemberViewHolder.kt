/*
 * Binds one member row: avatar, name, an office label chosen by the screen mode, and two toggle
 * labels (admin and member) styled from the member's authority level. The holder gets the screen
 * mode and two position callbacks when it is created; the adapter then calls bind for each row it
 * shows. Taps on the two labels report the holder's current adapter position, so the adapter must
 * look up the member by that position.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message.AuthorityLevel
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setLabelStyle as bindLabel
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.widget.CircleImageView

class MemberViewHolder(
    itemView: View,
    private val mode: Int,
    onClickOnOffAdmin: (position: Int) -> Unit,
    onClickOnOffMember: (position: Int) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    @BindColor(R.color.colorPlaceholder)
    @JvmField
    var colorDisable: Int = 0

    @BindColor(R.color.colorOrange)
    @JvmField
    var colorEnable: Int = 0

    @BindView(R.id.img_avatar)
    lateinit var imvAvatar: CircleImageView

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.tv_admin)
    lateinit var tvAdmin: TextView

    @BindView(R.id.tv_member)
    lateinit var tvMember: TextView

    @BindView(R.id.department_name)
    lateinit var tvDepartmentName: TextView

    @BindView(R.id.avatarContainer)
    lateinit var vAvatarContainer: RelativeLayout


    /**
     * ButterKnife.bind must run before the listeners are set, because the lateinit views are only
     * assigned by it and reading one earlier throws UninitializedPropertyAccessException.
     */
    init {
        ButterKnife.bind(this, itemView)
        tvAdmin.setOnClickListener { view -> onAdminClick(onClickOnOffAdmin, this, view) }
        tvMember.setOnClickListener { view -> onMemberClick(onClickOnOffMember, this, view) }
    }

    /**
     * isSelectMode decides whether the admin label is shown; the member label's visibility is
     * never changed here.
     */
    fun bind(member: Member, isSelectMode: Boolean) {
        if (member.userData.modeAddMember) {
            tvAdmin.visibility = View.GONE
        }
        tvAdmin.setVisible(isSelectMode)
        imvAvatar.loadAvatar(
            member.userData.imageUrl,
            member.userData.imageUrl,
            lastName = member.userData.lastName,
            avatarContainer = vAvatarContainer
        )
        tvName.setTextValue(member.userData.name)
        // The department label source depends on the screen mode
        when (mode) {
            7011 -> tvDepartmentName.setTextValue(member.userData.officeName)
            7012, 7015, 7023 -> tvDepartmentName.setTextValue(
                member.userData.office ?: member.userData.officeName
            )
        }
        bindAuthority(member)
    }

    /**
     * Passes adapterPosition, which RecyclerView reports as NO_POSITION (-1) when the holder has
     * no current position, so callers must handle -1.
     */
    private fun onAdminClick(onClick: (position: Int) -> Unit, holder: MemberViewHolder, view: View) {
        onClick(holder.adapterPosition)
    }

    private fun onMemberClick(onClick: (position: Int) -> Unit, holder: MemberViewHolder, view: View) {
        onClick(holder.adapterPosition)
    }

    /**
     * Each branch styles both labels. The label that matches the member's level gets the "off"
     * string, colorEnable and true; the other label gets the "on" string, colorDisable and false.
     * With NO_AUTHORITY both labels get the disabled style.
     */
    fun bindAuthority(member: Member) {
        when (member.authority) {
            AuthorityLevel.NO_AUTHORITY -> {
                tvAdmin.bindLabel(
                    R.string.base_AP7011_7012_on_admin, colorDisable, false
                )
                tvMember.bindLabel(
                    R.string.base_AP7011_7012_on_member, colorDisable, false
                )
            }
            AuthorityLevel.ADMIN -> {
                tvAdmin.bindLabel(
                    R.string.base_AP7011_7012_off_admin, colorEnable, true
                )
                tvMember.bindLabel(
                    R.string.base_AP7011_7012_on_member, colorDisable, false
                )
            }
            AuthorityLevel.MEMBER -> {
                tvAdmin.bindLabel(
                    R.string.base_AP7011_7012_on_admin, colorDisable, false
                )
                tvMember.bindLabel(
                    R.string.base_AP7011_7012_off_member, colorEnable, true
                )
            }
        }
    }
}
