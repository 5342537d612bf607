/*
 * Binds one row of a group member list: avatar, name, department, an authority label that also
 * acts as a button, and a delete button. Click listeners are attached once in init and report the
 * row's adapterPosition. bind sets content first and then the enabled states, which depend on the
 * screen type string, whether the row is the current user and the member lock flag. Callers must
 * pass strings equal to NEW_SCREEN_TYPE or EDIT_SCREEN_TYPE for the special cases; any other
 * string enables both buttons.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message.AuthorityLevel as GroupAuthority
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage as loadUserThumbnail
import jp.syvemex.app.common.extension.setLabelStyle as setTextAndColor
import jp.syvemex.app.common.extension.setTextOrGone
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.widget.CircleImageView

class InnerGroupMemberViewHolder(
    itemView: View,
    onClickChangeAuthorityListener: (Int) -> Unit,
    onClickDeleteListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.ib_delete)
    lateinit var ibDelete: ImageButton
    @BindView(R.id.tv_user_name)
    lateinit var tvUserName: TextView
    @BindView(R.id.tv_department_name)
    lateinit var tvDepartmentName: TextView
    @BindView(R.id.iv_avt)
    lateinit var ivAvt: CircleImageView
    @BindView(R.id.tv_change_authority)
    lateinit var tvChangeAuthority: TextView
    @BindView(R.id.v_avatar_container)
    @JvmField
    var vAvatarContainer: RelativeLayout? = null

    /**
     * ADMIN labels use colorEnable and MEMBER labels use colorDisable; both stay 0 until
     * ButterKnife binds them in init.
     */
    @BindColor(R.color.errorDark)
    @JvmField
    var colorDisable: Int = 0
    @BindColor(R.color.greenDarkS1)
    @JvmField
    var colorEnable: Int = 0

    init {
        ButterKnife.bind(this, itemView)
        // Listeners are set once per holder rather than per bind; the position is read at click
        // time, so it can be RecyclerView.NO_POSITION (-1) when the holder has no current adapter
        // position.
        ibDelete.setOnClickListener { notifyDeleteClicked(onClickDeleteListener, this, it) }
        tvChangeAuthority.setOnClickListener { notifyAuthorityClicked(onClickChangeAuthorityListener, this, it) }
    }

    private fun updateAuthorityButtonEnabled(user: User, currentOfficeUserId: String, screenType: String) {
        // 新規の場合は自身以外のユーザーの権限を変更できる
        // 編集の場合はすべてのユーザーで変更可能
        when (screenType) {
            NEW_SCREEN_TYPE -> {
                // Example: currentOfficeUserId equal to user.officeUserId disables the authority
                // button; any other user on the new screen gets it enabled.
                tvChangeAuthority.isEnabled = !(currentOfficeUserId == user.officeUserId)
            }

            EDIT_SCREEN_TYPE -> {
                tvChangeAuthority.isEnabled = true
            }
            else -> {
                tvChangeAuthority.isEnabled = true
            }
        }

    }

    /**
     * Every branch sets both isEnabled and alpha, so a recycled row never keeps the previous
     * member's state. Alpha 0 makes the disabled button fully transparent while it still takes its
     * place in the layout.
     */
    private fun updateDeleteButtonState(user: User, currentOfficeUserId: String, screenType: String, isUpdateMemberLock: Boolean) {
        // 新規の場合は自身以外のグループメンバーを削除可能
        // 編集の場合(ユーザー変更ロックが行われていない)の場合はグループメンバー全員削除可能
        when (screenType) {
            NEW_SCREEN_TYPE -> {
                if (currentOfficeUserId != user.officeUserId) {
                    ibDelete.isEnabled = true
                    ibDelete.alpha = 1.0f
                } else {
                    ibDelete.isEnabled = false
                    ibDelete.alpha = 0.0f
                }
            }

            EDIT_SCREEN_TYPE -> {
                if (!isUpdateMemberLock) {
                    ibDelete.isEnabled = true
                    ibDelete.alpha = 1.0f
                } else {
                    ibDelete.isEnabled = false
                    ibDelete.alpha = 0.0f
                }
            }
            else -> {
                ibDelete.isEnabled = true
                ibDelete.alpha = 1.0f
            }
        }
    }

    fun bind(user: User,
             userAuthority: GroupAuthority,
             currentOfficeUserId: String,
             screenType: String,
             isUpdateMemberLock: Boolean) {

        ivAvt.loadUserThumbnail(user.officeUserId, user.imageUrl,
                lastName = user.lastName, avatarContainer = vAvatarContainer)
        tvUserName.setTextOrGone(user.name)
        tvDepartmentName.setTextOrGone(user.department)
        bindAuthority(userAuthority)
        // Enabled states come last and depend only on the arguments, not on the authority level
        // bound above.
        updateAuthorityButtonEnabled(user, currentOfficeUserId, screenType)
        updateDeleteButtonState(user, currentOfficeUserId, screenType, isUpdateMemberLock)
    }

    companion object {
        private const val NEW_SCREEN_TYPE = "NEW_SCREEN_TYPE"
        private const val EDIT_SCREEN_TYPE = "EDIT_SCREEN_TYPE"

        /**
         * Local codes for setAuthorityLabel; only their distinctness matters, since bindAuthority
         * maps each GroupAuthority value to one of them.
         */
        private const val MEMBER = 0
        private const val ADMIN = 1
        private const val NO_AUTHORITY = 2

        private fun notifyDeleteClicked(listener: (Int) -> Unit, holder: InnerGroupMemberViewHolder, view: View) {
            listener.invoke(holder.adapterPosition)
        }

        private fun notifyAuthorityClicked(listener: (Int) -> Unit, holder: InnerGroupMemberViewHolder, it: View) {
            listener.invoke(holder.adapterPosition)
        }
    }
    private fun setAuthorityLabel(authorityType: Int) {
        when (authorityType) {
            NO_AUTHORITY -> {
                // Only the no-authority case hides the label; setTextAndColor (setLabelStyle)
                // makes it visible again in the other cases.
                tvChangeAuthority.visibility = View.INVISIBLE
            }
            ADMIN -> {
                tvChangeAuthority.setTextAndColor(R.string.AP3009_LBL_4, colorEnable, true)
            }
            MEMBER -> {
                tvChangeAuthority.setTextAndColor(R.string.AP3009_LBL_5, colorDisable, false)
            }
        }
    }


    fun bindAuthority(userAuthority: GroupAuthority) {
        when(userAuthority) {
            GroupAuthority.MEMBER -> setAuthorityLabel(MEMBER)
            GroupAuthority.ADMIN -> setAuthorityLabel(ADMIN)
            GroupAuthority.NO_AUTHORITY -> setAuthorityLabel(NO_AUTHORITY)
        }


        // The arrow drawable goes on the right for every authority, including NO_AUTHORITY, where
        // the label itself is invisible.
        tvChangeAuthority.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.background_icon_arrow_admin_member, 0)
    }
}
