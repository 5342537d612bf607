/*
 * Holds the views of one user row, bound with ButterKnife when the holder is created. bindUser
 * does the full bind. bindAvatar, bindName and bindDepartment are also called on their own for
 * partial refreshes. An invalid account gets a gray avatar, placeholder text and hidden department
 * and lock label. A locked but valid account gets the lock icon and dimmed avatar, name and
 * department.
 */
package jp.syvemex.app.presentation.widget.touserdialog

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setDimmed
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.show
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.widget.CircleImageView

class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.imvAvatar) lateinit var imvAvatar : CircleImageView
    @BindView(R.id.tvName) lateinit var tvName : TextView
    @BindView(R.id.tvDepartment) lateinit var tvDepartment : TextView
    @BindView(R.id.tvAccountLock) lateinit var tvAccountLock : TextView
    /**
     * These two views are used through safe calls, so a layout without them is skipped over.
     */
    @JvmField @BindView(R.id.ivAccountLock) var ivAccountLock : AppCompatImageView? = null
    @JvmField @BindView(R.id.vAvatarContainer) var vAvatarContainer : RelativeLayout? = null

    @BindString(R.string.message_invalid_account)
    lateinit var textInvalidAccount: String

    init {
        //bind all element
        ButterKnife.bind(this, itemView)
    }

    fun bindUser(user: User, groupType: GroupType) {
        // An invalid account never counts as locked. For example, accountLock true with
        // accountInvalid true gives false, so there is no lock icon and no dimming.
        val locked: Boolean = user.accountLock && !user.accountInvalid
        bindAvatar(user)
        bindName(user)
        bindDepartment(user, groupType)
        // The lock icon and dimming are set only here, so a partial refresh keeps whatever state
        // the last full bind left.
        ivAccountLock?.setVisible(locked)
        imvAvatar.setDimmed(locked)
        tvName.setDimmed(locked)
        tvDepartment.setDimmed(locked)
    }

    fun bindDepartment(user: User, groupType: GroupType) {
        if(user.accountInvalid) {
            tvDepartment.visibility = View.GONE
            tvAccountLock.visibility = View.GONE
        } else {
            // Official and Inside groups show the department; every other group type shows the
            // office. Either line is hidden when its value is null.
            if(groupType is GroupType.Official || groupType is GroupType.Inside) {
                if(user.department == null) {
                    tvDepartment.visibility = View.GONE
                } else{
                    tvDepartment.visibility = View.VISIBLE
                    tvDepartment.text = user.department
                }
            } else if(user.office == null) {
                tvDepartment.visibility = View.GONE
            } else{
                tvDepartment.visibility = View.VISIBLE
                tvDepartment.text = user.office
            }
            // The lock label follows accountLock alone, which here means a valid, locked account.
            tvAccountLock.visibility = if(user.accountLock) View.VISIBLE else View.GONE
        }
    }

    fun bindName(user: User) {
        if(user.accountInvalid) {
            tvName.text = textInvalidAccount
            tvName.visibility = View.VISIBLE
        } else if(user.name == null) {
            // A missing name hides the line until the presenter's refresh supplies one.
            tvName.visibility = View.GONE
        } else {

            tvName.visibility = View.VISIBLE
            tvName.text = user.name
        }
    }

    fun bindAvatar(user: User) {
        vAvatarContainer?.show()
        if (user.accountInvalid) {
            // Cancels any earlier load on this recycled view so it cannot replace the gray
            // placeholder.
            Glide.with(imvAvatar).clear(imvAvatar)
            imvAvatar.setImageResource(R.drawable.thumb_user_gray)
        } else{
            imvAvatar.loadAvatarImage(user.officeUserId, user.imageUrl, lastName = user.lastName, avatarContainer = vAvatarContainer)
        }
    }
}
