/*
 * Renders one chat-search result row for a user: the avatar, the display name, the number of
 * matching messages and an optional divider. ButterKnife fills the view and string fields in init,
 * and bind relies on them. Clicks are passed to the constructor's callback as the row's adapter
 * position. Accounts flagged invalid get a gray placeholder image and a fixed label instead of the
 * stored avatar and name.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.resetView
import jp.syvemex.app.domain.model.chat.MessageRes
import app.ui.holder.ClickableViewHolder
import app.util.StoragePaths

class SearchMessageUserChildViewHolder(itemView: View, onClickListener: (Int) -> Unit) : ClickableViewHolder(itemView) {
    @BindView(R.id.tvUserName)
    @JvmField
    var tvUserName: TextView? = null
    @BindString(R.string.chat_search_message_invalid_account)
    lateinit var textInvalidAccount: String
    @BindView(R.id.tvMessageNumber)
    @JvmField
    var tvMessageNumber: TextView? = null
    @BindString(R.string.chat_search_message_total_message)
    lateinit var countFormat: String
    @BindView(R.id.imgUser)
    @JvmField
    var imgUser: ImageView? = null
    @BindView(R.id.vAvatarContainer)
    @JvmField
    var vAvatarContainer: RelativeLayout? = null
    @BindView(R.id.viewDivider)
    lateinit var viewDivider: View

    init {
        ButterKnife.bind(this, itemView)
        // The position is read when the click happens, so it follows moves. It can be NO_POSITION
        // (-1) once the holder no longer has an item.
        itemView.setOnClickListener { onClickListener(adapterPosition) }
    }

    fun bind(messageRes: MessageRes, showDivider: Boolean) {
        vAvatarContainer?.resetView()
        // Comparing with true sends a null user or a null flag to the else branch, and that branch
        // passes the user fields on as null.
        if (messageRes.user?.accountInvalid == true) {
            imgUser?.let { Glide.with(it).load(R.drawable.thumb_user_gray).into(it) }
            tvUserName?.text = textInvalidAccount
        } else {
            val avatarUrl = StoragePaths.staffFullPath(messageRes.user?.officeUserId, messageRes.user?.officeId)
            imgUser?.loadAvatarImage(messageRes.user?.officeUserId, avatarUrl,
                    lastName = messageRes.user?.lastName, avatarContainer = vAvatarContainer)
            // Load name
            tvUserName?.text = messageRes.user?.name
        }
        // A null contents list counts as 0. With three entries, the format receives 3.
        tvMessageNumber?.text = String.format(countFormat, messageRes.contents?.size ?: 0)
        viewDivider.visibility = if (!showDivider) View.GONE else View.VISIBLE
    }
}
