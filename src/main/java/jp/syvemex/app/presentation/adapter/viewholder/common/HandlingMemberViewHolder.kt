/*
 * Renders one removable user row. The delete button's listener is set once in init and reports the
 * holder's position. bindUser fills in the avatar, name and office, decides whether the delete
 * button appears, and marks locked accounts. A locked user's avatar goes through setGrayscale,
 * while the two text views go through setDimmed.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setDimmed
import jp.syvemex.app.common.extension.setAccountLockEffect as setGrayscale
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setThrottledClick
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import jp.syvemex.app.presentation.widget.CircleImageView

open class HandlingMemberViewHolder(itemView: View, onRemoveMember: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_department_name) lateinit var tvDepartmentName: TextView
    @BindView(R.id.tv_name) lateinit var tvName: TextView
    @BindView(R.id.iv_avatar) lateinit var ivAvatar: CircleImageView
    @BindView(R.id.ivb_delete) lateinit var ivbDelete: ImageButton
    @BindView(R.id.v_avatar_container) @JvmField var vAvatarContainer: RelativeLayout? = null
    @BindView(R.id.tv_account_lock) @JvmField var tvAccountLock: TextView? = null
    @BindView(R.id.iv_account_lock) @JvmField var ivAccountLock: AppCompatImageView? = null

    init {
        ButterKnife.bind(this, itemView)
        // adapterPosition is read when the tap happens, not at bind time. This way the callback
        // gets the current position even after items above it were added or removed. During a
        // removal RecyclerView reports NO_POSITION instead.
        ivbDelete.setThrottledClick { onRemoveMember(adapterPosition) }
    }

    fun bindUser(user: UserHandlingEntity) {
        ivAvatar.loadAvatarImage(
            imageUrl = user.imageUrl,
            officeUserId = user.officeUserId,
            lastName = user.lastName,
            avatarContainer = vAvatarContainer
        )
        tvName.setTextValue(user.getFullName())
        tvDepartmentName.setTextValue(user.officeName)
        // This is decided per user on every bind, so a reused holder does not keep the previous
        // row's delete button state.
        ivbDelete.setVisible(user.isShowDeleteButton())

        // Show the lock markers and gray out the row for locked accounts
        tvAccountLock?.setVisible(user.accountLock)
        ivAccountLock?.setVisible(user.accountLock)
        ivAvatar.setGrayscale(user.accountLock)
        tvName.setDimmed(user.accountLock)
        tvDepartmentName.setDimmed(user.accountLock)
    }
}
