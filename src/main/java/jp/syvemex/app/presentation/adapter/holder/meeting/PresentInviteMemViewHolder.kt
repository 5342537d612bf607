/*
 * Row for one invited user, showing an avatar and a name. The view fields are nullable @JvmField
 * properties, so every use goes through a safe call, and a view that was not bound is simply
 * skipped.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.holder.ClickableViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.common.extension.show
import jp.syvemex.app.domain.model.meeting.InvitedUser
import jp.syvemex.app.presentation.widget.CircleImageView

class PresentInviteMemViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    @JvmField
    @BindView
    var tvName: TextView? = null

    @JvmField
    @BindView
    var itemAvatar: CircleImageView? = null

    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Empty on purpose: position-based binding does nothing here, and all data arrives through
     * bind.
     */
    override fun onBindItem(position: Int, depth: Int) {}

    fun bind(user: InvitedUser) {
        // The container is made visible before the avatar loads, and loadAvatar also receives that
        // same container.
        vAvatarContainer?.show()
        itemAvatar?.loadAvatar(
            user.officeUserIdFromImage,
            user.imageUrl,
            0,
            false,
            user.lastName,
            vAvatarContainer,
        )
        tvName?.setTextOrHide(user.fullNameFromFirstAndLastName)
    }
}
