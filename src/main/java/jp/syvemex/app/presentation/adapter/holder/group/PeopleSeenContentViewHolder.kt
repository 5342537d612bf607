/*
 * Binds one user row with avatar, name and a department or office line, handling invalid and
 * locked accounts. An invalid account wins over a lock: it gets a gray placeholder, the
 * invalid-account text and no department or lock label, and is never dimmed. A locked valid
 * account shows both lock indicators and dims avatar, name and department.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage as loadUserThumbnail
import jp.syvemex.app.common.extension.setDimmed
import jp.syvemex.app.common.extension.setTextOrGone
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.show
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.widget.CircleImageView
import com.bumptech.glide.Glide
import app.ui.holder.ClickableViewHolder

class PeopleSeenContentViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    @BindView(R.id.iv_avatar)
    lateinit var ivAvatar: CircleImageView
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_department)
    lateinit var tvDepartment: TextView
    @BindView(R.id.view_divider)
    lateinit var viewDivider: View
    @BindView(R.id.iv_account_lock)
    @JvmField
    var ivAccountLock: AppCompatImageView? = null
    @BindView(R.id.tv_account_lock)
    lateinit var tvAccountLock: TextView

    @BindString(R.string.message_folder_invalid_account)
    lateinit var textInvalidAccount: String

    @BindView(R.id.v_avatar_container)
    @JvmField
    var vAvatarContainer: RelativeLayout? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(user: User, groupType: GroupType) {
        // Example: accountLock true and accountInvalid true gives false, so the lock indicators
        // stay hidden and nothing is dimmed.
        var showAccountLock = user.accountLock && !user.accountInvalid
        ivAccountLock?.setVisible(showAccountLock)
        vAvatarContainer?.show()

        if (user.accountInvalid) {
            Glide.with(ivAvatar)
                    .clear(ivAvatar)
            ivAvatar.setImageResource(R.drawable.thumb_user_gray)
            tvName.text = textInvalidAccount
            tvDepartment.visibility = View.GONE
            tvAccountLock.visibility = View.GONE
        } else {
            ivAvatar.loadUserThumbnail(user.officeUserId, user.imageUrl,
                    lastName = user.lastName, avatarContainer = vAvatarContainer)
            tvName.setTextOrGone(user.name)
            // Inside and Official groups show the department; every other group type shows office,
            // falling back to officeName when office is null.
            when (groupType) {
                is GroupType.Inside,
                is GroupType.Official -> tvDepartment.setTextOrGone(user.department)
                else -> tvDepartment.setTextOrGone(user.office ?: user.officeName)
            }
            tvDepartment.visibility = View.VISIBLE
            if (showAccountLock) {
                tvAccountLock.visibility = View.VISIBLE
            } else {
                tvAccountLock.visibility = View.GONE
            }
        }

        ivAccountLock?.setVisible(showAccountLock)

        ivAvatar.setDimmed(showAccountLock)
        tvName.setDimmed(showAccountLock)
        tvDepartment.setDimmed(showAccountLock)
    }

    /**
     * INVISIBLE keeps the divider's space, so the row height stays the same whether or not the
     * divider is shown.
     */
    fun setDividerVisible(visible: Boolean) {
        viewDivider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
