/*
 * Renders one user row for a selection list. bindUser first shows or hides the whole row based on
 * the entity, then loads the avatar and fills in the name and office. It then lets the entity
 * choose the select label's text, background and text color through resource ids, and finally
 * marks locked accounts. The views are bound once in init. The three lock-related views may be
 * null, so they are used only through safe calls or passed as a nullable argument.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setDimmed
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import jp.syvemex.app.presentation.widget.CircleImageView

open class HandlingMemberSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_department_name) lateinit var tvDepartmentName: TextView
    @BindView(R.id.tv_name) lateinit var tvName: TextView
    @BindView(R.id.tv_select) lateinit var tvSelect: TextView
    @BindView(R.id.iv_avatar) lateinit var ivAvatar: CircleImageView
    @BindView(R.id.v_avatar_container) @JvmField var vAvatarContainer: RelativeLayout? = null
    @BindView(R.id.tv_account_lock) @JvmField var tvAccountLock: TextView? = null
    @BindView(R.id.iv_account_lock) @JvmField var ivAccountLock: AppCompatImageView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Each style value comes from the entity as a resource id, so rebinding a recycled holder
     * always overwrites all three properties.
     */
    private fun applySelectStyle(entity: UserHandlingEntity) {
        tvSelect.setText(itemView.context.getText(entity.getTextSelectIdRes()))
        tvSelect.background = ContextCompat.getDrawable(itemView.context, entity.getBackgroundSelectIdRes())
        tvSelect.setTextColor(ContextCompat.getColor(itemView.context, entity.getColorSelectIdRes()))
    }

    fun bindUser(user: UserHandlingEntity) {
        // Visibility is set on every bind. A holder that hid one user is therefore shown again
        // when it is reused for a user whose isShowItem is true.
        itemView.setVisible(user.isShowItem())

        ivAvatar.loadAvatarImage(
            imageUrl = user.imageUrl,
            officeUserId = user.officeUserId,
            lastName = user.lastName,
            avatarContainer = vAvatarContainer
        )
        tvName.setTextValue(user.getFullName())
        tvDepartmentName.setTextValue(user.officeName)

        applySelectStyle(user)

        // Show the lock markers and dim the row for locked accounts
        tvAccountLock?.setVisible(user.accountLock)
        ivAccountLock?.setVisible(user.accountLock)
        ivAvatar.setDimmed(user.accountLock)
        tvName.setDimmed(user.accountLock)
        tvDepartmentName.setDimmed(user.accountLock)
    }
}
